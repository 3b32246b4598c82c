/*
 * Dialog listener tied to one GiftFragment. On each click it passes that fragment, the dialog and
 * the which index to the static GiftFragment.dispatchRechargeConfirm, keeping the fragment
 * reachable while the listener lives.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groupchat.activity.GiftFragment;

public final class GiftDialogClickListener implements DialogInterface.OnClickListener {

    private final GiftFragment fragment;

    private GiftDialogClickListener(GiftFragment fragment) {
        this.fragment = fragment;
    }

    public static DialogInterface.OnClickListener create(GiftFragment fragment) {
        return new GiftDialogClickListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        GiftFragment.dispatchRechargeConfirm(fragment, dialog, which);
    }
}
