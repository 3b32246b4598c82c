/*
 * Holds three float odds values with a timestamp and a highlight color per value. Each setter
 * compares the new value with the stored one, records a rise or fall color, stores the value and
 * reports whether it changed. Colors persist across later updates until resetColors, which the
 * constructor also calls, puts all three back to noChangeColor, so a reader sees the direction of
 * the latest real change for each value.
 */
package unnamed;

import android.graphics.Color;

public class OddValue {

    private float firstValue;
    private int firstColor;
    private float secondValue;
    private int secondColor;
    private float thirdValue;
    private int thirdColor;
    private long timestamp;

    /**
     * riseColor marks a value that went up, fallColor one that went down.
     */
    private static final int riseColor = Color.parseColor("#ffbaba");
    private static final int fallColor = Color.parseColor("#cff5c4");
    public static final int noChangeColor = Color.parseColor("#00000000");

    public enum OddType {
        RangQiu, DaXiao, OuPei, RangQiuCN
    }

    public OddValue(float first, float second, float third, long timestamp) {
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.timestamp = timestamp;

        resetColors();
    }

    public void resetColors() {
        firstColor = noChangeColor;
        secondColor = noChangeColor;
        thirdColor = noChangeColor;
    }

    public float getFirstValue() {
        return firstValue;
    }

    public boolean setFirstValue(float value) {
        // An equal value returns false without touching the color, so an earlier rise or fall
        // color survives. NaN never compares equal, so it always counts as a change and
        // computeColor then gives noChangeColor.
        if (firstValue == value)
            return false;

        // Computed before assignment because it needs the old value, e.g. 1.85 to 1.90 gives
        // riseColor.
        firstColor = computeColor(this.firstValue, value);
        this.firstValue = value;
        return true;
    }

    public float getSecondValue() {
        return secondValue;
    }

    public boolean setSecondValue(float value) {
        if (secondValue == value)
            return false;

        secondColor = computeColor(this.secondValue, value);
        this.secondValue = value;
        return true;
    }

    public float getThirdValue() {
        return thirdValue;
    }

    public boolean setThirdValue(float value) {
        if (thirdValue == value)
            return false;

        thirdColor = computeColor(this.thirdValue, value);
        this.thirdValue = value;
        return true;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getFirstColor() {
        return firstColor;
    }
    public int getSecondColor() {
        return secondColor;
    }
    public int getThirdColor() {
        return thirdColor;
    }

    private int computeColor(float oldValue, float newValue) {
        if (newValue > oldValue)
            return riseColor;

        if (newValue < oldValue)
            return fallColor;

        return noChangeColor;
    }

    @Override
    public String toString() {
        return String.format("OddValue{ %s %s %s } color{ %s %s %s } %s",
                firstValue, secondValue, thirdValue,
                firstColor, secondColor, thirdColor,
                timestamp);
    }
}
