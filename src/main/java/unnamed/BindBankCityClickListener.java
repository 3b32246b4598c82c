package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

/**
 * Click listener bound to BindBankActivity.onCityClick for the captured activity, passing the
 * clicked view through.
 */
public final class BindBankCityClickListener implements View.OnClickListener {

    private final BindBankActivity activity;

    private BindBankCityClickListener(BindBankActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(BindBankActivity activity) {

        return new BindBankCityClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        BindBankActivity.onCityClick(activity, v);
    }
}
