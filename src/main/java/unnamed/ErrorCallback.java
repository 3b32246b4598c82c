package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionUserFragment;
import rx.functions.Action1;

/**
 * A shared Action1 with no state. Its argument must be a Throwable, or the cast throws.
 */
public final class ErrorCallback implements Action1 {
    private static final ErrorCallback instance = new ErrorCallback();

    private ErrorCallback() {
    }

    public static Action1 getInstance() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        AttentionUserFragment.onLoadError((Throwable) obj);
    }
}
