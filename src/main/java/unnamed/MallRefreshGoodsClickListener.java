/*
 * Click listener bound to one MallActivity; each click calls MallActivity.forwardRefreshGoods with
 * that activity and the clicked view. Every create call makes a new listener.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.mall.MallActivity;

public final class MallRefreshGoodsClickListener implements View.OnClickListener {
    private final MallActivity activity;

    private MallRefreshGoodsClickListener(MallActivity mallActivity) {
        this.activity = mallActivity;
    }

    public static View.OnClickListener create(MallActivity mallActivity) {
        return new MallRefreshGoodsClickListener(mallActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MallActivity.forwardRefreshGoods(this.activity, view);
    }
}
