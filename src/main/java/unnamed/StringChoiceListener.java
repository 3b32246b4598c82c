/*
 * Passes the picked row index unchanged to the stored callback, so in the string picker the index
 * points into the caller's list of names.
 */
package unnamed;

import rx.functions.Action1;

final class StringChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private StringChoiceListener(Action1 action) {
        this.callback = action;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new StringChoiceListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        callback.call(id);
    }
}
