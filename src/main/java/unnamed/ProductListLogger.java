package unnamed;

import com.braviro.bobo.protocol.order.PBWinCoinProduct;

import rx.functions.Func1;

/**
 * Maps each win-coin product of the recharge list to the row model that shows it, logging it on
 * the way.
 */
public final class ProductListLogger implements Func1<Object, WinCoinViewModel> {

    private static final ProductListLogger INSTANCE = new ProductListLogger();

    public static Func1<Object, WinCoinViewModel> create() {
        return INSTANCE;
    }

    @Override
    public WinCoinViewModel call(Object product) {
        Logger.logDebug("product:%s", product);
        return new WinCoinViewModel((PBWinCoinProduct) product);
    }
}
