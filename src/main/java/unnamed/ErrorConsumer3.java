package unnamed;

import com.braviro.bobo.view.PostImgView;

/**
 * Stateless shared instance that forwards the Throwable argument to PostImgView.logError.
 */
public final class ErrorConsumer3 implements dgq {
    private final static ErrorConsumer3 INSTANCE = new ErrorConsumer3();

    private ErrorConsumer3() {
    }

    public static dgq getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        PostImgView.logError((Throwable) arg);
    }
}
