package unnamed;

import com.braviro.bobo.protocol.match.PBMatch;

/**
 * Stateless shared mapper that wraps each PBMatch in a new MatchViewModel2.
 */
public final class MatchToItemMapper implements dgv {

    private static final MatchToItemMapper INSTANCE = new MatchToItemMapper();

    private MatchToItemMapper() {
    }

    public static dgv getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object match) {
        // A fresh wrapper is built on every call.
        return new MatchViewModel2((PBMatch) match);
    }
}
