package unnamed;

import android.view.View;

/**
 * Long-click listener for one VoiceLeftHolder; the boolean from onLongClick decides whether the
 * long click is consumed.
 */
final class ChatVoiceLeftLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.VoiceLeftHolder outer;

    private ChatVoiceLeftLongClickListener(ChatHolders.VoiceLeftHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.VoiceLeftHolder outer) {
        return new ChatVoiceLeftLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
