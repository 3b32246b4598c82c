package unnamed;

import android.view.View;

/**
 * Long-click listener for one ImageRightHolder; the boolean from access$1800 decides whether the
 * long click is consumed.
 */
final class FooterLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.ImageRightHolder outer;

    private FooterLongClickListener(ChatHolders.ImageRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.ImageRightHolder outer) {
        return new FooterLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return ChatHolders.ImageRightHolder.access$1800(outer, view);
    }
}
