/*
 * View click listener bound to one KingPanPersonActivity; each click forwards the activity and the
 * clicked view to the static dispatchFollowClick, which holds the follow handling.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;

public final class KingPanPersonFollowClickListener implements View.OnClickListener {
    private final KingPanPersonActivity activity;

    private KingPanPersonFollowClickListener(KingPanPersonActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new listener on every call, typed only as the interface.
     */
    public static View.OnClickListener create(KingPanPersonActivity activity) {
        return new KingPanPersonFollowClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        KingPanPersonActivity.dispatchFollowClick(this.activity, view);
    }
}
