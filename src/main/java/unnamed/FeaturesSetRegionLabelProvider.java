/*
 * Supplies display text for a CityPickerDialog by casting each item to NotificationSound and
 * returning its getLabel result. One instance is shared.
 */
package unnamed;

public final class FeaturesSetRegionLabelProvider implements CityPickerDialog.TextConverter {
    private static final FeaturesSetRegionLabelProvider instance = new FeaturesSetRegionLabelProvider();

    private FeaturesSetRegionLabelProvider() {
    }

    public static CityPickerDialog.TextConverter getInstance() {
        return instance;
    }

    @Override
    public String convert(Object sound) {
        // An item of any other type throws ClassCastException at this cast.
        return ((NotificationSound) sound).getLabel();
    }
}
