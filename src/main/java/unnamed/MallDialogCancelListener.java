/*
 * Shared, stateless DialogInterface.OnClickListener. getInstance returns its single instance, and
 * each click passes the dialog and button code straight to MallActivity$3.onPurchaseCancel.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.mall.MallActivity$3;

public final class MallDialogCancelListener implements DialogInterface.OnClickListener {
    private static final MallDialogCancelListener INSTANCE = new MallDialogCancelListener();

    private MallDialogCancelListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        MallActivity$3.onPurchaseCancel(dialogInterface, i);
    }
}
