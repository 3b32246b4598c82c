/*
 * Runnable that, when run, makes the given MatchManager save its pinned match ids for the given
 * sport type; the ids are copied at run time, not at creation.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBSportType;

final class SaveTopMatchesTask implements Runnable {
  private final MatchManager manager;
  private final PBSportType type;

  private SaveTopMatchesTask(final MatchManager manager, final PBSportType type) {
    this.manager = manager;
    this.type = type;
  }

  public static Runnable create(final MatchManager manager, final PBSportType type) {
    return new SaveTopMatchesTask(manager, type);
  }

  @Override public void run() {
    manager.saveTopMatches(type);
  }
}
