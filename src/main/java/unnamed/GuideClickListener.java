/*
 * Turns a View click into a call to the static GuideActivity.onSkipClick, passing the activity
 * captured by of together with the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.main.ui.GuideActivity;

public final class GuideClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    private GuideClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(GuideActivity activity) {
        return new GuideClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        GuideActivity.onSkipClick(this.activity, view);
    }
}
