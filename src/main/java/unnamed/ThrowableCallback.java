package unnamed;

import java.lang.invoke.LambdaForm$Hidden;

final class ThrowableCallback implements ValueCallback1 {
    private static final ThrowableCallback INSTANCE = new ThrowableCallback();

    private ThrowableCallback() {
    }

    public static ValueCallback1 getInstance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public void call(Object throwable) {
        Updater.logError((java.lang.Throwable) throwable);
    }
}
