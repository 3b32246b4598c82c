/*
 * Runnable that writes one ad list into the database cache under the given key, so AdManager can
 * hand the write to an IO thread.
 */
package unnamed;

import java.util.List;

final class AdCacheTask implements Runnable {

  private final String key;
  private final List adList;

  private AdCacheTask(String key, List adList) {
    this.key = key;
    this.adList = adList;
  }

  public static Runnable create(String key, List adList) {
    return new AdCacheTask(key, adList);
  }

  @Override
  public void run() {
    AdManager.putAdListCache(key, adList);
  }
}
