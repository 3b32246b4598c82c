package unnamed;

import android.view.View;

/**
 * Long-click listener for one VoiceRightHolder; the boolean from onLongClick decides whether the
 * long click is consumed.
 */
final class PollLongClickListener implements View.OnLongClickListener {

    private final ChatHolders.VoiceRightHolder outer;

    private PollLongClickListener(ChatHolders.VoiceRightHolder outer) {
        this.outer = outer;
    }

    public static View.OnLongClickListener create(ChatHolders.VoiceRightHolder outer) {
        return new PollLongClickListener(outer);
    }

    @Override
    public boolean onLongClick(View view) {
        return outer.onLongClick(view);
    }
}
