/*
 * Forwards each error that an Rx stream delivers to the quiz fragment's static load-error handler,
 * through one shared instance that holds no state.
 */
package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.kingpan.activity.attention.AttentionNewQuizFragment;

public final class ErrorConsumer implements Action1 {
    private static final Action1 instance = new ErrorConsumer();

    private ErrorConsumer() {
    }

    public static Action1 create() {
        return instance;
    }

    @Override
    public void call(Object obj) {
        // An argument that is not a Throwable fails this cast with ClassCastException.
        AttentionNewQuizFragment.onLoadError((Throwable) obj);
    }
}
