package unnamed;

import rx.functions.Action1;

import java.util.List;

/**
 * Forwards a chosen index and the captured list to ChoiceDialogs.dispatchGiftChoice. The list is
 * held by reference, not copied.
 */
final class ListItemCallback implements CityPickerDialog.OnItemChosenListener {
    private final Action1 target;
    private final List items;

    private ListItemCallback(Action1 valueCallback2, List list) {
        this.target = valueCallback2;
        this.items = list;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1 valueCallback2, List list) {
        return new ListItemCallback(valueCallback2, list);
    }

    @Override
    public void onItemChosen(int i) {
        ChoiceDialogs.dispatchGiftChoice(target, items, i);
    }
}
