package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A dialog with two wheel columns (e.g. a start hour and a duration); on submit the listener gets the two
 * chosen indexes.
 */
public class WheelPickerDialog {

    public interface OnSubmitListener {
        void onSubmit(int left, int right);
    }

    private final Context context;
    private final List<String> left;
    private final List<String> right;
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
        LinearLayout layout = new LinearLayout(context);
        NumberPicker leftPicker = newPicker(left, leftIndex);
        NumberPicker rightPicker = newPicker(right, rightIndex);
        layout.addView(leftPicker, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(rightPicker, new LinearLayout.LayoutParams(0, -2, 1));
        new AlertDialog.Builder(context)
                .setView(layout)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    setSelection(leftPicker.getValue(), rightPicker.getValue());
                    if (listener != null) {
                        listener.onSubmit(leftIndex, rightIndex);
                    }
                })
                .show();
    }

    private NumberPicker newPicker(List<String> values, int index) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(values.size() - 1);
        picker.setDisplayedValues(values.toArray(new String[0]));
        picker.setValue(Math.min(Math.max(index, 0), values.size() - 1));
        return picker;
    }
}
