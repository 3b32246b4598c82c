/*
 * Forwards a long click on a view to the GiftRightHolder's onLongClick. That method's boolean
 * tells Android whether the long click was consumed.
 */
package unnamed;

import android.view.View;

final class ChatGiftRightLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.GiftRightHolder outer;

    private ChatGiftRightLongClickListener(ChatHolders.GiftRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.GiftRightHolder outer) {
        return new ChatGiftRightLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
