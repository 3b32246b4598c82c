/*
 * Dialog button listener for one KingPanPersonActivity; onClick passes the activity, the dialog
 * and the int argument unchanged to the static dispatchRechargeConfirm, where the handling lives.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

public final class KingPanPersonRechargeConfirmListener implements DialogInterface.OnClickListener {
    private final KingPanPersonActivity activity;

    private KingPanPersonRechargeConfirmListener(KingPanPersonActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a fresh listener each time; nothing is cached or shared between dialogs.
     */
    public static DialogInterface.OnClickListener create(KingPanPersonActivity activity) {
        return new KingPanPersonRechargeConfirmListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        KingPanPersonActivity.dispatchRechargeConfirm(this.activity, dialogInterface, i);
    }
}
