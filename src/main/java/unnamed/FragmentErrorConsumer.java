/*
 * Rx Action1 that casts each received value to Throwable and passes it, with the captured
 * LiveWorldCupRealTimeFragment, to the static onLoadErrorOf. Any non-Throwable value throws
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;
import rx.functions.Action1;

public final class FragmentErrorConsumer implements Action1 {

    private final LiveWorldCupRealTimeFragment fragment;

    private FragmentErrorConsumer(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LiveWorldCupRealTimeFragment fragment) {
        return new FragmentErrorConsumer(fragment);
    }

    @Override
    public void call(Object error) {
        LiveWorldCupRealTimeFragment.onLoadErrorOf(this.fragment, (Throwable) error);
    }
}
