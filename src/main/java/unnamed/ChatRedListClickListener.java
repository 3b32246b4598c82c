package unnamed;

import android.view.View;

/**
 * Click listener bound to one RedListHolder; the holder and the clicked view both go to
 * onRedListClick.
 */
final class ChatRedListClickListener implements View.OnClickListener {

    private final ChatHolders.RedListHolder outer;

    private ChatRedListClickListener(ChatHolders.RedListHolder outer) {
        this.outer = outer;
    }

    public static View.OnClickListener create(ChatHolders.RedListHolder outer) {
        return new ChatRedListClickListener(outer);
    }

    @Override
    public void onClick(View view) {
        // static accessor invoked through a null-typed reference
        outer.onRedListClick(view);
    }
}
