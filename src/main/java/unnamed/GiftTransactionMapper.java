package unnamed;

import com.braviro.bobo.protocol.order.PBGiftTransaction;

/**
 * Keeps no state, so one shared instance wraps each gift transaction in a view model.
 */
public final class GiftTransactionMapper implements ObjectFunction {
    private static final GiftTransactionMapper INSTANCE = new GiftTransactionMapper();

    private GiftTransactionMapper() {
    }

    public static ObjectFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object arg) {
        return new GiftTransactionViewModel((PBGiftTransaction) arg);
    }
}
