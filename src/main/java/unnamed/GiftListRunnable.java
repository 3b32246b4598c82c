/*
 * Wraps a GiftListActivity in a Runnable, so that running it later calls
 * GiftListActivity.bridgeInitialPage with that activity.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.gift.GiftListActivity;

public final class GiftListRunnable implements Runnable {
    private final GiftListActivity activity;

    private GiftListRunnable(GiftListActivity giftListActivity) {
        this.activity = giftListActivity;
    }

    /**
     * Each call makes a new instance that keeps the activity until it is run.
     */
    public static Runnable create(GiftListActivity giftListActivity) {
        return new GiftListRunnable(giftListActivity);
    }

    @Override // java.lang.Runnable
    public void run() {
        GiftListActivity.bridgeInitialPage(this.activity);
    }
}
