package unnamed;

import com.braviro.bobo.view.PostImgView;
import rx.functions.Action1;

/**
 * Stateless shared instance that forwards the Throwable argument to PostImgView.logError.
 */
public final class ErrorConsumer3 implements Action1 {
    private final static ErrorConsumer3 INSTANCE = new ErrorConsumer3();

    private ErrorConsumer3() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        PostImgView.logError((Throwable) arg);
    }
}
