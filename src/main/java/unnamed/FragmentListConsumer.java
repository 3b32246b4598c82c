/*
 * Action1 that casts each received value to a raw List and forwards it, with the captured
 * LiveWorldCupRealTimeFragment, to the static onMatchesLoadedOf. A value that is not a List throws
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

import java.util.List;
import rx.functions.Action1;

public final class FragmentListConsumer implements Action1 {

    private final LiveWorldCupRealTimeFragment fragment;

    private FragmentListConsumer(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(LiveWorldCupRealTimeFragment fragment) {
        return new FragmentListConsumer(fragment);
    }

    @Override
    public void call(Object matches) {
        LiveWorldCupRealTimeFragment.onMatchesLoadedOf(this.fragment, (List) matches);
    }
}
