/*
 * RxJava Func1 that turns each PBMatch into whatever FinishScoreActivity$1.buildMatchItemStream
 * returns for that match and the string array captured at creation.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.finish.FinishScoreActivity$1;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class FinishScoreStringsCallback implements Func1 {
    /**
     * The array reference handed to create is stored as it is, so every call sees the same array
     * the creator holds.
     */
    private final String[] strings;

    private FinishScoreStringsCallback(final String[] strings) {
        this.strings = strings;
    }

    public static Func1 create(final String[] strings) {
        return new FinishScoreStringsCallback(strings);
    }

    @Override
    public Object call(final Object match) {
        return FinishScoreActivity$1.buildMatchItemStream(strings, (PBMatch) match);
    }
}
