package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;

import java.util.List;

public final class LiveMainMatchListMapper implements Mapper {
    private final LiveMainMatchFragment fragment;

    private LiveMainMatchListMapper(LiveMainMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object value) {
        // Input must be a List; the result of buildFollowMatchesFor is passed on unchanged as the
        // mapped value.
        return LiveMainMatchFragment.buildFollowMatchesFor(fragment, (List) value);
    }

    public static Mapper create(LiveMainMatchFragment fragment) {
        return new LiveMainMatchListMapper(fragment);
    }
}
