/*
 * Stateless error callback that casts the emitted value to Throwable for
 * LiveMainMatchFragment.logErrorFor. Because it holds no fragment, create returns one shared
 * instance.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;

public final class LiveMainMatchErrorConsumer implements Action1 {
    private static final LiveMainMatchErrorConsumer INSTANCE = new LiveMainMatchErrorConsumer();

    private LiveMainMatchErrorConsumer() {
    }

    @Override
    public void call(Object value) {
        LiveMainMatchFragment.logErrorFor((Throwable) value);
    }

    public static Action1 create() {
        return INSTANCE;
    }
}
