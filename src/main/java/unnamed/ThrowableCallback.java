package unnamed;

import rx.functions.Action1;

final class ThrowableCallback implements Action1 {
    private static final ThrowableCallback INSTANCE = new ThrowableCallback();

    private ThrowableCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        Updater.logError((java.lang.Throwable) throwable);
    }
}
