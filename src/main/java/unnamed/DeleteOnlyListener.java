/*
 * Forwards the picked row to ChoiceDialogs.dispatchDeleteOnly, which reports
 * GroupMemberAction.DELETE for row 0 and calls nothing for any other row.
 */
package unnamed;

import rx.functions.Action1;

final class DeleteOnlyListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private DeleteOnlyListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<GroupMemberAction> callback) {
        return new DeleteOnlyListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchDeleteOnly(callback, id);
    }
}
