/*
 * Lays out three text cells in a LinearLayout and fills them with the three values of an OddValue.
 * The constructor reads gravity, the middle margin and the per-cell weights from XML attributes,
 * then builds the cells once, so those settings must be known before initViews runs. setOdds
 * paints the cell backgrounds from the value's change colors and then hands off to setOddsValues,
 * which formats the numbers and writes them through setTexts.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.R;

import java.util.Locale;

import unnamed.OddsFormatter;
import unnamed.OddValue;

public class OddsView extends LinearLayout {

    /**
     * Created once in initViews and added as children in left, middle, right order; every setter
     * below writes into these same three views.
     */
    private TextView leftView;
    private TextView middleView;
    private TextView rightView;

    private int gravity = Gravity.CENTER;

    private float leftWeight = 1.0f;
    private float middleWeight = 1.0f;
    private float rightWeight = 1.0f;

    /**
     * Stays 0 when no attributes are given, which leaves the middle cell without margins.
     */
    private int margin;

    public OddsView(Context context) {
        this(context, null);
    }

    public OddsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OddsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OddsView);
            // The fallback passed here is the Gravity.CENTER constant itself, not an index, so a
            // missing attribute lands in the default branch and still yields CENTER; only 0 and 2
            // select LEFT and RIGHT.
            int gravityIndex = a.getInt(R.styleable.OddsView_gravity, gravity);
            switch (gravityIndex) {
                case 0:
                    gravity = Gravity.LEFT;
                    break;
                case 2:
                    gravity = Gravity.RIGHT;
                    break;
                case 1:
                default:
                    gravity = Gravity.CENTER;
                    break;
            }
            // The default of 4 is already in pixels; this margin is applied only to the middle
            // cell, on both its left and right sides.
            margin = a.getDimensionPixelSize(R.styleable.OddsView_margin, 4);
            leftWeight = a.getFloat(R.styleable.OddsView_left_weight, leftWeight);
            middleWeight = a.getFloat(R.styleable.OddsView_middle_weight, middleWeight);
            rightWeight = a.getFloat(R.styleable.OddsView_right_weight, rightWeight);
            a.recycle();
        }
        // Runs after the attributes are parsed so the cells get the final gravity, weights and
        // margin; changing those fields later does not touch cells that already exist.
        initViews();
    }

    private void initViews() {
        leftView = createTextView("#666666", leftWeight, gravity, 1);
        middleView = createTextView("#5d7dbc", middleWeight, gravity, 2);
        rightView = createTextView("#666666", rightWeight, gravity, 3);
    }

    /**
     * A width of 0 plus a weight lets the three weights share the row: with 1, 2 and 1 the middle
     * cell gets half. Index 2 marks the middle cell, the only one that may get margins.
     */
    private TextView createTextView(String textColor, float weight, int gravity, int index) {
        TextView textView = new TeamView(getContext());
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, weight);
        if (index == 2 && margin > 0) {
            layoutParams.setMargins(margin, 0, margin, 0);
        } else {
            layoutParams.setMargins(0, 0, 0, 0);
        }
        textView.setLayoutParams(layoutParams);
        textView.setGravity(gravity);
        textView.setTextSize(10);
        textView.setTextColor(Color.parseColor(textColor));
        addView(textView);
        return textView;
    }

    /**
     * Only OuPei shows the middle cell's own change color; every other type paints it with
     * noChangeColor. A stale value has its colors reset on the passed OddValue itself, so later
     * reads of that object see the reset colors too.
     */
    public void setOdds(String matchId, OddValue.OddType oddType, OddValue oddValue) {
        // Colors older than five seconds are reset
        if (System.currentTimeMillis() - oddValue.getTimestamp() > 5000L) {
            oddValue.resetColors();
        }
        leftView.setBackgroundColor(oddValue.getFirstColor());
        if (oddType == OddValue.OddType.OuPei) {
            middleView.setBackgroundColor(oddValue.getSecondColor());
        } else {
            middleView.setBackgroundColor(OddValue.noChangeColor);
        }
        rightView.setBackgroundColor(oddValue.getThirdColor());
        setOddsValues(oddType, oddValue);
    }

    public void setOddsValues(OddValue.OddType oddType, OddValue oddValue) {
        // All three values being zero is taken as no odds, so every cell is blanked rather than
        // showing 0.00.
        if (oddValue.getFirstValue() == 0 && oddValue.getSecondValue() == 0 && oddValue.getThirdValue() == 0) {
            setTexts("", "", "");
        } else {
            String middleValue = null;
            // RangQiu, DaXiao and RangQiuCN each use their own OddsFormatter method for the middle
            // value; any other type prints two decimals like the outer cells.
            switch (oddType) {
                case RangQiu:
                    middleValue = OddsFormatter.formatRangQiu(oddValue.getSecondValue());
                    break;
                case DaXiao:
                    middleValue = OddsFormatter.formatDaXiao(oddValue.getSecondValue());
                    break;
                case RangQiuCN:
                    middleValue = OddsFormatter.formatRangQiuCn(oddValue.getSecondValue());
                    break;
                default:
                    middleValue = String.format(Locale.getDefault(),
                            "%.2f", oddValue.getSecondValue());
                    break;
            }
            // Outer cells always use two decimals in the device locale, so 1.5 shows as 1.50, or
            // as 1,50 where the locale uses a decimal comma.
            setTexts(
                    String.format(Locale.getDefault(), "%.2f",
                            oddValue.getFirstValue()),
                    middleValue,
                    String.format(Locale.getDefault(), "%.2f",
                            oddValue.getThirdValue()));
        }
    }

    public void setTexts(String left, String middle, String right) {
        leftView.setText(left);
        middleView.setText(middle);
        rightView.setText(right);
    }
}
