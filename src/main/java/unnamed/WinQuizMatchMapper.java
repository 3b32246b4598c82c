/*
 * RxJava Func1 bound to one WinQuizMatchFragment$2 instance; it casts each input to PBMatch and
 * returns whatever isLeagueSelected yields for that match, so any non-PBMatch input throws
 * ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizMatchFragment$2;
import com.braviro.bobo.protocol.match.PBMatch;
import rx.functions.Func1;

public final class WinQuizMatchMapper implements Func1 {
  private final WinQuizMatchFragment$2 listener;

  private WinQuizMatchMapper(WinQuizMatchFragment$2 listener) {
    this.listener = listener;
  }

  public static Func1 create(WinQuizMatchFragment$2 listener) {
    return new WinQuizMatchMapper(listener);
  }

  @Override
  public Object call(Object match) {
    return WinQuizMatchFragment$2.isLeagueSelected(this.listener, (PBMatch) match);
  }
}
