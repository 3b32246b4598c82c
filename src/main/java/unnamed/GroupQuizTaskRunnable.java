/*
 * Wraps a GroupChatMessage in a Runnable whose run calls the static GroupQuizActivity.sendChat
 * with it; only the message is held, no activity instance.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.quiz.GroupQuizActivity;

public final class GroupQuizTaskRunnable implements Runnable {
  private final GroupChatMessage quizLoader;

  private GroupQuizTaskRunnable(GroupChatMessage quizLoader) {this.quizLoader = quizLoader;}

  public static Runnable create(GroupChatMessage quizLoader) {
    return new GroupQuizTaskRunnable(quizLoader);
  }

  @Override
  public void run() {
    GroupQuizActivity.sendChat(quizLoader);
  }
}
