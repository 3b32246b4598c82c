/*
 * Runnable that captures a session and a user proto, so storeUser can move the encrypted disk
 * write off the calling thread through saveUser.
 */
package unnamed;

import com.braviro.bobo.protocol.user.PBWinUser;

final class StoreUserTask implements Runnable {
  private final UserSession session;
  private final PBWinUser user;

  private StoreUserTask(UserSession session, PBWinUser user) {
    this.session = session;
    this.user = user;
  }

  public static Runnable create(UserSession session, PBWinUser user) {
    return new StoreUserTask(session, user);
  }

  @Override
  public void run() {
    session.saveUser(user);
  }
}
