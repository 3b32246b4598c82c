/*
 * Keeps the resource-id list the message menu's rows were built from, and on a pick
 * ChoiceDialogs.dispatchMessageAction delivers the id at the chosen index.
 */
package unnamed;

import rx.functions.Action1;
import java.util.List;

final class MessageActionListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;
    private final List items;

    private MessageActionListener(Action1 callback, List items) {
        this.callback = callback;
        this.items = items;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1 callback, List items) {
        return new MessageActionListener(callback, items);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchMessageAction(callback, items, id);
    }
}
