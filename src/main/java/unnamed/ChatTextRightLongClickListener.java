package unnamed;

import android.view.View;

/**
 * Long-click listener for one TextRightHolder; the boolean from onLongClick decides whether the
 * long click is consumed.
 */
final class ChatTextRightLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.TextRightHolder outer;

    private ChatTextRightLongClickListener(ChatHolders.TextRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.TextRightHolder outer) {
        return new ChatTextRightLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
