/*
 * Runnable holding a storage key, in the field named route, and a load-time string, which it
 * writes through MatchInfoHelper.storeInfoTime when run.
 */
package unnamed;

final class SaveMatchInfoTimeTask implements Runnable {
  private final String route;
  private final String time;

  private SaveMatchInfoTimeTask(final String route, final String time) {
    this.route = route;
    this.time = time;
  }

  public static Runnable create(final String route, final String time) {
    return new SaveMatchInfoTimeTask(route, time);
  }

  @Override public void run() {
    MatchInfoHelper.storeInfoTime(route, time);
  }
}
