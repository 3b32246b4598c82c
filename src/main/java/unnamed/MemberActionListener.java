/*
 * Forwards the picked row to ChoiceDialogs.dispatchMemberAction, which maps rows 0 to 3 to
 * SET_CANCEL, SET_CANCEL_GUEST, GAB and DELETE, and delivers nothing for other indexes.
 */
package unnamed;

import rx.functions.Action1;

final class MemberActionListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private MemberActionListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<GroupMemberAction> callback) {
        return new MemberActionListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchMemberAction(callback, id);
    }
}
