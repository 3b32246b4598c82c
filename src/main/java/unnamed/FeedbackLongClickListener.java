/*
 * Turns a view long-press into a call to FeedbackActivity.submitFeedback with the bound activity
 * and the pressed view, and returns that method's boolean.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeedbackActivity;

public final class FeedbackLongClickListener implements View.OnLongClickListener {
    private final FeedbackActivity activity;

    private FeedbackLongClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    public static View.OnLongClickListener create(FeedbackActivity activity) {
        return new FeedbackLongClickListener(activity);
    }

    @Override
    public boolean onLongClick(View view) {
        // Android treats a true return as the long click being consumed; false lets further
        // handling proceed.
        return FeedbackActivity.submitFeedback(activity, view);
    }
}
