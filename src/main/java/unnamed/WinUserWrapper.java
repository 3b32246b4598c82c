/*
 * Wraps a PBWinUser in the generic entity base and offers static helpers that build trimmed copies
 * of a user proto.
 */
package unnamed;

import com.braviro.bobo.protocol.user.PBWinUser;

public class WinUserWrapper extends CommonEntityObject<PBWinUser, PBWinUser.Builder> {
  public WinUserWrapper(PBWinUser entity) {
    super(entity);
  }

  /**
   * Copies only profile fields, so values such as loginSessionId and winCoins are left out of the
   * copy; role and isSuper pass through NullSafe before being set. A null user gives null.
   */
  public static PBWinUser copyUser(PBWinUser user) {
    if (user == null) {
      return null;
    }
    return new PBWinUser.Builder()
        .userId(user.userId)
        .userName(user.userName)
        .avatar(user.avatar)
        .pride(user.pride)
        .prideMedal(user.prideMedal)
        .upMedal(user.upMedal)
        .upReceived(user.upReceived)
        .role(NullSafe.toInt(user.role))
        .isSuper(NullSafe.toBoolean(user.isSuper))
        .build();
  }

  /**
   * Keeps just the id and the name; a null user gives null.
   */
  public static PBWinUser copyBasicUser(PBWinUser user) {
    if (user == null) {
      return null;
    }
    return new PBWinUser.Builder()
        .userId(user.userId)
        .userName(user.userName)
        .build();
  }

  @Override public Class<PBWinUser> getMessageClass() {
    return PBWinUser.class;
  }

  @Override public Class<PBWinUser.Builder> getBuilderClass() {
    return PBWinUser.Builder.class;
  }
}
