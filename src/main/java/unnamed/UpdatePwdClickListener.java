/*
 * Turns clicks into calls to UpdatePwdActivity.onSubmitClick for the activity captured at
 * creation, passing the clicked view along.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.UpdatePwdActivity;

public final class UpdatePwdClickListener implements View.OnClickListener {

    private final UpdatePwdActivity activity;

    private UpdatePwdClickListener(UpdatePwdActivity activity) {

        this.activity = activity;
    }

    /**
     * Each call returns a new listener, and the private constructor makes this the only way to
     * build one.
     */
    public static View.OnClickListener create(UpdatePwdActivity activity) {

        return new UpdatePwdClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        UpdatePwdActivity.onSubmitClick(activity, v);
    }
}
