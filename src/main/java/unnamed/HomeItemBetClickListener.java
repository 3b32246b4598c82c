/*
 * Holds its two targets in final fields and acts only through a static call, so it keeps both
 * alive while it is attached.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.kingpan.activity.home.KingPanHomeFragment$11;

/**
 * Binds one KingPanHomeFragment$11 to one GroupItem3. Clicks go to dispatchBetClick with both and
 * the view.
 */
public final class HomeItemBetClickListener implements View.OnClickListener {
    private final KingPanHomeFragment$11 listener;
    private final GroupItem3 item;

    private HomeItemBetClickListener(KingPanHomeFragment$11 listener, GroupItem3 item) {
        this.listener = listener;
        this.item = item;
    }

    public static View.OnClickListener of(KingPanHomeFragment$11 listener, GroupItem3 item) {
        return new HomeItemBetClickListener(listener, item);
    }

    @Override
    public void onClick(View view) {
        // The item cannot change after of, so a recycled row needs a fresh listener to act on its
        // new item.
        KingPanHomeFragment$11.dispatchBetClick(this.listener, this.item, view);
    }
}
