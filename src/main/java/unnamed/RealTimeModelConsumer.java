package unnamed;

import rx.functions.Action1;

import com.braviro.bobo.modules.live.activity.home.LiveMatchRealTimeFragment;

/**
 * A stateless RxJava action: each emitted value is cast to MatchItem and passed to the fragment
 * class's static follow-state clearer.
 */
public final class RealTimeModelConsumer implements Action1 {

    private static final RealTimeModelConsumer INSTANCE = new RealTimeModelConsumer();

    private RealTimeModelConsumer() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        // No fragment instance is involved, so one shared instance serves every subscriber.
        LiveMatchRealTimeFragment.clearFollowStateFor((MatchItem) obj);
    }
}
