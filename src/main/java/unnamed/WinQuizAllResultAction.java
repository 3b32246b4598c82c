/*
 * Rx callback that casts each emitted value to a sport channel and passes it, with the captured
 * all-quizzes activity, to the static type-selection dispatcher.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groups.activity.win.WinQuizAllActivity;

public final class WinQuizAllResultAction implements Action1 {
  private final WinQuizAllActivity activity;

  private WinQuizAllResultAction(WinQuizAllActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(WinQuizAllActivity activity) {
    return new WinQuizAllResultAction(activity);
  }

  @Override
  public void call(Object value) {
    WinQuizAllActivity.dispatchSelectType(activity, (SportChannel) value);
  }
}
