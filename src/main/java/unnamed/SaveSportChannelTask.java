/*
 * Runnable that captures a sport channel and, when run, stores its id through
 * MatchManager.saveSportChannel.
 */
package unnamed;

final class SaveSportChannelTask implements Runnable {
  private final SportChannel sportChannel;

  private SaveSportChannelTask(final SportChannel sportChannel) {
    this.sportChannel = sportChannel;
  }

  public static Runnable create(final SportChannel sportChannel) {
    return new SaveSportChannelTask(sportChannel);
  }

  @Override public void run() {
    MatchManager.saveSportChannel(sportChannel);
  }
}
