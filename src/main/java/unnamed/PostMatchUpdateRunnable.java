/*
 * Runnable that pairs a LiveWorldCupRealTimeFragment with one MatchListItem, both fixed at
 * creation. Each run calls the static postMatchUpdateOf with exactly that pair. Create is the only
 * way to build one.
 */
package unnamed;

import com.braviro.bobo.modules.live.activity.home.LiveWorldCupRealTimeFragment;

public final class PostMatchUpdateRunnable implements Runnable {

    private final LiveWorldCupRealTimeFragment fragment;
    private final MatchListItem item;

    private PostMatchUpdateRunnable(LiveWorldCupRealTimeFragment fragment, MatchListItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    public static Runnable create(LiveWorldCupRealTimeFragment fragment, MatchListItem item) {
        return new PostMatchUpdateRunnable(fragment, item);
    }

    @Override
    public void run() {
        LiveWorldCupRealTimeFragment.postMatchUpdateOf(this.fragment, this.item);
    }
}
