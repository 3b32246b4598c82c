package unnamed;

public final class FeaturesSetLabelProviderB implements CityPickerDialog.TextConverter {
    private static final FeaturesSetLabelProviderB instance = new FeaturesSetLabelProviderB();

    private FeaturesSetLabelProviderB() {
    }

    public static CityPickerDialog.TextConverter getInstance() {
        return instance;
    }

    @Override
    public String convert(Object obj) {
        // Items must be NotificationSound; another type throws ClassCastException, and a null item
        // throws NullPointerException.
        return ((NotificationSound) obj).getLabel();
    }
}
