package unnamed;

import com.braviro.bobo.protocol.match.PBMatch;

/**
 * A dgv with no state that wraps each PBMatch in a new MatchViewModel. Any other input fails the
 * cast.
 */
public final class MatchToViewModelMapper implements dgv {
    private static final MatchToViewModelMapper instance = new MatchToViewModelMapper();

    private MatchToViewModelMapper() {
    }

    public static dgv getInstance() {
        return instance;
    }

    @Override
    public Object call(Object obj) {
        return new MatchViewModel((PBMatch) obj);
    }
}
