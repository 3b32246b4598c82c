/*
 * Adapts a CityPickerDialog pick to an Action1<Integer> by passing the chosen row index through
 * unchanged, so the bank picker's caller maps the index back to its bank list.
 */
package unnamed;

import rx.functions.Action1;

final class BankChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private BankChoiceListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new BankChoiceListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        callback.call(id);
    }
}
