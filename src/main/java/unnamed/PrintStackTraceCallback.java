package unnamed;

import rx.functions.Action1;

public final class PrintStackTraceCallback implements Action1 {

    private static final PrintStackTraceCallback INSTANCE = new PrintStackTraceCallback();

    private PrintStackTraceCallback() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * A null or non-Throwable argument throws here instead of printing.
     */
    @Override
    public void call(Object error) {
        ((Throwable) error).printStackTrace();
    }
}
