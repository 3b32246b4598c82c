package unnamed;

import android.view.View;

/**
 * Long-click listener for one GiftRightHolder; its boolean result tells Android whether the long
 * click was consumed.
 */
final class TimerLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.GiftRightHolder outer;

    private TimerLongClickListener(ChatHolders.GiftRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.GiftRightHolder outer) {
        return new TimerLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
