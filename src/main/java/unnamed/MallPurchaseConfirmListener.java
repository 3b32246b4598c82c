/*
 * DialogInterface.OnClickListener that fixes a MallActivity$3, a long value, a PBMallGoods and an
 * ItemHolder at creation. On click it forwards all four, with the dialog and button code, to
 * MallActivity$3.onPurchaseConfirm.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.mall.MallActivity$3;
import com.braviro.bobo.protocol.mall.PBMallGoods;

public final class MallPurchaseConfirmListener implements DialogInterface.OnClickListener {
    private final MallActivity$3 outer;
    /**
     * Copied at creation, so a later change to the source value does not alter what a click passes
     * on.
     */
    private final long value;
    private final PBMallGoods goods;
    private final ItemHolder holder;

    private MallPurchaseConfirmListener(MallActivity$3 outer, long value, PBMallGoods pBMallGoods, ItemHolder itemHolder) {
        this.outer = outer;
        this.value = value;
        this.goods = pBMallGoods;
        this.holder = itemHolder;
    }

    public static DialogInterface.OnClickListener create(MallActivity$3 outer, long value, PBMallGoods pBMallGoods, ItemHolder itemHolder) {
        return new MallPurchaseConfirmListener(outer, value, pBMallGoods, itemHolder);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        MallActivity$3.onPurchaseConfirm(this.outer, this.value, this.goods, this.holder, dialogInterface, i);
    }
}
