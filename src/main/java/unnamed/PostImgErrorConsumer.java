/*
 * A single shared Action1 that can be passed wherever an error callback is expected; it keeps no
 * state between calls.
 */
package unnamed;

import com.braviro.bobo.view.PostImgView;
import rx.functions.Action1;

/**
 * Stateless shared instance that forwards the Throwable argument to PostImgView.logError.
 */
public final class PostImgErrorConsumer implements Action1 {
    private final static PostImgErrorConsumer INSTANCE = new PostImgErrorConsumer();

    private PostImgErrorConsumer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object arg) {
        // arg must be a Throwable or null; any other type raises ClassCastException here.
        PostImgView.logError((Throwable) arg);
    }
}
