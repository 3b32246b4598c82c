package unnamed;

import android.view.View;

/**
 * Long-click listener for one ImageRightHolder; the boolean from onImageLongPress decides whether the
 * long click is consumed.
 */
final class ChatImageRightLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.ImageRightHolder outer;

    private ChatImageRightLongClickListener(ChatHolders.ImageRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.ImageRightHolder outer) {
        return new ChatImageRightLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onImageLongPress(view);
    }
}
