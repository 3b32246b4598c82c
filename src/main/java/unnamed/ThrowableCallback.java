package unnamed;

final class ThrowableCallback implements ValueCallback1 {
    private static final ThrowableCallback INSTANCE = new ThrowableCallback();

    private ThrowableCallback() {
    }

    public static ValueCallback1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Updater.logError((java.lang.Throwable) throwable);
    }
}
