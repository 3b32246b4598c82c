package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;

/**
 * Dialog listener that keeps two ints fixed at creation and passes them, in that order, with the
 * dialog and button index to submitQuizFromDialog.
 */
public final class KingPanIndexedClickListener implements OnClickListener {
    private final KingPanFragment fragment;
    private final int first;
    private final int second;

    private KingPanIndexedClickListener(KingPanFragment kingPanFragment, int i, int i2) {
        this.fragment = kingPanFragment;
        this.first = i;
        this.second = i2;
    }

    public static OnClickListener create(KingPanFragment kingPanFragment, int i, int i2) {
        return new KingPanIndexedClickListener(kingPanFragment, i, i2);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KingPanFragment.onSubmitClick(this.fragment, this.first, this.second, dialog, which);
    }
}
