package unnamed;

import android.view.View;

/**
 * Long-click listener for one VoiceRightHolder; the boolean from onLongClick decides whether the
 * long click is consumed.
 */
final class ChatVoiceRightLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.VoiceRightHolder outer;

    private ChatVoiceRightLongClickListener(ChatHolders.VoiceRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.VoiceRightHolder outer) {
        return new ChatVoiceRightLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
