/*
 * Adapts the WheelView.a callback to SelectionDialog. Every call from the first wheel goes
 * unchanged to onFirstWheelChanged, which stores the new index and text as the dialog's first
 * selection.
 */
package unnamed;

import com.braviro.bobo.view.picker.WheelView;

final class FirstWheelListener implements WheelView.a {
    private final SelectionDialog picker;

    private FirstWheelListener(SelectionDialog selectionDialog) {
        this.picker = selectionDialog;
    }

    public static WheelView.a create(SelectionDialog selectionDialog) {
        return new FirstWheelListener(selectionDialog);
    }

    @Override
    public void a(boolean fromUser, int index, String position) {
        picker.onFirstWheelChanged(fromUser, index, position);
    }
}
