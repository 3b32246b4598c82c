/*
 * One shared, stateless Rx callback that hands each emitted value to the personal quiz fragment's
 * static error-logging dispatcher.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groups.activity.win.PersonalQuizDetailFragment;

public final class PersonalQuizErrorAction implements Action1 {
  private static final PersonalQuizErrorAction INSTANCE = new PersonalQuizErrorAction();

  private PersonalQuizErrorAction() {
  }

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object value) {
    // The value is cast to Throwable, so this action suits only error callbacks.
    PersonalQuizDetailFragment.dispatchLogError((Throwable) value);
  }
}
