package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.edit.BindBankActivity;

/**
 * Click listener bound to onProvinceClick; swapping it with another BindBank listener changes which
 * action a view triggers.
 */
public final class BindBankProvinceClickListener implements View.OnClickListener {

    private final BindBankActivity activity;

    private BindBankProvinceClickListener(BindBankActivity activity) {

        this.activity = activity;
    }

    public static View.OnClickListener create(BindBankActivity activity) {

        return new BindBankProvinceClickListener(activity);
    }

    @Override
    public void onClick(View v) {

        BindBankActivity.onProvinceClick(activity, v);
    }
}
