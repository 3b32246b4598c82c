package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;

/**
 * A shared dgq with no state. Its argument must be a Throwable, or the cast throws.
 */
public final class ErrorCallback implements dgq {
    private static final ErrorCallback instance = new ErrorCallback();

    private ErrorCallback() {
    }

    public static dgq getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        AttentionUserFragment.onLoadError((Throwable) obj);
    }
}
