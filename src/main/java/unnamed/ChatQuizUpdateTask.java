/*
 * Defers ChatFragmentQuizCallback.dispatchUpdateQuiz so it can be posted or scheduled as a plain
 * Runnable. The owner is captured once, so every run acts on that same owner.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragmentQuizCallback;

/**
 * Runnable that calls ChatFragmentQuizCallback.dispatchUpdateQuiz on the owner captured at creation.
 */
public final class ChatQuizUpdateTask implements Runnable {
   private final ChatFragmentQuizCallback owner;

   private ChatQuizUpdateTask(ChatFragmentQuizCallback owner) {
      this.owner = owner;
   }

   public static Runnable create(ChatFragmentQuizCallback owner) {
      return new ChatQuizUpdateTask(owner);
   }

   @Override
   public void run() {
      ChatFragmentQuizCallback.dispatchUpdateQuiz(this.owner);
   }
}
