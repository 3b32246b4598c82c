package unnamed;

public final class FeaturesSetLabelProviderC implements CityPickerDialog.TextConverter {
    private static final FeaturesSetLabelProviderC instance = new FeaturesSetLabelProviderC();

    private FeaturesSetLabelProviderC() {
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
