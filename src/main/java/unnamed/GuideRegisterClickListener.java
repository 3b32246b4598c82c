/*
 * Built only through of, since the constructor is private; each instance serves one activity for
 * its whole life.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.main.ui.GuideActivity;

/**
 * Routes clicks to GuideActivity.onRegisterClick. It holds the activity strongly while registered.
 */
public final class GuideRegisterClickListener implements View.OnClickListener {
    private final GuideActivity activity;

    private GuideRegisterClickListener(GuideActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener of(GuideActivity activity) {
        return new GuideRegisterClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        // The activity goes in as the first argument because the handler is static; the clicked
        // view passes through unchanged.
        GuideActivity.onRegisterClick(this.activity, view);
    }
}
