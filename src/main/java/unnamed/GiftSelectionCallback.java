/*
 * Final step of the gift picker: it holds the context, the caller's callback and the gift list,
 * and when the formatted names arrive it opens the dialog through
 * ChoiceDialogs.showGiftNameDialog.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

final class GiftSelectionCallback implements Action1 {
    private final Context context;
    private final Action1 callback;
    private final List items;

    private GiftSelectionCallback(Context context, Action1 callback, List items) {
        this.context = context;
        this.callback = callback;
        this.items = items;
    }

    public static Action1 create(Context context, Action1 callback, List items) {
        return new GiftSelectionCallback(context, callback, items);
    }

    @Override
    public void call(Object names) {
        ChoiceDialogs.showGiftNameDialog(context, callback, items, (ArrayList<String>) names);
    }
}
