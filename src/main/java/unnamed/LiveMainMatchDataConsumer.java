/*
 * Callback that casts each emitted value to SportChannel and passes it, with the captured
 * fragment, to LiveMainMatchFragment.switchSportTypeFor. Any other value type throws
 * ClassCastException.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;

public final class LiveMainMatchDataConsumer implements Action1 {
    private final LiveMainMatchFragment fragment;

    private LiveMainMatchDataConsumer(LiveMainMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object value) {
        LiveMainMatchFragment.switchSportTypeFor(fragment, (SportChannel) value);
    }

    public static Action1 create(LiveMainMatchFragment fragment) {
        return new LiveMainMatchDataConsumer(fragment);
    }
}
