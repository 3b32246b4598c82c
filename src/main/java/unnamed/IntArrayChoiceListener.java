/*
 * Keeps the int array that also supplied the dialog's rows. On a pick,
 * ChoiceDialogs.dispatchIntArrayChoice delivers the array value at that index, such as a string
 * resource id.
 */
package unnamed;

import rx.functions.Action1;

final class IntArrayChoiceListener implements CityPickerDialog.OnItemChosenListener {
    private final Action1 callback;
    private final int[] ids;

    private IntArrayChoiceListener(Action1 callback, int[] ids) {
        this.callback = callback;
        this.ids = ids;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1 callback, int[] ids) {
        return new IntArrayChoiceListener(callback, ids);
    }

    @Override
    public void onItemChosen(int id) {
        ChoiceDialogs.dispatchIntArrayChoice(callback, ids, id);
    }
}
