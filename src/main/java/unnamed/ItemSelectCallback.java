package unnamed;

import rx.functions.Action1;

/**
 * Forwards a chosen index to ChoiceDialogs.dispatchImageSource for the target captured at
 * creation.
 */
final class ItemSelectCallback implements CityPickerDialog.OnItemChosenListener {
    private final Action1 target;

    private ItemSelectCallback(Action1 valueCallback2) {
        this.target = valueCallback2;
    }

    public static CityPickerDialog.OnItemChosenListener create(Action1 valueCallback2) {
        return new ItemSelectCallback(valueCallback2);
    }

    @Override
    public void onItemChosen(int index) {
        ChoiceDialogs.dispatchImageSource(target, index);
    }
}
