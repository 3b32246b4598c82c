/*
 * Supplies display text for a CityPickerDialog by casting each item to NotificationSound and
 * returning its getLabel result. One shared instance is reused.
 */
package unnamed;

public final class FeaturesSetLanguageLabelProvider implements CityPickerDialog.TextConverter {
    private static final FeaturesSetLanguageLabelProvider instance = new FeaturesSetLanguageLabelProvider();

    private FeaturesSetLanguageLabelProvider() {
    }

    public static CityPickerDialog.TextConverter getInstance() {
        return instance;
    }

    @Override
    public String convert(Object sound) {
        // Items of any other type throw ClassCastException at this cast.
        return ((NotificationSound) sound).getLabel();
    }
}
