/*
 * Supplies display text for a CityPickerDialog by casting each item to ViewMode and returning its
 * getLabel result.
 */
package unnamed;

public final class FeaturesSetLabelProvider implements CityPickerDialog.TextConverter {
    private static final FeaturesSetLabelProvider instance = new FeaturesSetLabelProvider();

    private FeaturesSetLabelProvider() {
    }

    public static CityPickerDialog.TextConverter getInstance() {
        return instance;
    }

    @Override
    public String convert(Object mode) {
        // An item that is not a ViewMode throws ClassCastException here.
        return ((ViewMode) mode).getLabel();
    }
}
