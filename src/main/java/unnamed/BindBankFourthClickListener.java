package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

/**
 * Click listener bound to BindBankActivity.onSubmitClick; the clicked view is passed through
 * unchanged.
 */
public final class BindBankFourthClickListener implements View.OnClickListener {

    private final BindBankActivity activity;

    private BindBankFourthClickListener(BindBankActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(BindBankActivity activity) {

        return new BindBankFourthClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        BindBankActivity.onSubmitClick(activity, v);
    }
}
