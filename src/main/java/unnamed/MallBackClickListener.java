/*
 * Click listener bound to one MallActivity; each click calls MallActivity.forwardOpenAddress with
 * that activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.mall.MallActivity;

public final class MallBackClickListener implements View.OnClickListener {
    private final MallActivity activity;

    private MallBackClickListener(MallActivity mallActivity) {
        this.activity = mallActivity;
    }

    public static View.OnClickListener create(MallActivity mallActivity) {
        return new MallBackClickListener(mallActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MallActivity.forwardOpenAddress(this.activity, view);
    }
}
