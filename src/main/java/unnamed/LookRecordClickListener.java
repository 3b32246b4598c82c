/*
 * View click listener holding one LookRecordActivity; each click forwards that activity and the
 * clicked view to the static LookRecordActivity.dispatchRetryClick.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import com.braviro.bobo.modules.kingpan.activity.look.LookRecordActivity;

public final class LookRecordClickListener implements OnClickListener {
    private final LookRecordActivity activity;

    private LookRecordClickListener(LookRecordActivity lookRecordActivity) {
        this.activity = lookRecordActivity;
    }

    /**
     * Returns a new listener on each call, bound to the given activity.
     */
    public static OnClickListener create(LookRecordActivity lookRecordActivity) {
        return new LookRecordClickListener(lookRecordActivity);
    }

    @Override
    public void onClick(View view) {
        LookRecordActivity.dispatchRetryClick(this.activity, view);
    }
}
