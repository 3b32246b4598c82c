/*
 * Click listener bound to one MallActivity; each click passes that activity and the clicked view
 * to MallActivity.forwardOpenRecords. Every create call returns a new listener.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.mall.MallActivity;

public final class MallActivityClickListener implements View.OnClickListener {
    private final MallActivity activity;

    private MallActivityClickListener(MallActivity mallActivity) {
        this.activity = mallActivity;
    }

    public static View.OnClickListener create(MallActivity mallActivity) {
        return new MallActivityClickListener(mallActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MallActivity.forwardOpenRecords(this.activity, view);
    }
}
