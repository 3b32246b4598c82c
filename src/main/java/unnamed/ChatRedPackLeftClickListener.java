/*
 * Click listener bound to one RedPackLeftHolder. Each click passes the clicked view to that
 * holder's onRedPackClick, and create is the only way to build one.
 */
package unnamed;

import android.view.View;

final class ChatRedPackLeftClickListener implements View.OnClickListener {

    private final ChatHolders.RedPackLeftHolder outer;

    private ChatRedPackLeftClickListener(ChatHolders.RedPackLeftHolder outer) {
        this.outer = outer;
    }

    public static View.OnClickListener create(ChatHolders.RedPackLeftHolder outer) {
        return new ChatRedPackLeftClickListener(outer);
    }

    @Override
    public void onClick(View view) {
        outer.onRedPackClick(view);
    }
}
