/*
 * Forwards the picked row to ChoiceDialogs.dispatchGroupAccess, which maps row 0 to ALLOW_ALL, row
 * 1 to NEED_APPROVE and any other row to ALLOW_NONE, matching the three labels' order.
 */
package unnamed;

import com.braviro.bobo.protocol.group.PBGroupAccessType;

import rx.functions.Action1;

final class GroupAccessListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private GroupAccessListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<PBGroupAccessType> callback) {
        return new GroupAccessListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchGroupAccess(callback, id);
    }
}
