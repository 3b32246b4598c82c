/*
 * Dialog button listener bound to one KingPanFragment; each click passes that fragment, the dialog
 * and the button index to the static KingPanFragment.onLoginClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;

public final class KingPanDialogClickListener implements OnClickListener {
    private final KingPanFragment fragment;

    private KingPanDialogClickListener(KingPanFragment kingPanFragment) {
        this.fragment = kingPanFragment;
    }

    /**
     * Builds a new listener on each call, so each dialog keeps its own fragment.
     */
    public static OnClickListener create(KingPanFragment kingPanFragment) {
        return new KingPanDialogClickListener(kingPanFragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KingPanFragment.onLoginClick(this.fragment, dialog, which);
    }
}
