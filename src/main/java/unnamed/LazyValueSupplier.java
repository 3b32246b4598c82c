package unnamed;

import com.braviro.bobo.modules.groupchat.activity.MoreOptionsFragment$1;

import java.util.List;

/**
 * Captures the list now and runs computeResult only when get is called, again on each call.
 */
public final class LazyValueSupplier implements ThreadUtils2.ResultSupplier {

    private final List list;

    private LazyValueSupplier(List list) {
        this.list = list;
    }

    public static ThreadUtils2.ResultSupplier create(List list) {
        return new LazyValueSupplier(list);
    }

    @Override
    public Object get() {
        return MoreOptionsFragment$1.computeResult(list);
    }
}
