/*
 * Captures a MallActivity$3 and an ItemHolder. A click passes both, with the clicked view, to
 * MallActivity$3.onGoodsItemClick, so each row needs its own instance carrying its own holder.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.mall.MallActivity$3;

public final class MallGoodsClickListener implements View.OnClickListener {
    private final MallActivity$3 outer;
    private final ItemHolder holder;

    private MallGoodsClickListener(MallActivity$3 outer, ItemHolder itemHolder) {
        this.outer = outer;
        this.holder = itemHolder;
    }

    public static View.OnClickListener create(MallActivity$3 outer, ItemHolder itemHolder) {
        return new MallGoodsClickListener(outer, itemHolder);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MallActivity$3.onGoodsItemClick(this.outer, this.holder, view);
    }
}
