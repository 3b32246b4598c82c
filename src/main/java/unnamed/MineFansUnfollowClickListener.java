/*
 * Ties a click to one GroupItem3 fixed at creation and calls MineFansActivity$1.onUnfollowClick
 * with holder, item and view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity$1;

public final class MineFansUnfollowClickListener implements View.OnClickListener {

    private final MineFansActivity$1 holder;

    private final GroupItem3 item;

    private MineFansUnfollowClickListener(MineFansActivity$1 holder, GroupItem3 item) {

        this.holder = holder;

        this.item = item;
    }

    /**
     * Builds one listener per item, and reusing a listener on another row would still act on the
     * item given here.
     */
    public static View.OnClickListener create(MineFansActivity$1 holder, GroupItem3 item) {

        return new MineFansUnfollowClickListener(holder, item);
    }

    @Override
    public void onClick(View v) {

        MineFansActivity$1.onUnfollowClick(holder, item, v);
    }
}
