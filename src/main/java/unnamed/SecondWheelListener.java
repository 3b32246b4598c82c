/*
 * Sends each WheelView.a callback from the second wheel of a SelectionDialog on to
 * onSecondWheelChanged, unchanged. That method stores the index and text as the second selection.
 */
package unnamed;

import com.braviro.bobo.view.picker.WheelView;

final class SecondWheelListener implements WheelView.a {
    private final SelectionDialog picker;

    private SecondWheelListener(SelectionDialog selectionDialog) {
        this.picker = selectionDialog;
    }

    public static WheelView.a create(SelectionDialog selectionDialog) {
        return new SecondWheelListener(selectionDialog);
    }

    @Override
    public void a(boolean flag, int index, String position) {
        picker.onSecondWheelChanged(flag, index, position);
    }
}
