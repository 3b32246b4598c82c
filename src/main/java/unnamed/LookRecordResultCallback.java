/*
 * Rx action bound to one LookRecordActivity; it casts each emitted value to List and passes it,
 * with that activity, to LookRecordActivity.dispatchShowRecords.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.kingpan.activity.look.LookRecordActivity;

import java.util.List;

public final class LookRecordResultCallback implements Action1 {
    private final LookRecordActivity activity;

    private LookRecordResultCallback(LookRecordActivity lookRecordActivity) {
        this.activity = lookRecordActivity;
    }

    public static Action1 create(LookRecordActivity lookRecordActivity) {
        return new LookRecordResultCallback(lookRecordActivity);
    }

    @Override
    public void call(Object records) {
        // A null value passes through the cast unchanged.
        LookRecordActivity.dispatchShowRecords(this.activity, (List) records);
    }
}
