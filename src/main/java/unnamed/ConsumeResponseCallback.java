package unnamed;

final class ConsumeResponseCallback implements ConsumeListener {
    private static final ConsumeResponseCallback INSTANCE = new ConsumeResponseCallback();
    private ConsumeResponseCallback() {
    }
    public static ConsumeListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onConsumeResponse(int consumeResponseCode, String outToken) {
        GooglePayHandler.onConsumeResponse(consumeResponseCode, outToken);
    }
}
