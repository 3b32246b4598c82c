package unnamed;

/**
 * Forwards a chosen index to CallbackHelper.dispatchImageSource for the target captured at
 * creation.
 */
final class ItemSelectCallback implements ItemChooser.IndexCallback {
    private final ValueCallback2 target;

    private ItemSelectCallback(ValueCallback2 valueCallback2) {
        this.target = valueCallback2;
    }

    public static ItemChooser.IndexCallback create(ValueCallback2 valueCallback2) {
        return new ItemSelectCallback(valueCallback2);
    }

    @Override
    public void onItemChosen(int index) {
        CallbackHelper.dispatchImageSource(target, index);
    }
}
