/*
 * Captures one user quiz list, so running the task later hands it to the history callback's static
 * save dispatcher; the field holds the same list object given to create.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.PersonalQuizDetailFragment;
import com.braviro.bobo.protocol.quiz.PBWinUserQuizList;

public final class PersonalQuizListRunnable implements Runnable {
  private final PBWinUserQuizList list;

  private PersonalQuizListRunnable(PBWinUserQuizList list) {
    this.list = list;
  }

  public static Runnable create(PBWinUserQuizList list) {
    return new PersonalQuizListRunnable(list);
  }

  @Override
  public void run() {
    PersonalQuizDetailFragment.QuizHistoryCallback.dispatchSaveQuizList(list);
  }
}
