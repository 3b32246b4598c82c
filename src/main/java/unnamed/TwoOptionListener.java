/*
 * Forwards the picked row to ChoiceDialogs.dispatchTwoOption, which delivers R.string.think_option
 * for row 0, R.string.except_room for row 1 and nothing otherwise.
 */
package unnamed;

import rx.functions.Action1;

final class TwoOptionListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private TwoOptionListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new TwoOptionListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchTwoOption(callback, id);
    }
}
