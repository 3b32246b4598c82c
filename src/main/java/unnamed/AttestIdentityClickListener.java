package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.AttestIdentityActivity;

/**
 * Click listener that forwards every click, with the clicked view, to
 * AttestIdentityActivity.onSubmitClick for the captured activity.
 */
public final class AttestIdentityClickListener implements View.OnClickListener {

    private final AttestIdentityActivity activity;

    private AttestIdentityClickListener(AttestIdentityActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(AttestIdentityActivity activity) {

        return new AttestIdentityClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        AttestIdentityActivity.onSubmitClick(activity, v);
    }
}
