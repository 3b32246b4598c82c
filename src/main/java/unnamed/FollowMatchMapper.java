package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveMatchFollowFragment;
import com.braviro.bobo.protocol.match.PBMatch;

/**
 * Converts one PBMatch at a time through convertMatchFor, so it maps single elements, not whole
 * lists.
 */
public final class FollowMatchMapper implements Mapper {

    private final LiveMatchFollowFragment fragment;

    private FollowMatchMapper(LiveMatchFollowFragment liveMatchFollowFragment) {
        this.fragment = liveMatchFollowFragment;
    }

    public static Mapper create(LiveMatchFollowFragment liveMatchFollowFragment) {
        return new FollowMatchMapper(liveMatchFollowFragment);
    }

    @Override
    public Object call(Object obj) {
        // A value that is not a PBMatch throws ClassCastException.
        return LiveMatchFollowFragment.convertMatchFor(this.fragment, (PBMatch) obj);
    }
}
