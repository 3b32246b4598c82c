/*
 * Runnable holding a storage key, in the field named route, and match-info text, which it writes
 * through MatchInfoHelper.storeMatchInfo when run.
 */
package unnamed;

final class SaveMatchInfoTask implements Runnable {
  private final String route;
  private final String info;

  private SaveMatchInfoTask(final String route, final String info) {
    this.route = route;
    this.info = info;
  }

  public static Runnable create(final String route, final String info) {
    return new SaveMatchInfoTask(route, info);
  }

  @Override public void run() {
    MatchInfoHelper.storeMatchInfo(route, info);
  }
}
