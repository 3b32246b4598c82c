/*
 * Turns clicks into calls to MineFansActivity.callRetryClick for the activity captured at
 * creation, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity;

public final class MineFansClickListener implements View.OnClickListener {

    private final MineFansActivity activity;

    private MineFansClickListener(MineFansActivity activity) {

        this.activity = activity;
    }

    /**
     * Each call returns a new listener bound to the given activity.
     */
    public static View.OnClickListener create(MineFansActivity activity) {

        return new MineFansClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        MineFansActivity.callRetryClick(activity, v);
    }
}
