package unnamed;

import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

/**
 * Stateless shared mapper that wraps each PBMatch in a new MatchListItem.
 */
public final class MatchToItemMapper implements Func1 {

    private static final MatchToItemMapper INSTANCE = new MatchToItemMapper();

    private MatchToItemMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object match) {
        // A fresh wrapper is built on every call.
        return new MatchListItem((PBMatch) match);
    }
}
