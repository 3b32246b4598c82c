/*
 * Runnable that calls execute on the VoiceLeftClickListener captured by create, so that call can
 * go wherever a Runnable is accepted.
 */
package unnamed;

final class ChatVoiceLeftTaskRunnable implements Runnable {

    private final ChatHolders.VoiceLeftHolder.VoiceLeftClickListener target;

    private ChatVoiceLeftTaskRunnable(ChatHolders.VoiceLeftHolder.VoiceLeftClickListener target) {
        this.target = target;
    }

    public static Runnable create(ChatHolders.VoiceLeftHolder.VoiceLeftClickListener target) {
        return new ChatVoiceLeftTaskRunnable(target);
    }

    @Override
    public void run() {
        target.execute();
    }
}
