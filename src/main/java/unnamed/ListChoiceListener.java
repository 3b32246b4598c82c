/*
 * Keeps the list of resource ids the rows were built from, and on a pick
 * ChoiceDialogs.dispatchListChoice delivers the element at the chosen index. The list must stay in
 * row order.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

final class ListChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;
    private final List items;

    private ListChoiceListener(Action1 callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1 callback, List items) {
        return new ListChoiceListener(callback, items);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchListChoice(callback, items, id);
    }
}
