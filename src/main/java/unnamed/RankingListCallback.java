/*
 * Rx callback that passes each emitted top-user list, with the captured fragment, to
 * RankingFragment.invokeRenderTopUsers.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import rx.functions.Action1;

public final class RankingListCallback implements Action1 {
  private final RankingFragment fragment;

  private RankingListCallback(RankingFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object o) {
    // Values that are not a PBPwTopUserList throw ClassCastException here.
    RankingFragment.invokeRenderTopUsers(fragment, (PBPwTopUserList) o);
  }

  public static Action1 create(RankingFragment fragment) {
    return new RankingListCallback(fragment);
  }
}
