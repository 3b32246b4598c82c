package unnamed;

public final class PrintStackTraceCallback implements dgq {

    private static final PrintStackTraceCallback INSTANCE = new PrintStackTraceCallback();

    private PrintStackTraceCallback() {
    }

    public static dgq getInstance() {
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
