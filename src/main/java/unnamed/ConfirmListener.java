/*
 * Runs the stored Action0 through ChoiceDialogs.dispatchConfirm when a row is picked, ignoring the
 * row index, so any row confirms.
 */
package unnamed;

import rx.functions.Action0;

final class ConfirmListener implements CityPickerDialog.OnItemChosenListener {
    private final Action0 action;

    private ConfirmListener(Action0 action) {
        this.action = action;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action0 action) {
        return new ConfirmListener(action);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchConfirm(action, id);
    }
}
