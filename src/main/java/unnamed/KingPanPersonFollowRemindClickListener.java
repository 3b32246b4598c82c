/*
 * View click listener tied to a single KingPanPersonActivity; every click passes that activity and
 * the clicked view to the static dispatchFollowRemindClick.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

public final class KingPanPersonFollowRemindClickListener implements View.OnClickListener {
    private final KingPanPersonActivity activity;

    private KingPanPersonFollowRemindClickListener(KingPanPersonActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a separate listener holding a reference to the given activity.
     */
    public static View.OnClickListener create(KingPanPersonActivity activity) {
        return new KingPanPersonFollowRemindClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        KingPanPersonActivity.dispatchFollowRemindClick(this.activity, view);
    }
}
