/*
 * A Runnable that captures a WinQuizFragment$3 callback and a PBMatch, and on run passes both to
 * WinQuizFragment$3.refreshMatchStatus. The match used is always the one given to create, even if
 * the caller later obtains a newer one.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.video.WinQuizFragment$3;
import com.braviro.bobo.protocol.match.PBMatch;

public final class WinQuizTask implements Runnable {
    private final WinQuizFragment$3 callback;
    private final PBMatch match;

    private WinQuizTask(WinQuizFragment$3 callback, PBMatch match) {
        this.callback = callback;
        this.match = match;
    }

    public static Runnable create(WinQuizFragment$3 callback, PBMatch match) {
        return new WinQuizTask(callback, match);
    }

    @Override
    public void run() {
        WinQuizFragment$3.refreshMatchStatus(this.callback, this.match);
    }
}
