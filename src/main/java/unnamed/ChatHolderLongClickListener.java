/*
 * Forwards a long click to the BaseHolder given to create, returning its onLongClick result so
 * that holder decides whether the event is consumed.
 */
package unnamed;

import android.view.View;

final class ChatHolderLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.BaseHolder outer;

    private ChatHolderLongClickListener(ChatHolders.BaseHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.BaseHolder outer) {
        return new ChatHolderLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
