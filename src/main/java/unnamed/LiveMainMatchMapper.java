package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMainMatchFragment;
import com.braviro.bobo.protocol.match.PBMatch;

public final class LiveMainMatchMapper implements Mapper {
    private final LiveMainMatchFragment fragment;

    private LiveMainMatchMapper(LiveMainMatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object call(Object value) {
        // Maps one PBMatch to the fragment's converted form; any non-PBMatch input throws
        // ClassCastException on this cast.
        return LiveMainMatchFragment.convertMatchFor(fragment, (PBMatch) value);
    }

    public static Mapper create(LiveMainMatchFragment fragment) {
        return new LiveMainMatchMapper(fragment);
    }
}
