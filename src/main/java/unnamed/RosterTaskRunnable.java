package unnamed;

/**
 * Wraps VoiceLeftClickListener.execute so it can be handed to anything that accepts a plain
 * Runnable.
 */
final class RosterTaskRunnable implements Runnable {

    private final ChatHolders.VoiceLeftHolder.VoiceLeftClickListener target;

    private RosterTaskRunnable(ChatHolders.VoiceLeftHolder.VoiceLeftClickListener target) {
        this.target = target;
    }

    public static Runnable create(ChatHolders.VoiceLeftHolder.VoiceLeftClickListener target) {
        return new RosterTaskRunnable(target);
    }

    @Override
    public void run() {
        target.execute();
    }
}
