/*
 * Forwards the picked row to ChoiceDialogs.dispatchBindChoice, which turns row 0 into the value 1
 * and any other row into 2 before calling the stored callback.
 */
package unnamed;

import rx.functions.Action1;

final class BindChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private BindChoiceListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new BindChoiceListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchBindChoice(callback, id);
    }
}
