package unnamed;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment;

public final class ErrorConsumer implements ValueCallback2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    private static final ValueCallback2 instance = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static ValueCallback2 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // The value must be a Throwable, or the cast throws ClassCastException.
        AttentionNewQuizFragment.onLoadError((Throwable) obj);
    }
}
