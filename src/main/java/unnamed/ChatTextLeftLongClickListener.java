package unnamed;

import android.view.View;

/**
 * Long-click listener for one TextLeftHolder; the boolean from onLongClick decides whether the
 * long click is consumed.
 */
final class ChatTextLeftLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.TextLeftHolder outer;

    private ChatTextLeftLongClickListener(ChatHolders.TextLeftHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.TextLeftHolder outer) {
        return new ChatTextLeftLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
