package unnamed;

import com.braviro.bobo.modules.user.activity.mall.MallAddressActivity;

/**
 * The task that loads the region list for the address screen (run off the main thread).
 */
public final class AddressDataProvider implements Runnable {
    private static final AddressDataProvider INSTANCE = new AddressDataProvider();

    public static Runnable provide() {
        return INSTANCE;
    }

    @Override
    public void run() {
        MallAddressActivity.refreshAddressData();
    }
}
