/*
 * Runnable that calls execute on the VoiceRightClickListener captured by create, so that call can
 * go wherever a Runnable is accepted.
 */
package unnamed;

final class ChatVoiceRightTaskRunnable implements Runnable {

    private final ChatHolders.VoiceRightHolder.VoiceRightClickListener target;

    private ChatVoiceRightTaskRunnable(ChatHolders.VoiceRightHolder.VoiceRightClickListener target) {
        this.target = target;
    }

    public static Runnable create(ChatHolders.VoiceRightHolder.VoiceRightClickListener target) {
        return new ChatVoiceRightTaskRunnable(target);
    }

    @Override
    public void run() {
        target.execute();
    }
}
