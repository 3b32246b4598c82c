/*
 * Wraps a GiftListActivity in a Runnable, so that running it later calls
 * GiftListActivity.bridgeNextPage with that activity.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.gift.GiftListActivity;

public final class GiftListReloadRunnable implements Runnable {
    private final GiftListActivity activity;

    private GiftListReloadRunnable(GiftListActivity giftListActivity) {
        this.activity = giftListActivity;
    }

    /**
     * Each call returns a new instance bound to the given activity.
     */
    public static Runnable create(GiftListActivity giftListActivity) {
        return new GiftListReloadRunnable(giftListActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        GiftListActivity.bridgeNextPage(this.activity);
    }
}
