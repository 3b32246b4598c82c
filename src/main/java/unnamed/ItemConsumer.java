/*
 * Shared, stateless Action1 returned by getInstance. It passes each received item to the static
 * LiveWorldCupRealTimeFragment.clearFollow and holds no fragment, so one instance serves every
 * subscriber.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;
import rx.functions.Action1;

public final class ItemConsumer implements Action1 {

    private static final ItemConsumer INSTANCE = new ItemConsumer();

    private ItemConsumer() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object item) {
        // Each input must be a MatchListItem.
        LiveWorldCupRealTimeFragment.clearFollow((MatchListItem) item);
    }
}
