/*
 * Pairs a target with one match, so running the task calls the target class's static
 * startLiveServiceFor with both. The match is fixed when create is called.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.win.WinQuizActivity$3;
import com.braviro.bobo.protocol.match.PBMatch;

public final class WinQuizMatchRunnable implements Runnable {
  private final WinQuizActivity$3 target;

  private final PBMatch match;

  private WinQuizMatchRunnable(WinQuizActivity$3 target, PBMatch match) {
    this.target = target;
    this.match = match;
  }

  public static Runnable create(WinQuizActivity$3 target, PBMatch match) {
    return new WinQuizMatchRunnable(target, match);
  }

  @Override
  public void run() {
    WinQuizActivity$3.startLiveServiceFor(target, match);
  }
}
