package unnamed;

import android.view.View;

import com.braviro.bobo.modules.main.ui.GuideActivity;

/**
 * Routes clicks to GuideActivity.onRegisterClick. It holds the activity strongly while registered.
 */
public final class GuideSecondClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    private GuideSecondClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(GuideActivity activity) {
        return new GuideSecondClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        GuideActivity.onRegisterClick(this.activity, view);
    }
}
