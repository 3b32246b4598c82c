/*
 * Rx callback bound to one personal quiz fragment: each emitted value is cast to a user quiz list
 * and passed, with the fragment, to the static show-list dispatcher.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groups.activity.win.PersonalQuizDetailFragment;
import com.braviro.bobo.protocol.quiz.PBWinUserQuizList;

public final class PersonalQuizListAction implements Action1 {
  private final PersonalQuizDetailFragment fragment;

  private PersonalQuizListAction(PersonalQuizDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(PersonalQuizDetailFragment fragment) {
    return new PersonalQuizListAction(fragment);
  }

  @Override
  public void call(Object value) {
    // A value of any other type fails this cast with a ClassCastException.
    PersonalQuizDetailFragment.dispatchShowList(fragment, (PBWinUserQuizList) value);
  }
}
