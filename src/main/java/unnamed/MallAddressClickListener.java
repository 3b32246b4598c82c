/*
 * Click listener bound to one MallAddressActivity. Each click forwards the activity and the tapped
 * view to MallAddressActivity.handleRegionClick, so the handler receives which view was tapped.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.mall.MallAddressActivity;

public final class MallAddressClickListener implements View.OnClickListener {
    private final MallAddressActivity activity;

    private MallAddressClickListener(MallAddressActivity mallAddressActivity) {
        this.activity = mallAddressActivity;
    }

    public static View.OnClickListener create(MallAddressActivity mallAddressActivity) {
        return new MallAddressClickListener(mallAddressActivity);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        MallAddressActivity.handleRegionClick(this.activity, view);
    }
}
