/*
 * Keeps a list parallel to the dialog rows, and on a pick ChoiceDialogs.dispatchListItem delivers
 * the element at that index. The gift name dialog uses it with gift entities.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

final class ListItemListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;
    private final List items;

    private ListItemListener(Action1 callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1 callback, List items) {
        return new ListItemListener(callback, items);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchListItem(callback, items, id);
    }
}
