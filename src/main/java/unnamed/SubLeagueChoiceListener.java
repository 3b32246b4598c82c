/*
 * Passes the picked row index unchanged to the stored callback, so in the sub-league picker the
 * index points into the caller's list of names.
 */
package unnamed;

import rx.functions.Action1;

final class SubLeagueChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private SubLeagueChoiceListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new SubLeagueChoiceListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        callback.call(id);
    }
}
