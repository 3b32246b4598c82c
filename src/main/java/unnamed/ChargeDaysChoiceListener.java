/*
 * Passes the picked row index unchanged to the stored callback, so in the charge-days picker the
 * index points into the caller's list of charge products.
 */
package unnamed;

import rx.functions.Action1;

final class ChargeDaysChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private ChargeDaysChoiceListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new ChargeDaysChoiceListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        callback.call(id);
    }
}
