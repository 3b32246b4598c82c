/*
 * Stateless callback that passes each emitted List to LiveMainMatchFragment.postFollowListFor. It
 * needs no fragment, so create hands out a single shared instance.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;

import java.util.List;

public final class LiveMainMatchListConsumer implements Action1 {
    private static final LiveMainMatchListConsumer INSTANCE = new LiveMainMatchListConsumer();

    private LiveMainMatchListConsumer() {
    }

    @Override
    public void call(Object value) {
        LiveMainMatchFragment.postFollowListFor((List) value);
    }

    public static Action1 create() {
        return INSTANCE;
    }
}
