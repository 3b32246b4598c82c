package unnamed;

import android.view.View;

/**
 * Click listener for one RedPackRightHolder; each holder needs its own instance because it
 * captures that holder.
 */
final class BadgeClickListener implements View.OnClickListener {

    private final ChatHolders.RedPackRightHolder outer;

    private BadgeClickListener(ChatHolders.RedPackRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnClickListener create(ChatHolders.RedPackRightHolder outer) {
        return new BadgeClickListener(outer);
    }

    @Override
    public void onClick(View view) {
        outer.onRedPackClick(view);
    }
}
