/*
 * Forwards a long click on a view to the GiftLeftHolder's onLongClick. That method's boolean tells
 * Android whether the long click was consumed.
 */
package unnamed;

import android.view.View;

final class ChatGiftLeftLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.GiftLeftHolder outer;

    private ChatGiftLeftLongClickListener(ChatHolders.GiftLeftHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.GiftLeftHolder outer) {
        return new ChatGiftLeftLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
