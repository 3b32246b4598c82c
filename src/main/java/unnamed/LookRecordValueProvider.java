/*
 * Shared ResultSupplier for RxThreadUtils whose get returns whatever
 * LookRecordActivity.fetchCachedRecords yields, looked up again on every call.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.look.LookRecordActivity;

public final class LookRecordValueProvider implements RxThreadUtils.ResultSupplier {
    private static final LookRecordValueProvider INSTANCE = new LookRecordValueProvider();

    private LookRecordValueProvider() {
    }

    public static RxThreadUtils.ResultSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return LookRecordActivity.fetchCachedRecords();
    }
}
