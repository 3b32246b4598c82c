package unnamed;

import com.braviro.bobo.modules.groupchat.activity.MoreOptionsMediaCallback;

import java.util.List;

/**
 * Captures the picked photos now and prepares them (MoreOptionsMediaCallback.firstPhoto: new keys,
 * chat image type, timestamps) only when get is called, again on each call.
 */
public final class LazyValueSupplier implements RxThreadUtils.ResultSupplier {

    private final List list;

    private LazyValueSupplier(List list) {
        this.list = list;
    }

    public static RxThreadUtils.ResultSupplier create(List list) {
        return new LazyValueSupplier(list);
    }

    @Override
    public Object get() {
        return MoreOptionsMediaCallback.firstPhoto(list);
    }
}
