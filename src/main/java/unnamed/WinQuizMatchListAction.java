/*
 * RxJava action that captures a WinQuizMatchFragment$2 instance and one match-list response when
 * it is created. Each call passes both to the static showMatches, along with the emitted object
 * cast to a raw List. The response is fixed per instance, so each new response needs a new action.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment$2;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp;

import java.util.List;
import rx.functions.Action1;

public final class WinQuizMatchListAction implements Action1 {
  private final WinQuizMatchFragment$2 listener;
  private final PBWinQuizListQuizMatchRsp rsp;

  private WinQuizMatchListAction(WinQuizMatchFragment$2 listener, PBWinQuizListQuizMatchRsp rsp) {
    this.listener = listener;
    this.rsp = rsp;
  }

  public static Action1 create(WinQuizMatchFragment$2 listener, PBWinQuizListQuizMatchRsp rsp) {
    return new WinQuizMatchListAction(listener, rsp);
  }

  @Override
  public void call(Object matches) {
    WinQuizMatchFragment$2.showMatches(this.listener, this.rsp, (List) matches);
  }
}
