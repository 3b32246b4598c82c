/*
 * Holds the logged-in user in memory and keeps it in BasicDb, plus per-user values such as video
 * volume, the fans list and notice flags in UserDb. The constructor restores the user, preferring
 * the encrypted record over a plain proto record. storeUser swaps the in-memory user at once and
 * hands the encrypted write to a background StoreUserTask, while clearUser drops both. Many
 * getters read fields of the current user's builder, so isLoggedIn() tells whether they have data.
 * The ConfigManager supplies gift types and the default audio volume.
 */
package unnamed;

import com.braviro.bobo.protocol.gift.PBGiftInfo;
import com.braviro.bobo.protocol.order.PBChargeCoinConfirmReq;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.protocol.user.PBWinUserList;

import java.util.List;

public class UserSession {
  private PBChargeCoinConfirmReq.Builder confirmBuilder;
  /**
   * Null means logged out; isLoggedIn and the id getters test it. The field initializer runs
   * before the constructor body, so the user loaded there is kept.
   */
  private WinUserWrapper currentUser = null;
  private final ConfigManager appConfig;

  public UserSession(ConfigManager appConfig) {
    // Runs before appConfig is assigned, so loading must not need the config.
    loadStoredUser();
    this.appConfig = appConfig;
  }

  /**
   * Accepts lengths 2 through 10 inclusive, as measured by FormatUtils.length: 1 fails, 2 and 10
   * pass, 11 fails.
   */
  public static boolean isValidLevel(String level) {
    int length = FormatUtils.length(level);
    return length <= 10 && length >= 2;
  }

  /**
   * Accepts 6 to 16 characters inclusive; a null password throws.
   */
  public static boolean isValidPassword(String password) {
    return password.length() <= 16 && password.length() >= 6;
  }

  /**
   * True for any length other than 15 or 18, so a length of 17 gives true and 18 gives false.
   */
  public static boolean isNotIdCardLength(String id) {
    return (id.length() != 15) && (id.length() != 18);
  }

  public String getUserId() {
    return getCurrentUser() == null ? null : getCurrentUser().getBuilder().userId;
  }

  public String getLoginSessionId() {
    return getCurrentUser() == null ? null : getCurrentUser().getBuilder().loginSessionId;
  }

  public boolean isSameUserId(String userId) {
    return StringUtils.isEqual(userId, getUserId());
  }

  public boolean isSameUser(String userId) {
    return StringUtils.isEqual(userId, getUserId());
  }

  public boolean isLoggedIn() {
    return getCurrentUser() != null;
  }

  public WinUserWrapper getCurrentUser() {
    return currentUser;
  }

  public PBWinUser getCurrentUserProto() {
    return getCurrentUser() == null ? null : getCurrentUser().getData();
  }

  public PBWinUser getUserCopy() {
    return WinUserWrapper.copyUser(getCurrentUserProto());
  }

  /**
   * Returns the user and also sets currentUser; when neither record exists, both stay null and the
   * session starts logged out.
   */
  private WinUserWrapper loadStoredUser() {
    WinUserWrapper user = null;

    // 获取加密存储的用户
    PBWinUser userEncrypted = TeaMessageCodec.decodeWinUser(BasicDb.getInstance().getBytes("key_encrypted_user"));
    Logger.logDebug("<loadUser> userEncrypted:%s", userEncrypted == null ? null : userEncrypted.userId);
    if (userEncrypted != null) {
      user = currentUser = new WinUserWrapper(userEncrypted);
    } else {
      // 读取未加密存储的用户信息
      PBWinUser userExposed = BasicDb.getInstance().getProto("KEY_LOCAL_USER_INFO", PBWinUser.class);
      Logger.logDebug("<loadUser> userExposed=%s", userExposed == null ? null : userExposed.userId);
      if (userExposed != null) {
        user = currentUser = new WinUserWrapper(userExposed);
      }
    }

    return user;
  }

  public void storeUser(PBWinUser user) {
    // Null users and users with an empty id are ignored. The in-memory user changes before the
    // disk write runs, so reads right after this call see the new user even if the write has not
    // finished.
    if (user == null || StringUtils.isEmpty(user.userId)) return;
    Logger.logDebug("storeUser :%s", user.userId);
    currentUser = new WinUserWrapper(user);
    ThreadUtils.submit(StoreUserTask.create(this, user));
  }

  void saveUser(PBWinUser user) {
    saveEncryptedUser(user);
  }

  public void saveEncryptedUser(PBWinUser user) {
    if (user == null) return;
    BasicDb.getInstance().putBytes("key_encrypted_user", TeaMessageCodec.encodeWinUser(user));
  }

  public void clearUser() {
    currentUser = null;
    // Removes both key_encrypted_user and any KEY_LOCAL_USER_INFO record.
    BasicDb.getInstance().remove("key_encrypted_user");
    BasicDb.getInstance().remove("KEY_LOCAL_USER_INFO");
  }

