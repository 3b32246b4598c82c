/*
 * Each show() builds two fresh NumberPicker wheels from the text lists, lays them side by side and
 * wraps them in an AlertDialog with Cancel and OK. The stored indexes seed the wheels and are
 * overwritten with the wheels' values only on OK, so a later show() reopens at the last confirmed
 * choice, while Cancel changes nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A dialog with two wheels of texts side by side (e.g. a start hour and a duration); OK reports the two chosen
 * indexes.
 */
public class WheelPickerDialog {

    public interface OnSubmitListener {
        void onSubmit(int left, int right);
    }

    private final Context context;
    private final List<String> left;
    private final List<String> right;
    /**
     * Indexes the wheels open at; only setSelection writes them, from callers or from the OK
     * handler.
     */
    private int leftIndex;
    private int rightIndex;
    private OnSubmitListener listener;

    public WheelPickerDialog(Context context, List<String> left, List<String> right) {
        this.context = context;
        this.left = left;
        this.right = right;
    }

    public void setSelection(int leftIndex, int rightIndex) {
        this.leftIndex = leftIndex;
        this.rightIndex = rightIndex;
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void show() {
        NumberPicker leftWheel = wheel(left, leftIndex);
        NumberPicker rightWheel = wheel(right, rightIndex);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 on both wheels splits the row's width evenly between them.
        layout.addView(leftWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(rightWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The wheels' minimum is 0, so each value is directly the index into its text
                    // list.
                    setSelection(leftWheel.getValue(), rightWheel.getValue());
                    if (listener != null) {
                        listener.onSubmit(leftIndex, rightIndex);
                    }
                })
                .show();
    }

    /**
     * The index is clamped into the list's range: with 5 texts, -3 becomes 0 and 9 becomes 4.
     */
    private NumberPicker wheel(List<String> texts, int index) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, texts.size() - 1));
        picker.setDisplayedValues(texts.toArray(new String[0]));
        picker.setValue(Math.min(Math.max(0, index), texts.size() - 1));
        // With wrapping off, the wheel stops at its first and last text instead of cycling round.
        picker.setWrapSelectorWheel(false);
        return picker;
    }
}
