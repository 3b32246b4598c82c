/*
 * Stateless shared Func1 that wraps each incoming PBGiftTransaction in a new
 * GiftTransactionViewModel. Any other argument type fails the cast with a ClassCastException.
 */
package unnamed;

import com.braviro.bobo.protocol.order.PBGiftTransaction;
import rx.functions.Func1;

public final class GiftTransactionMapper implements Func1 {
    private static final GiftTransactionMapper INSTANCE = new GiftTransactionMapper();

    private GiftTransactionMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        return new GiftTransactionViewModel((PBGiftTransaction) arg);
    }
}
