/*
 * Keeps the user's local display and alert settings in one protobuf builder, read from UserDb once
 * at construction under a single key. Getters read a builder field and fall back to a default when
 * that field is null. Setters change the builder and then queue SaveConfigTask on the IO
 * scheduler; that task calls persistConfig, which writes the whole built config back under the
 * same key. Location and the local ad flag bypass the builder and go straight to UserDb. The
 * static helpers read remote or app-wide config and hide views.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.common.PBKeyValue;
import com.braviro.bobo.protocol.config.PBUserLocalConfig;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.bobo.protocol.match.PBSportType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalConfigStore {

  /**
   * Single in-memory copy of every builder-backed setting; all getters and setters go through it,
   * and persistConfig builds from it, so a save writes whatever it holds at that moment.
   */
  private PBUserLocalConfig.Builder configBuilder;

  public LocalConfigStore() {
    loadConfig();
  }

  /**
   * Returns a fixed Chinese label for the four handled language types and the constant's name()
   * for any other; a null argument throws on name().
   */
  public static String getLanguageName(PBLanguageType languageType) {
    String languageStr = languageType.name();
    if (languageType == PBLanguageType.MANDARIN) {
      languageStr = "国语";
    } else if (languageType == PBLanguageType.CANTONESE) {
      languageStr = "粤语";
    } else if (languageType == PBLanguageType.HUANG_GUANG) {
      languageStr = "皇冠";
    } else if (languageType == PBLanguageType.ENGLISH) {
      languageStr = "英语";
    }
    return languageStr;
  }

  /**
   * <p/>**************************** 简化 DB 操作 ******************************
   */

  private void loadConfig() {
    // A null result means nothing was stored yet, so an empty builder is used and every getter
    // returns its default.
    PBUserLocalConfig config = UserDb.getInstance().getProto("KEY_USER_LOCAL_CONFIG", PBUserLocalConfig.class);
    if (config == null) {
      configBuilder = new PBUserLocalConfig.Builder();
    } else {
      configBuilder = new PBUserLocalConfig.Builder(config);
    }
  }

  /**
   * Does not write at once: the save runs later on the IO scheduler, so several setters called in
   * a row each queue their own full write.
   */
  private void saveLater() {
    RxThreadUtils.runOnIO(SaveConfigTask.create(this));
  }

  /**
   * Builds from the builder's state when the task runs, not when the setter was called, so each
   * queued save writes the latest values.
   */
  final void persistConfig() {
    PBUserLocalConfig config = configBuilder.build();
    UserDb.getInstance().putProto("KEY_USER_LOCAL_CONFIG", config);
  }

  public boolean isPushMsgEnabled() {
    return NullSafe.toBooleanOrDefault(configBuilder.enablePushMsg, PBUserLocalConfig.DEFAULT_ENABLEPUSHMSG.booleanValue());
  }

  /**
   * 键值对
   */
  public Map<String, String> getKeyValues() {
    // Builds a new map on every call, so changing the result does not change the config;
    // putKeyValue does that. If the stored list holds the same key twice, the later entry wins.
    Map keyValues = new HashMap<String, String>();
    if (configBuilder.keyValues != null) {
      for (PBKeyValue entry : configBuilder.keyValues) {
        keyValues.put(entry.key, entry.value);
      }
    }
    return keyValues;
  }

  /**
   * Rewrites the whole list from the merged map: stored [a=1, b=2] plus put(a, 3) becomes a list
   * holding a=3 and b=2, in HashMap iteration order rather than the order stored before.
   */
  public void putKeyValue(String key, String value) {
    List<PBKeyValue> entries = new ArrayList<>();
    Map<String, String> entryMap = getKeyValues();
    entryMap.put(key, value);
    for (Map.Entry<String, String> entry : entryMap.entrySet()) {
      entries.add(new PBKeyValue.Builder()
          .key(entry.getKey())
          .value(entry.getValue())
          .build());
    }
    Logger.logDebug("PBKeyValue list:%s", entries);
    // Replaces the list as a whole instead of appending, which keeps each key unique.
    configBuilder.keyValues = entries;
    saveLater();
  }

  /**
   * Each on/off setter below follows the same pattern: set one builder field, then queue a full
   * save.
   */
  public void setGoalVoiceEnabled(boolean on) {
    configBuilder.enableGoalVoice(on);
    saveLater();
  }

  public boolean isGoalVoiceEnabled() {
    return NullSafe.toBooleanOrDefault(configBuilder.enableGoalVoice, PBUserLocalConfig.DEFAULT_ENABLEGOALVOICE.booleanValue());
  }

  public void setGoalVibrateEnabled(boolean on) {
    configBuilder.enableGoalVibrate(on);
    saveLater();
  }

  public boolean isGoalVibrateEnabled() {
    return NullSafe.toBooleanOrDefault(configBuilder.enableGoalVibrate, PBUserLocalConfig.DEFAULT_ENABLEGOALVIBRATE.booleanValue());
  }

  public void setGoalPopEnabled(boolean on) {
    configBuilder.enableGoalPop(on);
    saveLater();
  }

  public boolean isGoalPopEnabled() {
    return NullSafe.toBooleanOrDefault(configBuilder.enableGoalPop, PBUserLocalConfig.DEFAULT_ENABLEGOALPOP.booleanValue());
  }

  public void setRedVoiceEnabled(boolean on) {
    configBuilder.enableRedVoice(on);
    saveLater();
  }

  public boolean isRedVoiceEnabled() {
    return NullSafe.toBooleanOrDefault(configBuilder.enableRedVoice, PBUserLocalConfig.DEFAULT_ENABLEREDVOICE.booleanValue());
  }

  public void setRedVibrateEnabled(boolean on) {
    configBuilder.enableRedVibrate(on);
    saveLater();
  }

  public boolean isRedVibrateEnabled() {
    return NullSafe.toBooleanOrDefault(configBuilder.enableRedVibrate, PBUserLocalConfig.DEFAULT_ENABLEREDVIBRATE.booleanValue());
  }

  public void setRedPopEnabled(boolean on) {
    configBuilder.enableRedPop(on);
    saveLater();
  }

  public boolean isRedPopEnabled() {
    return NullSafe.toBooleanOrDefault(configBuilder.enableRedPop, PBUserLocalConfig.DEFAULT_ENABLEREDPOP.booleanValue());
  }

  public void setHomeGoalVoice(int voiceType) {
    configBuilder.homeGoalVoice(voiceType);
    saveLater();
  }

  /**
   * Falls back to the code of NotificationSound.DEFAULT when no sound was chosen; getAwayGoalVoice
   * below does the same for the away side.
   */
  public int getHomeGoalVoice() {
    return NullSafe.toIntOrDefault(configBuilder.homeGoalVoice, NotificationSound.DEFAULT.getCode());
  }

  public void setAwayGoalVoice(int voiceType) {
    configBuilder.awayGoalVoice(voiceType);
    saveLater();
  }

  public int getAwayGoalVoice() {
    return NullSafe.toIntOrDefault(configBuilder.awayGoalVoice, NotificationSound.DEFAULT.getCode());
  }

  public void setOnlyAlertFollow(boolean on) {
    configBuilder.onlyAlertFollow(on);
    saveLater();
  }

  public boolean isOnlyAlertFollow() {
    // Unlike most getters here, this one and the three push-match getters below use a literal true
    // instead of a PBUserLocalConfig default constant.
    return NullSafe.toBooleanOrDefault(configBuilder.onlyAlertFollow, true);
  }

  public void setPushFollowMatchMsg(boolean on) {
    configBuilder.pushFollowMatchMsg(on);
    saveLater();
  }

  public void setPushMatchGoal(boolean on) {
    configBuilder.pushMatchGoal(on);
    saveLater();
  }

  public Boolean isPushMatchGoal() {
    return NullSafe.toBooleanOrDefault(configBuilder.pushMatchGoal, true);
  }

  public void setPushMatchRed(boolean on) {
    configBuilder.pushMatchRed(on);
    saveLater();
  }

  public boolean isPushMatchRed() {
    return NullSafe.toBooleanOrDefault(configBuilder.pushMatchRed, true);
  }

  public void setPushMatchFinish(boolean on) {
    configBuilder.pushMatchFinish(on);
    saveLater();
  }

  public Boolean isPushMatchFinish() {
    return NullSafe.toBooleanOrDefault(configBuilder.pushMatchFinish, true);
  }

  public boolean isPushFollowMatchMsg() {
    return NullSafe.toBooleanOrDefault(configBuilder.pushFollowMatchMsg, PBUserLocalConfig.DEFAULT_PUSHFOLLOWMATCHMSG.booleanValue());
  }

  public void setMatchViewStyle(int matchViewStyle) {
    configBuilder.matchViewStyle(matchViewStyle);
    saveLater();
  }

  public int getMatchViewStyle() {
    return NullSafe.toIntOrDefault(configBuilder.matchViewStyle, PBUserLocalConfig.DEFAULT_MATCHVIEWSTYLE.intValue());
  }

  /**
   * Each view mode keeps its own flag: MODE_HORIZONTAL writes showRqOdds and MODE_VERTICAL writes
   * styleShowRqOdds. Any other mode changes nothing and queues no save, and a null viewMode throws
   * when the switch reads it.
   */
  public void setRqOddsVisible(ViewMode viewMode, boolean visible) {
    switch (viewMode) {
      case MODE_HORIZONTAL:
        configBuilder.showRqOdds(visible);
        saveLater();
        break;
      case MODE_VERTICAL:
        configBuilder.styleShowRqOdds(visible);
        saveLater();
        break;
      default:
        break;
    }
  }

  /**
   * Reads the flag for the given mode and falls back to that flag's own default; any other mode
   * yields false. The Dx and Op pairs below use the same mapping.
   */
  public boolean isRqOddsVisible(ViewMode viewMode) {
    boolean visible = false;
    switch (viewMode) {
      case MODE_HORIZONTAL:
        visible = NullSafe.toBooleanOrDefault(configBuilder.showRqOdds, PBUserLocalConfig.DEFAULT_SHOWRQODDS.booleanValue());
        break;
      case MODE_VERTICAL:
        visible = NullSafe.toBooleanOrDefault(configBuilder.styleShowRqOdds, PBUserLocalConfig.DEFAULT_STYLESHOWRQODDS.booleanValue());
        break;
      default:
        break;
    }
    return visible;
  }

  public void setDxOddsVisible(ViewMode viewMode, boolean visible) {
    switch (viewMode) {
      case MODE_HORIZONTAL:
        configBuilder.showDxOdds(visible);
        saveLater();
        break;
      case MODE_VERTICAL:
        configBuilder.styleShowDxOdds(visible);
        saveLater();
        break;
      default:
        break;
    }
  }

  public boolean isDxOddsVisible(ViewMode viewMode) {
    boolean visible = false;
    switch (viewMode) {
      case MODE_HORIZONTAL:
        visible = NullSafe.toBooleanOrDefault(configBuilder.showDxOdds, PBUserLocalConfig.DEFAULT_SHOWDXODDS.booleanValue());
        break;
      case MODE_VERTICAL:
        visible = NullSafe.toBooleanOrDefault(configBuilder.styleShowDxOdds, PBUserLocalConfig.DEFAULT_STYLESHOWDXODDS.booleanValue());
        break;
      default:
        break;
    }
    return visible;
  }

  public void setOpOddsVisible(ViewMode viewMode, boolean visible) {
    switch (viewMode) {
      case MODE_HORIZONTAL:
        configBuilder.showOpOdds(visible);
        saveLater();
        break;
      case MODE_VERTICAL:
        configBuilder.styleShowOpOdds(visible);
        saveLater();
        break;
      default:
        break;
    }
  }

  public boolean isOpOddsVisible(ViewMode viewMode) {
    boolean visible = false;
    switch (viewMode) {
      case MODE_HORIZONTAL:
        visible = NullSafe.toBooleanOrDefault(configBuilder.showOpOdds, PBUserLocalConfig.DEFAULT_SHOWOPODDS.booleanValue());
        break;
      case MODE_VERTICAL:
        visible = NullSafe.toBooleanOrDefault(configBuilder.styleShowOpOdds, PBUserLocalConfig.DEFAULT_STYLESHOWOPODDS.booleanValue());
        break;
      default:
        break;
    }
    return visible;
  }

  public void setShowYellow(boolean showYellow) {
    configBuilder.showYellow(showYellow);
    saveLater();
  }

  public boolean isShowYellow() {
    return NullSafe.toBooleanOrDefault(configBuilder.showYellow, PBUserLocalConfig.DEFAULT_SHOWYELLOW.booleanValue());
  }

  public void setShowRank(boolean showRank) {
    configBuilder.showRank(showRank);
    saveLater();
  }

  public boolean isShowRank() {
    return NullSafe.toBooleanOrDefault(configBuilder.showRank, PBUserLocalConfig.DEFAULT_SHOWRANK.booleanValue());
  }

  public void setAutoLockScreen(boolean autoLockScreen) {
    configBuilder.autoLockScreen(autoLockScreen);
    saveLater();
  }

  public boolean isAutoLockScreen() {
    return NullSafe.toBooleanOrDefault(configBuilder.autoLockScreen, PBUserLocalConfig.DEFAULT_AUTOLOCKSCREEN.booleanValue());
  }

  public void setTeamNameLanguage(int teamNameLanguage) {
    configBuilder.teamNameLanguage(teamNameLanguage);
    saveLater();
  }

  /**
   * Maps the stored int back to a language type. Null or an unknown value gives MANDARIN. A stored
   * HUANG_GUANG also gives MANDARIN while the match manager's current sport is basketball, and
   * HUANG_GUANG otherwise, so the value passed to the setter is not always what comes back.
   */
  public PBLanguageType getTeamNameLanguage() {
    if (configBuilder.teamNameLanguage == null)
      return PBLanguageType.MANDARIN;
    else if (configBuilder.teamNameLanguage == PBLanguageType.MANDARIN.getValue())
      return PBLanguageType.MANDARIN;
    else if (configBuilder.teamNameLanguage == PBLanguageType.CANTONESE.getValue())
      return PBLanguageType.CANTONESE;
    else if (configBuilder.teamNameLanguage == PBLanguageType.HUANG_GUANG.getValue()) {
      return AppContext.component().matchManager().getSportTypeValue() == PBSportType.BASKETBALL_MATCH.getValue() ? PBLanguageType.MANDARIN : PBLanguageType.HUANG_GUANG;
    } else
      return PBLanguageType.MANDARIN;
  }

  /**
   * Written straight to UserDb on the calling thread, outside the config builder, so no queued
   * save is involved.
   */
  public void saveLocationInfo(LocationInfo info) {
    Logger.logDebug("call saveLocationInfo(): info = [%s]", info);
    UserDb.getInstance().putSerializable("KEY_LOCATION_INFO", info);
  }

  public LocationInfo getLocationInfo() {
    // The cast throws ClassCastException if the key holds a Serializable of another type.
    return (LocationInfo) UserDb.getInstance().getSerializable("KEY_LOCATION_INFO");
  }

  /**
   * Only a local fallback: isShowAd reads it only when the remote basic config does not enable
   * ads.
   */
  public void setShowAd(boolean showAd) {
    UserDb.getInstance().putBoolean("KEY_SHOW_AD", showAd);
  }

  /**
   * Checks run in this order. A matching channel in the check below always hides ads. Otherwise a
   * true remote showAds flag shows them. Otherwise the local KEY_SHOW_AD flag decides, defaulting
   * to false. The local flag can turn ads on but cannot turn them off while the remote flag is
   * true.
   */
  public boolean isShowAd() {
    if (isGoogleChannel()) {
      return false;
    }
    boolean showAd = NullSafe.toBoolean(AppContext.component().configManager().getBasicConfig().showAds);
    if (!showAd) {
      showAd = UserDb.getInstance().getBoolean("KEY_SHOW_AD", false);
    }
    return showAd;
  }

  public boolean isGoogleChannel() {
    // Case-insensitive match of the channel name against one fixed lowercase string; toLowerCase
    // uses the default locale.
    return RemoteConfig.getChannel().toLowerCase().equals("google");
  }

  public boolean isVivoChannel() {
    // True only for a review build whose channel matches its fixed name.
    return RemoteConfig.isReviewVersion() && RemoteConfig.getChannel().toLowerCase().equals("vivo");
  }

  public boolean isShowAdEntrance() {
    return NullSafe.toBoolean(AppContext.component().configManager().getBasicConfig().showAdEntrance);
  }

  /**
   * Only hides: it never sets the view back to visible, so a reused view stays gone after the
   * condition stops holding. hideIfGuest below behaves the same way.
   */
  public static void hideIfRestricted(View view) {
    if (RemoteConfig.isVivo()) {
      view.setVisibility(View.GONE);
    }
  }

  /**
   * True unless the basic config's enable flag converts to true.
   */
  public static boolean isWechatPayDisabled() {
    return !NullSafe.toBoolean(AppContext.component().configManager().getBasicConfig().enableWechatPay);
  }

  public static void hideIfGuest(View view) {
    if (!AppContext.component().userSession().isLoggedIn()) {
      view.setVisibility(View.GONE);
    }
  }
}
