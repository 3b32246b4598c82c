package unnamed;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * A RecyclerView item animator that runs no change animation, so a redrawn row does not flash.
 */
public class NoAnimationItemAnimator extends DefaultItemAnimator {
    public NoAnimationItemAnimator() {
        setSupportsChangeAnimations(false);
        setChangeDuration(0);
        setAddDuration(0);
        setRemoveDuration(0);
        setMoveDuration(0);
    }
}
