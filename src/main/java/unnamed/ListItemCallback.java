package unnamed;

import java.util.List;

/**
 * Forwards a chosen index and the captured list to CallbackHelper.dispatchGiftChoice. The list is
 * held by reference, not copied.
 */
final class ListItemCallback implements ItemChooser.IndexCallback {
    private final ValueCallback2 target;
    private final List items;

    private ListItemCallback(ValueCallback2 valueCallback2, List list) {
        this.target = valueCallback2;
        this.items = list;
    }

    public static ItemChooser.IndexCallback create(ValueCallback2 valueCallback2, List list) {
        return new ListItemCallback(valueCallback2, list);
    }

    @Override
    public void onItemChosen(int i) {
        CallbackHelper.dispatchGiftChoice(target, items, i);
    }
}
