/*
 * Rx success callback that pairs a list captured at creation with the list delivered by the
 * response, and passes both, with the fragment, to the fragment's static load handler.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.filter.BigSmallFilterFragment;

import java.util.List;

public final class BigSmallListAction implements Action1 {
  private final BigSmallFilterFragment fragment;

  private final List list;

  private BigSmallListAction(BigSmallFilterFragment fragment, List list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static Action1 create(BigSmallFilterFragment fragment, List list) {
    return new BigSmallListAction(fragment, list);
  }

  @Override
  public void call(Object response) {
    // The response is cast to List without a check; any other emitted type fails here with
    // ClassCastException.
    BigSmallFilterFragment.handleHandicapsLoaded(fragment, list, (List) response);
  }
}
