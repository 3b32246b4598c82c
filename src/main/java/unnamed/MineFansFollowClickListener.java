/*
 * Ties a click to one GroupItem3 fixed at creation, so each row needs its own listener, and the
 * click calls MineFansActivity$1.onFollowClick with holder, item and view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.fans.MineFansActivity$1;

public final class MineFansFollowClickListener implements View.OnClickListener {

    private final MineFansActivity$1 holder;

    /**
     * Final, so a listener cannot be moved to another item after creation.
     */
    private final GroupItem3 item;

    private MineFansFollowClickListener(MineFansActivity$1 holder, GroupItem3 item) {

        this.holder = holder;

        this.item = item;
    }

    public static View.OnClickListener create(MineFansActivity$1 holder, GroupItem3 item) {

        return new MineFansFollowClickListener(holder, item);
    }

    @Override
    public void onClick(View v) {

        MineFansActivity$1.onFollowClick(holder, item, v);
    }
}
