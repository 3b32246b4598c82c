/*
 * Dialog button listener for a single KingPanPersonActivity; onClick forwards the activity, the
 * dialog and the int argument as they are to the static dispatchResetConfirm.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

public final class KingPanPersonResetConfirmListener implements DialogInterface.OnClickListener {
    private final KingPanPersonActivity activity;

    private KingPanPersonResetConfirmListener(KingPanPersonActivity activity) {
        this.activity = activity;
    }

    /**
     * A fresh listener on every call; it keeps the activity referenced for as long as the dialog
     * holds it.
     */
    public static DialogInterface.OnClickListener create(KingPanPersonActivity activity) {
        return new KingPanPersonResetConfirmListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        KingPanPersonActivity.dispatchResetConfirm(this.activity, dialogInterface, i);
    }
}
