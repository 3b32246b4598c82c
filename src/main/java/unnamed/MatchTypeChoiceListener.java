/*
 * Passes the picked row index unchanged to the stored callback, so in the match-type picker the
 * index points into the caller's list of names.
 */
package unnamed;

import rx.functions.Action1;

final class MatchTypeChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private MatchTypeChoiceListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new MatchTypeChoiceListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        callback.call(id);
    }
}
