/*
 * Runnable that holds a LocalConfigStore and, when run on the IO scheduler, writes that store's
 * config through persistConfig.
 */
package unnamed;

final class SaveConfigTask implements Runnable {
  private final LocalConfigStore config;

  private SaveConfigTask(LocalConfigStore config) {
    this.config = config;
  }

  public static Runnable create(LocalConfigStore config) {
    return new SaveConfigTask(config);
  }

  @Override
  public void run() {
    config.persistConfig();
  }
}
