/*
 * Rx success callback that pairs a list captured at creation with the list delivered by the
 * response, and passes both, with the fragment, to the concede-points fragment's static load
 * handler.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.live.activity.filter.ConcedePointsFilterFragment;

import java.util.List;

public final class ConcedePointsListAction implements Action1 {
  private final ConcedePointsFilterFragment fragment;

  private final List list;

  private ConcedePointsListAction(ConcedePointsFilterFragment fragment, List list) {
    this.fragment = fragment;
    this.list = list;
  }

  public static Action1 create(ConcedePointsFilterFragment fragment, List list) {
    return new ConcedePointsListAction(fragment, list);
  }

  @Override
  public void call(Object response) {
    // The response is cast to List without a check, so any other emitted type fails here with
    // ClassCastException.
    ConcedePointsFilterFragment.handleHandicapsLoaded(fragment, list, (List) response);
  }
}
