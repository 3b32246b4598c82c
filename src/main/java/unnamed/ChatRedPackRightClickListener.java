/*
 * Click listener bound to one RedPackRightHolder. Each click passes the clicked view to that
 * holder's onRedPackClick, and create is the only way to build one.
 */
package unnamed;

import android.view.View;

final class ChatRedPackRightClickListener implements View.OnClickListener {

    private final ChatHolders.RedPackRightHolder outer;

    private ChatRedPackRightClickListener(ChatHolders.RedPackRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnClickListener create(ChatHolders.RedPackRightHolder outer) {
        return new ChatRedPackRightClickListener(outer);
    }

    @Override
    public void onClick(View view) {
        outer.onRedPackClick(view);
    }
}
