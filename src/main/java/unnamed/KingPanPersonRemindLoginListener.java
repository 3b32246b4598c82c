/*
 * Dialog button listener holding one KingPanPersonActivity; onClick hands the activity, the dialog
 * and the int argument to the static dispatchRemindLoginConfirm without inspecting them.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

public final class KingPanPersonRemindLoginListener implements DialogInterface.OnClickListener {
    private final KingPanPersonActivity activity;

    private KingPanPersonRemindLoginListener(KingPanPersonActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns its own instance, which keeps the given activity referenced while in use.
     */
    public static DialogInterface.OnClickListener create(KingPanPersonActivity activity) {
        return new KingPanPersonRemindLoginListener(activity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        KingPanPersonActivity.dispatchRemindLoginConfirm(this.activity, dialogInterface, i);
    }
}
