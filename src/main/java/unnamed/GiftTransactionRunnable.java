/*
 * Runnable that keeps the PBGiftTransaction passed to create and hands it to the static
 * PostInfoActivity.runGiftTransaction each time it runs. The constructor is private, so instances
 * come only from create.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import com.braviro.bobo.protocol.order.PBGiftTransaction;

public final class GiftTransactionRunnable implements Runnable {
    private final PBGiftTransaction transaction;

    private GiftTransactionRunnable(PBGiftTransaction transaction) {
        this.transaction = transaction;
    }

    public static Runnable create(PBGiftTransaction transaction) {
        return new GiftTransactionRunnable(transaction);
    }

    @Override
    public void run() {
        PostInfoActivity.runGiftTransaction(transaction);
    }
}
