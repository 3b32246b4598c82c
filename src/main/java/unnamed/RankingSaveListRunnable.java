/*
 * Runnable that captures a RankingFragment$5 and a top-user list when created, then passes both to
 * RankingFragment$5.invokeSaveList when run.
 */
package unnamed;

import com.braviro.bobo.modules.kingpan.activity.ranking.RankingFragment$5;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;

public final class RankingSaveListRunnable implements Runnable {
  private final RankingFragment$5 fragment;
  private final PBPwTopUserList list;

  private RankingSaveListRunnable(RankingFragment$5 fragment, PBPwTopUserList list) {
    this.fragment = fragment;
    // The list is held by reference, so any change made to it before run is what gets passed on.
    this.list = list;
  }

  @Override
  public void run() {
    RankingFragment$5.invokeSaveList(fragment, list);
  }

  public static Runnable create(RankingFragment$5 fragment, PBPwTopUserList list) {
    return new RankingSaveListRunnable(fragment, list);
  }
}
