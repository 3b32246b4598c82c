/*
 * Passes the chosen row index unchanged to the stored callback, so in the date picker the index
 * points into the caller's date string list.
 */
package unnamed;

import rx.functions.Action1;

final class DateChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private DateChoiceListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new DateChoiceListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        callback.call(id);
    }
}