  /**
   * Copies each matching unit into the giftAmount of the entries from getGiftTypes, comparing type
   * values as ints: an entry of type 3 with an info of type 3 and unit 50 gets amount 50. With
   * several matches the last one wins, and a null list leaves every amount as it was.
   */
  public List<GiftEntity> applyGiftUnits(List<PBGiftInfo> giftInfoList) {
    List<GiftEntity> data = appConfig.getGiftTypes();
    for (int i = 0; i < data.size(); i++) {
      if (giftInfoList != null) {
        for (PBGiftInfo info : giftInfoList) {
          if ((long) data.get(i).giftType.type.intValue() == info.type.intValue()) {
            data.get(i).giftAmount = info.unit;
            data.set(i, data.get(i));
          }
        }
      }
    }
    return data;
  }

  public void setVideoDanmukuEnabled(boolean enable) {
    UserDb.getInstance().putBoolean("video_danmuku_enable", enable);
  }

  public boolean isVideoDanmukuEnabled() {
    return UserDb.getInstance().getBoolean("video_danmuku_enable", true);
  }

  public void saveUserPersonInfo(String userName, String userId, PBWinUser winUser) {
    String key = String.format("user_person_info_%s_%s", userName, userId);
    UserDb.getInstance().putProto(key, winUser);
  }

  public PBWinUser getUserPersonInfo(String userName, String userId) {
    String key = String.format("user_person_info_%s_%s", userName, userId);
    return UserDb.getInstance().getProto(key, PBWinUser.class);
  }

  public PBChargeCoinConfirmReq.Builder getConfirmBuilder() {
    return confirmBuilder;
  }

  public void setConfirmBuilder(PBChargeCoinConfirmReq.Builder confirmBuilder) {
    this.confirmBuilder = confirmBuilder;
  }

  /**
   * Needs a logged-in user, since getCurrentUser() is dereferenced without a null check;
   * getWinCoins has the same precondition.
   */
  public boolean isLocked() {
    return NullSafe.toBoolean(getCurrentUser().getBuilder().isLock);
  }

  public void saveVideoVolume(float videoVolume) {
    Logger.logDebug("call saveUserVideoVolume(): videoVolume = [%s]", videoVolume);
    UserDb.getInstance().putString("USER_VIDEO_VOLOME", "" + videoVolume);
  }

  /** Keeps the chat server URL in use, e.g. for the live chat screen opened from a notification. */
  public void saveCurrentServer() {
    UserDb.getInstance().putString("KEY_CURRENT_SERVER", RemoteConfig.getChatServerUrl());
  }

  public void initVideoVolume() {
    VideoConfig.initialVideoVolume = loadVideoVolume();
    Logger.logDebug("VideoConfig.initialVideoVolume:%s", VideoConfig.initialVideoVolume);
  }

  /**
   * A cached value of zero or more wins, e.g. a stored 0.5 returns 0.5. Otherwise the config's
   * audioLiveVolumePercent is used, and a zero there becomes 0.10.
   */
  public float loadVideoVolume() {
    // 读取cache
    String videoVolume = UserDb.getInstance().getString("USER_VIDEO_VOLOME");
    Logger.logDebug("query cache VideoVolume:%s", videoVolume);
    if (StringUtils.isNotEmpty(videoVolume)) {
      float parseVideoVolume = ObjectUtils.parseFloat(videoVolume);
      if (parseVideoVolume >= 0) {
        return parseVideoVolume;
      }
    }
    float volume = NullSafe.toFloat(appConfig.getBasicConfig().audioLiveVolumePercent);
    if (volume == 0) {
      volume = 0.10f;
    }
    return volume;
  }

  public long getWinCoins() {
    return NullSafe.toLong(getCurrentUser().getBuilder().winCoins);
  }

  public void setNoticeGroupMsg(boolean isEnable) {
    UserDb.getInstance().putBoolean("key_notice_group_msg", isEnable);
  }

  /**
   * Passes null as the default, so callers must handle a null Boolean.
   */
  public Boolean isNoticeGroupMsg() {
    return UserDb.getInstance().getBoolean("key_notice_group_msg", (Boolean) null);
  }

  /**
   * The key embeds getUserId(); with no user, String.format writes "null" into it, so every save
   * made while logged out shares one key.
   */
  public void saveFansList(PBWinUserList fansList) {
    String key = String.format("KEY_FANS_LIST_%s", getUserId());
    UserDb.getInstance().putProto(key, fansList);
  }

  public PBWinUserList getFansList() {
    String key = String.format("KEY_FANS_LIST_%s", getUserId());
    return UserDb.getInstance().getProto(key, PBWinUserList.class);
  }
}
