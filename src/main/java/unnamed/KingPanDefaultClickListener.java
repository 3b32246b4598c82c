/*
 * Shared, stateless dialog button listener that forwards every click, with its dialog and button
 * index, to KingPanFragment.onCancelClick.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.braviro.bobo.modules.kingpan.activity.index.KingPanFragment;

public final class KingPanDefaultClickListener implements OnClickListener {
    /**
     * A single instance is enough because the listener keeps no state.
     */
    private static final KingPanDefaultClickListener INSTANCE = new KingPanDefaultClickListener();

    private KingPanDefaultClickListener() {
    }

    public static OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        KingPanFragment.onCancelClick(dialog, which);
    }
}
