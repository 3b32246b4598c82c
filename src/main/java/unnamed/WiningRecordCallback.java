/*
 * Rx callback that passes each emitted month value, with the captured activity, to
 * WiningRecordActivity.forwardMonthSelected.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.WiningRecordActivity;
import rx.functions.Action1;

public final class WiningRecordCallback implements Action1 {
  private final WiningRecordActivity activity;

  private WiningRecordCallback(WiningRecordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Object o) {
    // A value that is not an Integer throws ClassCastException.
    WiningRecordActivity.forwardMonthSelected(activity, (Integer) o);
  }

  public static Action1 create(WiningRecordActivity activity) {
    return new WiningRecordCallback(activity);
  }
}
