package unnamed;

import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

/**
 * A Func1 with no state that wraps each PBMatch in a new MatchViewModel. Any other input fails the
 * cast.
 */
public final class MatchToViewModelMapper implements Func1 {
    private static final MatchToViewModelMapper instance = new MatchToViewModelMapper();

    private MatchToViewModelMapper() {
    }

    public static Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object match) {
        return new MatchViewModel((PBMatch) match);
    }
}
