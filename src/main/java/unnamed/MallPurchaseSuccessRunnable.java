/*
 * Runnable that holds a MallActivity$3$1 and a long and, when run, calls
 * MallActivity$3$1.onPurchaseSuccess with them; the long is copied at creation.
 */
package unnamed;

import com.braviro.bobo.modules.user.activity.mall.MallActivity$3$1;

public final class MallPurchaseSuccessRunnable implements Runnable {
    private final MallActivity$3$1 outer;
    private final long value;

    private MallPurchaseSuccessRunnable(MallActivity$3$1 outer, long value) {
        this.outer = outer;
        this.value = value;
    }

    public static Runnable create(MallActivity$3$1 outer, long value) {
        return new MallPurchaseSuccessRunnable(outer, value);
    }

    @Override // java.lang.Runnable
    public void run() {
        MallActivity$3$1.onPurchaseSuccess(this.outer, this.value);
    }
}
