/*
 * Stateless error callback that casts the emitted value to Throwable and passes it to
 * LiveGroupsFragment.logError. Because it holds no fragment, create always returns one shared
 * instance.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.group.LiveGroupsFragment;

public final class LiveGroupsErrorConsumer implements Action1 {
    private static final LiveGroupsErrorConsumer INSTANCE = new LiveGroupsErrorConsumer();

    private LiveGroupsErrorConsumer() {
    }

    @Override
    public void call(Object value) {
        LiveGroupsFragment.logError((Throwable) value);
    }

    public static Action1 create() {
        return INSTANCE;
    }
}
