/*
 * Forwards a long click to the ImageLeftHolder's onImageLongPress. The boolean that method returns
 * tells Android whether the long click was consumed.
 */
package unnamed;

import android.view.View;

final class ChatImageLeftLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.ImageLeftHolder outer;

    private ChatImageLeftLongClickListener(ChatHolders.ImageLeftHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.ImageLeftHolder outer) {
        return new ChatImageLeftLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onImageLongPress(view);
    }
}
