/*
 * Passes the picked row index unchanged to the stored callback, so in the repeat-count picker the
 * index equals the count shown, from 0 to 3.
 */
package unnamed;

import rx.functions.Action1;

final class IndexCallbackListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;

    private IndexCallbackListener(Action1 callback) {
        this.callback = callback;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1<Integer> callback) {
        return new IndexCallbackListener((Action1) callback);
    }

    @Override
    public void onItemChosen(int id) {
        callback.call(id);
    }
}
