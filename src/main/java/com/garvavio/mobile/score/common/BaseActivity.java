/*
 * Base activity that the app's screens extend. It applies the theme, wake-lock and full-screen
 * settings from RefreshMode, listens for user-info changes, and keeps one refresh countdown whose
 * state lives in AppConfig. onResume and onPause work as a pair. onResume registers the broadcast
 * receiver, acquires the wake lock when keep-screen-on is set, and queues the refresh message with
 * the time left. onPause saves the time still left, cancels that message and unregisters the
 * receiver. The class also builds the loading, download, exit and live-score popups, checks for
 * updates, sends login-only pages through login, and routes server replies in onRequestResult to
 * empty hooks that subclasses override.
 */
package com.garvavio.mobile.score.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garvavio.mobile.score.activity.fenxi.Zq_FenXi;
import com.garvavio.mobile.score.activity.guess.LoginActivity;
import com.garvavio.mobile.score.activity.main.Score_MainActivity;
import com.garvavio.mobile.score.activity.more.FeedbackActivity;
import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdCloseListener;
import unnamed.AdManager;
import unnamed.AlertBuilder;
import unnamed.AppConfig;
import unnamed.ActionNames;
import unnamed.ActionReceiver;
import unnamed.CancelDownloadListener;
import unnamed.DismissListener;
import unnamed.DownloadTask;
import unnamed.DrawableHelper;
import unnamed.DrawableIds;
import unnamed.ExitListener;
import unnamed.ExitNotifyListener;
import unnamed.FinishListener;
import unnamed.LayoutIds;
import unnamed.LiveScore;
import unnamed.LoadEvent;
import unnamed.Logger;
import unnamed.LoginChecker;
import unnamed.PopupHandler;
import unnamed.PopupTouchListener;
import unnamed.RefreshHandler;
import unnamed.RefreshMode;
import unnamed.ReloginListener;
import unnamed.RequestResultListener;
import unnamed.ResourceHelper;
import unnamed.ResumeTask;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.StyleRes;
import unnamed.ToastUtil;
import unnamed.UpdateListener;
import unnamed.UserChangeListener;
import unnamed.UserInfo;
import unnamed.UserInfoParser;
import unnamed.ViewIds;

public class BaseActivity extends Activity implements UserChangeListener, AdCloseListener,
        RequestResultListener {
    /**
     * Created anew on every onResume and unregistered in onPause, so onPause relies on onResume
     * having run first.
     */
    ActionReceiver actionReceiver;
    /**
     * Not reference counted, so a single release undoes any number of acquires; it is held only
     * between onResume and onPause when keep-screen-on is enabled.
     */
    PowerManager.WakeLock pageWakeLock;
    Dialog loadingDialog, downloadDialog;
    /**
     * Overwritten from AppConfig.appType in onCreate.
     */
    public int appMode = 1;
    /**
     * Starts at 0, so the first onResume calls onModeChanged whenever AppConfig.refreshMode is
     * non-zero.
     */
    public int lastRefreshMode = 0;
    /**
     * Wall-clock milliseconds at which the current refresh period is treated as having begun;
     * onPause subtracts it from the current time to get the elapsed part.
     */
    public long resumeTimeBase = 0;
    Handler refreshHandler = new RefreshHandler(this);
    Handler popupHandler = new PopupHandler(this);
    public int pendingCount = 0;
    protected PopupWindow menuPopup;
    /**
     * firstPopup and secondPopup are the two popups handled by isPopupShowing and dismissPopup;
     * passing true selects firstPopup.
     */
    public PopupWindow firstPopup;

    // Static entry point to schedule the next refresh message.
    public static void postRefresh(BaseActivity activity, long delay) {
        // sendRefreshMessage is private, so this is how code outside the class queues the next
        // refresh. It does not check whether a refresh message is already pending, unlike
        // onResume.
        activity.sendRefreshMessage(delay);
    }

    /**
     * The theme is set here, before any subclass calls setContentView after super.onCreate, so
     * layouts inflate with the day or night style. The listener added here is removed in
     * onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appMode = AppConfig.appType;
        PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
        // A SCREEN_DIM wake lock keeps the screen on, possibly dimmed, for as long as it is held.
        pageWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "PageWake");
        pageWakeLock.setReferenceCounted(false);
        int theme = RefreshMode.isNightTheme()
                ? StyleRes.theme_night
                : StyleRes.theme_default;
        setTheme(theme);
        UserInfoParser.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances addListener in onCreate so user-info callbacks stop once the activity is
        // destroyed.
        UserInfoParser.removeListener(this);
    }

    /**
     * 当用户资料被修改后回调
     */
    @Override
    public void onUserInfoChanged(LoadEvent type) {
        // The base implementation only logs the event; subclasses override it to react.
        Logger.debug(" userinfo change, eventtype: " + type);
    }

    public UserInfo getUserInfo() {
        return UserInfoParser.getCurrentUser();
    }

    /**
     * 自动登录
     */
    protected void autoLogin() {
        // A login is attempted only when no user is current and both the remembered account and
        // the remembered password preferences are non-empty. Each stored value is passed through
        // StringUtil.decrypt before the login call.
        if (UserInfoParser.getCurrentUser() == null) {
            String account = AppConfig.getPreference(this, "Key_Remember_Account", "");
            if (!account.equals("")) {
                account = StringUtil.decrypt(account, "ENCRYPTION_KEY_PLACEHOLDER");
                String pwd = AppConfig.getPreference(this, "Key_Remember_Pwd", "");
                if (!pwd.equals("")) {
                    pwd = StringUtil.decrypt(pwd, "ENCRYPTION_KEY_PLACEHOLDER");
                    UserInfoParser.login(this, this, account, pwd);
                }
            }
        }
    }

    /**
     * The steps run in this order: mode change, screen flags, receiver, paused flag, delayed task,
     * refresh countdown, and finally the jump to the main screen if it has not started.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The new mode is stored before onModeChanged runs, so the hook sees the updated
            // value. Any exception from the subclass hook is swallowed and resume continues.
            if (lastRefreshMode != AppConfig.refreshMode) {
                lastRefreshMode = AppConfig.refreshMode;
                onModeChanged();
            }
        } catch (Exception e) {

        }
        setFullScreen(RefreshMode.isFullScreen(this));
        if (RefreshMode.isKeepScreenOn(this)) {
            if (!pageWakeLock.isHeld()) {
                pageWakeLock.acquire();
            }
        }

        registerActionReceiver();
        AppConfig.paused = false;

        // ResumeTask runs one second after resume, on a Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new ResumeTask(this), 1000);
        // The refresh is queued only when none is pending, so two timers never run at once.
        if (!refreshHandler.hasMessages(1501061134)) {
            // resumeTimeBase is backdated by the time already used. Example: refreshPeriod 30000
            // and remainingRefresh 12000 give base = now − 18000, and the message fires 12000 ms
            // later.
            resumeTimeBase = (new Date()).getTime()
                    - (AppConfig.refreshPeriod - AppConfig.remainingRefresh);
            sendRefreshMessage(AppConfig.remainingRefresh);
        }
        if (!AppConfig.mainStarted) {
            goToMain();
        }
    }

    /**
     * The what value 1501061134 also appears in the hasMessages and removeMessages calls in
     * onResume and onPause; all of them must match.
     */
    private void sendRefreshMessage(long delay) {
        Message msg = new Message();
        msg.what = 1501061134;
        refreshHandler.sendMessageDelayed(msg, delay);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPopupShowing(true))
            dismissPopup(true);
        if (isPopupShowing(false))
            dismissPopup(false);

        if (pageWakeLock.isHeld()) {
            pageWakeLock.release();
        }

        // This needs the receiver registered in onResume, so the two calls must stay balanced.
        unregisterReceiver(actionReceiver);

        AppConfig.paused = true;
        // Example: period 30000, base 1,000,000, now 1,020,000. That gives delta 20000 and
        // remainingRefresh 10000, which the next onResume uses as its delay.
        if (refreshHandler.hasMessages(1501061134)) {
            long t = (new Date()).getTime();
            long delta = t - resumeTimeBase;
            AppConfig.remainingRefresh = AppConfig.refreshPeriod - delta;
            refreshHandler.removeMessages(1501061134);
        }
    }

    /**
     * Hook called from onResume only when AppConfig.refreshMode differs from the value seen at the
     * last resume.
     */
    public void onModeChanged() {

    }

    /**
     * Hook for the refresh menu item; empty here.
     */
    public void onRefresh() {

    }

    /**
     * FLAG_FULLSCREEN, set through the window attributes, and FLAG_LAYOUT_NO_LIMITS are switched
     * together so they always match. onResume calls this with the saved setting.
     */
    public void setFullScreen(boolean f) {
        if (f) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    public String getResString(int id) {
        return ResourceHelper.getString(this, id);
    }

    /**
     * Drops blank entries, so {"a","","b"} gives [a, b]. A null element in the array would throw
     * at equals.
     */
    public List<String> getNonEmptyStrings(int id) {
        List<String> result = new ArrayList<String>();
        String[] value = ResourceHelper.getStringArray(this, id);
        String s;
        for (int n = 0; n < value.length; n++) {
            s = value[n];
            if (!s.equals(""))
                result.add(s);
        }
        return result;
    }

    private boolean isMenuShowing() {
        return (menuPopup != null && menuPopup.isShowing());
    }

    /**
     * The parameter shadows the field, which is why this. is needed to reach the popup fields.
     */
    public boolean isPopupShowing(boolean firstPopup) {
        return firstPopup
                ? (this.firstPopup != null && this.firstPopup.isShowing())
                : (this.secondPopup != null && this.secondPopup.isShowing());
    }

    /**
     * Precondition: the chosen popup is non-null, so callers check isPopupShowing first. Clearing
     * the field makes later isPopupShowing calls return false.
     */
    public void dismissPopup(boolean firstPopup) {
        if (firstPopup) {
            this.firstPopup.dismiss();
            this.firstPopup = null;
        } else {
            this.secondPopup.dismiss();
            this.secondPopup = null;
        }
    }

    // Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item, known or not, returns true, and the custom menu popup is closed after the
        // action. REORDER_TO_FRONT brings an existing settings or feedback screen forward instead
        // of stacking a new one.
        int id = item.getItemId();

        Intent in = new Intent();
        if (id == ViewIds.refresh) {
            onRefresh();
        } else if (id == ViewIds.setting) {
            in.setClass(this, MoreSettingActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(in);

        } else if (id == ViewIds.feedback) {
            in.setClass(this, FeedbackActivity.class);
            in.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(in);

        } else if (id == ViewIds.exit) {
            showExitDialog();
        }

        if (isMenuShowing())
            menuPopup.dismiss();
        return true;
    }

    /**
     * Any exception thrown while dismissing is ignored.
     */
    public void dismissLoadingDialog() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
        } catch (Exception ex) {
        }

    }

    public void dismissDownloadDialog() {
        try {
            if (downloadDialog != null && downloadDialog.isShowing())
                downloadDialog.dismiss();
        } catch (Exception ex) {
        }
    }

    public void showRefreshLoading() {
        String msg = getResString(StringRes.refresher_loding);
        showLoadingDialog(msg);
    }

    /**
     * A new dialog is built only when none is showing, so calls made while loading keep the
     * visible dialog and its first message. A null or empty msg leaves the layout's own text.
     */
    public void showLoadingDialog(String msg) {
        try {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                loadingDialog = new Dialog(this, StyleRes.dialog_simple);
                loadingDialog.setContentView(LayoutIds.loadingview);
                loadingDialog.setCancelable(true);
                if (msg != null && !msg.equals("")) {
                    TextView tv = (TextView) loadingDialog.findViewById(ViewIds.progress_message);
                    tv.setText(msg);
                }

                loadingDialog.show();
            }
        } catch (Exception ex) {
            Logger.debug("ShowLoadingDialog exp:" + ex.toString());
        }

    }

    /**
     * Acts only while AdManager still reports the ad as showable; it records the close before
     * hiding the view.
     */
    @Override
    public void hideAdView(int type, int index, View adView) {
        if (AdManager.shouldShowAd(type, index)) {
            AdManager.markAdClosed(type, index);
            adView.setVisibility(View.GONE);
        }

    }

    /**
     * A fresh receiver object is registered on each call, and the field keeps the latest one,
     * which is the one onPause unregisters.
     */
    private void registerActionReceiver() {
        actionReceiver = new ActionReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ActionNames.ACTION_LIVE_EVENT);
        intentFilter.addAction(ActionNames.ACTION_SETTINGS);
        registerReceiver(actionReceiver, intentFilter);
    }

    /**
     * onPostLoad, onLoginError, onDataRefreshed and onSettingsChanged are empty hooks.
     * onLoginError is called from onRequestResult on code 109.
     */
    public void onPostLoad() {

    }

    public void onLoginError(String error) {

    }

    public void onDataRefreshed() {

    }

    public void onSettingsChanged() {

    }

    /**
     * Needs updateInfo to have at least four entries, with entry 2 equal to "1" and entry 3
     * non-empty. Entry 3 is the caret-separated record given to checkVersion with auto set to
     * true, so no "no new version" alert appears.
     */
    public void checkAppUpdate() {
        if (AppConfig.updateEnabled
                && AppConfig.updateInfo != null
                && AppConfig.updateInfo.length > 3
                && AppConfig.updateInfo[2].equals("1")
                && !AppConfig.updateInfo[3].equals("")) {
            checkVersion(AppConfig.updateInfo[3], true);
        }
    }

    /**
     * The -1 limit keeps trailing empty fields. With at least three fields, the first is an image
     * URL; if it is not cached, it is loaded into an ImageView that is never added to any layout.
     */
    public void preloadAdImage() {
        String s = StringUtil.getAdConfig();

        String[] parts = s.split("\\^", -1);

        if (parts.length >= 3) {
            String imageUrl = parts[0];

            String urlToShow = AppConfig.getCachedImage(imageUrl);
            if (urlToShow == null) {
                ImageView iv = new ImageView(this);
                StringUtil.loadImage(iv, imageUrl);
            }
        }
    }

    public void onPageReady() {

    }

    public void onPreLoad() {

    }

    /**
     * Built once on first use and reused afterwards; the six TextViews below belong to its content
     * view.
     */
    public PopupWindow realtimePopup;
    protected PopupWindow secondPopup;
    TextView liveHomeName, liveAwayName, liveHomeScore, liveAwayScore, liveLeagueName, liveStartTime;

    /**
     * Only the most recent pending live event is used. All pending events are discarded when that
     * event's alert type is switched off or the event is too old. Any exception ends the method
     * silently.
     */
    public void showRealtimeScorePopup() {
        try {
            List<LiveScore> data = AppConfig.pendingLives;
            if (data.size() == 0) return;
            LiveScore ls = data.get(data.size() - 1);
            // Type 0 is checked against the goal-alert setting and type 1 against the card-alert
            // setting; other types skip this check. Example: an event stored 12000 ms ago exceeds
            // 10000, so the list is cleared and nothing shows.
            if ((ls.eventType == 0 && !RefreshMode.isGoalAlertEnabled(this)) ||
                    (ls.eventType == 1 && !RefreshMode.isCardAlertEnabled(this)) ||
                    (new Date()).getTime() - AppConfig.liveEventTime > 10000) {
                AppConfig.pendingLives.clear();
                return;
            }
            View parentView = getWindow().getDecorView().findViewById(android.R.id.content);
            if (parentView == null) return;
            LayoutInflater layoutInflater = (LayoutInflater) BaseActivity.this.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A view is inflated on every call, but only the first call's view becomes the popup's
            // content; later calls update the original TextViews.
            View popupView = layoutInflater.inflate(LayoutIds.realtime_score_popup, null);
            if (realtimePopup == null) {
                // 256×60 dp is converted to pixels for the current screen density.
                int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 256, getResources().getDisplayMetrics());
                int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
                realtimePopup = new PopupWindow(popupView, w, h);
                liveHomeName = (TextView) popupView.findViewById(ViewIds.live_home_team_name);
                liveAwayName = (TextView) popupView.findViewById(ViewIds.live_away_team_name);
                liveHomeScore = (TextView) popupView.findViewById(ViewIds.live_home_team_score);
                liveAwayScore = (TextView) popupView.findViewById(ViewIds.live_away_team_score);
                liveLeagueName = (TextView) popupView.findViewById(ViewIds.live_league_name);
                liveStartTime = (TextView) popupView.findViewById(ViewIds.live_start_time);
            }

            String score = ls.score;
            // "2:1" gives home "2" and guest "1". A score without ':' throws, and the catch drops
            // the popup.
            String homeScore = score.split(":")[0];
            String guestScore = score.split(":")[1];
            liveHomeName.setText(ls.homeName);
            liveAwayName.setText(ls.awayName);
            liveHomeScore.setText(homeScore);
            liveAwayScore.setText(guestScore);
            liveLeagueName.setText(ls.leagueName);
            liveStartTime.setText(ls.startTime);
            // Colours are reset on every call because the popup is reused; otherwise an earlier
            // event's red highlight would remain.
            liveStartTime.setTextColor(Color.parseColor("#FF61180a"));
            liveHomeScore.setTextColor(Color.parseColor("#FF61180a"));
            liveAwayScore.setTextColor(Color.parseColor("#FF61180a"));
            int bgId = DrawableIds.shape_redcard;
            // side 1 marks the home score, side 2 the away score, and any other value marks both.
            // Type 0 turns the score red. Types 1 and 2 hide the digits behind the red-card or
            // yellow-card shape.
            if (ls.side == 1) {
                if (ls.eventType == 0) {
                    liveHomeScore.setTextColor(Color.RED);
                    liveHomeScore.setBackgroundResource(0);
                    liveAwayScore.setBackgroundResource(0);
                } else if (ls.eventType == 1) {
                    liveHomeScore.setText("");
                    liveAwayScore.setText("");
                    liveHomeScore.setBackgroundResource(bgId);
                    liveAwayScore.setBackgroundResource(0);
                } else if (ls.eventType == 2) {
                    liveHomeScore.setText("");
                    liveAwayScore.setText("");
                    bgId = DrawableIds.shape_yellowcard;
                    liveHomeScore.setBackgroundResource(bgId);
                    liveAwayScore.setBackgroundResource(0);
                }
            } else if (ls.side == 2) {
                if (ls.eventType == 0) {
                    liveAwayScore.setTextColor(Color.RED);
                    liveHomeScore.setBackgroundResource(0);
                    liveAwayScore.setBackgroundResource(0);
                } else if (ls.eventType == 1) {
                    liveHomeScore.setText("");
                    liveAwayScore.setText("");
                    liveHomeScore.setBackgroundResource(0);
                    liveAwayScore.setBackgroundResource(bgId);
                } else if (ls.eventType == 2) {
                    liveHomeScore.setText("");
                    liveAwayScore.setText("");
                    bgId = DrawableIds.shape_yellowcard;
                    liveHomeScore.setBackgroundResource(0);
                    liveAwayScore.setBackgroundResource(bgId);
                }
            } else {
                if (ls.eventType == 0) {
                    liveHomeScore.setBackgroundResource(0);
                    liveAwayScore.setBackgroundResource(0);
                    liveHomeScore.setTextColor(Color.RED);
                    liveAwayScore.setTextColor(Color.RED);
                } else if (ls.eventType == 1) {
                    liveHomeScore.setText("");
                    liveHomeScore.setBackgroundResource(bgId);
                    liveAwayScore.setText("");
                    liveAwayScore.setBackgroundResource(bgId);
                } else if (ls.eventType == 2) {
                    liveHomeScore.setText("");
                    bgId = DrawableIds.shape_yellowcard;
                    liveHomeScore.setBackgroundResource(bgId);
                    liveAwayScore.setText("");
                    liveAwayScore.setBackgroundResource(bgId);
                }
            }

            // The popup is dismissed before being shown again, so showAtLocation places the
            // refreshed content anew.
            if (realtimePopup.isShowing()) realtimePopup.dismiss();
            realtimePopup.setTouchable(true);
            realtimePopup.setTouchInterceptor(new PopupTouchListener(this));
            Drawable d = DrawableHelper.getDrawable(this, DrawableIds.bg_transparent);
            realtimePopup.setBackgroundDrawable(d);
            // The offset is 55 dp when the parent activity's class string equals
            // Score_MainActivity's, and 10 px otherwise.
            int y = (getParent() != null && getParent().getClass().toString()
                    .equals(Score_MainActivity.class.toString()))
                    ? (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    55, getResources().getDisplayMetrics())
                    : 10;
            realtimePopup.showAtLocation(parentView, Gravity.BOTTOM, 0, y);
            // The list is cleared after showing, so the same event is not shown twice.
            AppConfig.pendingLives.clear();


            // Hides the popup 8000 ms later through popupHandler.
            scheduleDismissPopup();
        } catch (Exception ex) {
        }
    }

    /**
     * Uses what = 1501061105, which popupHandler receives after an 8000 ms delay.
     */
    void scheduleDismissPopup() {
        Message msg = new Message();
        msg.what = 1501061105;
        popupHandler.sendMessageDelayed(msg, 8000);
    }

    //for SoftUpdate
    public void checkVersion(String s, boolean auto) {
        // The record has caret-separated fields: 0 is the version code, 1 the version name, 2 the
        // download URL and 4 the release notes; at least five fields are required. A failure is
        // logged together with the raw record.
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(getPackageName(), 0);
            String[] parts = s.split("\\^", -1);

            if (parts.length >= 5) {
                int vCode = pi.versionCode;
                int vCodeNew = StringUtil.parseVersionCode(parts[0]);

                // When the server version is not newer, only a manual check (auto false) shows the
                // no-new-version alert; an automatic check stays silent.
                if (vCodeNew <= vCode) {
                    if (!auto) {
                        AlertBuilder builder = new AlertBuilder(this);
                        String msg = getResString(StringRes.alertNoNewVersion);

                        builder.setMessage(msg)
                                .addButton(getResString(StringRes.ok), null)
                                .create().show();
                    }
                } else {
                    String msg = ResourceHelper.getString(this, StringRes.currentVersion) + "："
                            + pi.versionName + '\n';
                    msg += "更新版本：" + parts[1];
                    String updateContent = parts[4];
                    if (!updateContent.equals("")) {
                        msg += "\n\n更新" + getResString(StringRes.btnContent) + "：\n" + parts[4].trim() + "\n";
                    }

                    String downloadUrl = parts[2];
                    String cn = AppConfig.channelName;
                    String fileName = "";
                    // A non-empty channel other than the default name inserts a folder before the
                    // file name. Example: dir/app.apk with channel abc becomes dir/abc/app.apk. A
                    // URL with no '/' makes substring(0, -1) throw, and the catch logs it.
                    int lastIdx = downloadUrl.lastIndexOf("/");
                    fileName = downloadUrl.substring(lastIdx + 1);
                    if (cn != null && !cn.equals("") && !cn.equals("bet007score")) {
                        downloadUrl = downloadUrl.substring(0, lastIdx) + "/" + cn + "/" + fileName;
                    }

                    // UpdateListener receives the file name and the channel-adjusted URL for the
                    // immediate-update button; the other button just closes the dialog.
                    new AlertBuilder(this).setTitle((CharSequence) getResString(StringRes.tip_has_new_version))
                            .setMessage(msg)
                            .setMessageGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
                            .addButton("立即更新",
                                    new UpdateListener(this, fileName, downloadUrl))
                            .addButton(getResString(StringRes.tip_update_late), null)
                            .create()
                            .show();
                }
            }
        } catch (Exception ex) {
            Logger.debug(ex.toString() + " , " + s);
        }

    }

    /**
     * The DownloadTask starts before the dialog is built, and its cancel button hands the task to
     * CancelDownloadListener. Touching outside does not close the dialog. The DownloadFile branch
     * of onRequestResult dismisses downloadDialog.
     */
    public void showDownloadDialog(String fileName, String url, String savePath) {
        View view = LayoutInflater.from(this).inflate(LayoutIds.simple_dialog_download, null);
        TextView tv_done = (TextView) view.findViewById(ViewIds.tv_done);
        TextView tv_progress = (TextView) view.findViewById(ViewIds.tv_progress);
        ProgressBar progressBar = (ProgressBar) view.findViewById(ViewIds.progressBar);
        DownloadTask dt = new DownloadTask(this, this, url, savePath, tv_done, tv_progress, progressBar);
        dt.execute();

        downloadDialog = new AlertBuilder(this)
                .setView(view)
                .setCanceledOnTouchOutside(false)
                .setTitle((CharSequence) (fileName + "正在下载..."))
                .addButton(getResString(StringRes.cancl), new CancelDownloadListener(this, dt))
                .create();
        downloadDialog.show();
    }

    //show UI
    public void showAd(int type, int adIndex) {
        // Fills the line_ad container.
        loadAd(ViewIds.line_ad, type, adIndex);
    }

    //adLayOut
    LinearLayout adLayout;

    /**
     * The container is cleared first, so a disabled ad, a blocked ad or an index out of range
     * leaves it empty. Example: with 2 ads, index 2 returns before adding anything.
     */
    private void loadAd(int viewId, int type, int adIndex) {
        adLayout = (LinearLayout) findViewById(viewId);
        if (adLayout == null) return;
        adLayout.removeAllViews();
        if (AdManager.isAdEnabled()) {
            if (!AdManager.shouldShowAd(type, adIndex)) return;
            List<AdManager> ads = AdManager.getAds(type);
            if (ads.size() <= adIndex) return;
            if (ads.size() == 0) return;
            AdManager adManager = ads.get(adIndex);
            adLayout.addView(StringUtil.createAdView(this, adManager, null));
        }
    }

    /**
     * 退出对话框
     */
    public void showExitDialog() {
        // Night theme selects the alternate layout. For appType 3 the notify checkbox is hidden
        // and left unchecked; otherwise it shows the saved exit-notify setting and
        // ExitNotifyListener toggles it.
        Dialog dialog = new Dialog(this, StyleRes.dialog_simple);
        int ret = RefreshMode.isNightTheme()
                ? LayoutIds.popwin_exit_skin_yj
                : LayoutIds.popwin_exit;
        dialog.setContentView(ret);
        CheckedTextView cb = (CheckedTextView) dialog.findViewById(ViewIds.cbt_exit_notify_score);
        Button btnSure = (Button) dialog.findViewById(ViewIds.btnSure);
        Button btnCancel = (Button) dialog.findViewById(ViewIds.btnCancel);

        boolean checked = false;

        if (AppConfig.appType == 3)
            cb.setVisibility(View.GONE);
        else {
            checked = RefreshMode.isExitNotifyEnabled(null);

            cb.setOnClickListener(new ExitNotifyListener(this, cb));
        }
        cb.setChecked(checked);

        btnSure.setOnClickListener(new ExitListener(this, dialog));
        btnCancel.setOnClickListener(new DismissListener(this, dialog));

        dialog.show();
    }

    /**
     * CLEAR_TOP finishes the activities above an existing main screen instead of stacking a new
     * one. The shutdown extra is sent as "0".
     */
    public void goToMain() {
        Intent in = new Intent(this, Score_MainActivity.class);
        in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        in.putExtra("Intent_Para_ShutDown", "0");
        startActivity(in);
    }

    /**
     * Back first closes the menu, then any open popups, and only otherwise performs the normal
     * back action. The volume keys adjust the music stream with the system volume UI. These three
     * keys are consumed; other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isMenuShowing())
                menuPopup.dismiss();
            else if (isPopupShowing(true) || isPopupShowing(false)) {
                if (isPopupShowing(true))
                    dismissPopup(true);
                if (isPopupShowing(false))
                    dismissPopup(false);
            } else super.onBackPressed();
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
            result = true;
        }
        if (!result) result = super.onKeyDown(keyCode, event);

        return result;
    }

    /**
     * Empty messages are skipped. A null msg throws inside the try, so nothing is shown.
     */
    public void showMessage(String msg) {
        try {
            if (msg.equals("")) return;
            new AlertBuilder(this)
                    .setMessage(msg)
                    .addButton(ResourceHelper.getAppString(StringRes.ok), null)
                    .create().show();
        } catch (Exception ex) {
        }

    }

    public void showAlert(String message) {
        showAlertAndFinish(message, false);
    }

    /**
     * An empty message finishes the activity at once. Otherwise the OK button always gets a
     * FinishListener, and the flag only decides whether the dialog is cancelable.
     */
    public void showAlertAndFinish(String message, boolean finish) {
        if (!message.equals("")) {
            AlertBuilder builder = new AlertBuilder(this);
            builder.setMessage(message)
                    .setCancelable(finish)
                    .addButton(ResourceHelper.getAppString(StringRes.ok), new FinishListener(this))
                    .create()
                    .show();
        } else finish();
    }

    /**
     * Empty messages produce no toast.
     */
    public void showToast(String msg) {
        if (!msg.equals("")) ToastUtil.show(this, msg);
    }

    public void startPage(Class<? extends Activity> cls) {
        Intent in = new Intent(this, cls);
        startActivity(in);
    }

    /**
     * With no logged-in user, an explicit intent whose target class LoginChecker marks as
     * login-only is sent to LoginActivity, together with the original intent and request code.
     * Intents without a component pass straight through.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        UserInfo ui = UserInfoParser.getCurrentUser();
        if (ui == null && intent.getComponent() != null
                && intent.getComponent().getClassName() != null) {
            String className = intent.getComponent().getClassName();
            if (LoginChecker.requiresLogin(className))
                LoginActivity.start(this, intent, requestCode);
            else super.startActivityForResult(intent, requestCode);
        } else super.startActivityForResult(intent, requestCode);
    }

    /**
     * The codes 999, NETWORK_ERROR and SERVER_ERROR get a brief toast; any other code gets a modal
     * alert.
     */
    public void showResultError(String code, String message) {
        if (code.equals("999") || code.equals("NETWORK_ERROR") || code.equals("SERVER_ERROR"))
            showToast(message);
        else showMessage(message);
    }

    /**
     * The loading dialog is closed for every reply. The branches are checked in order: param
     * DownloadFile, apiName CheckLogin, param DoLogin, then everything else. All branches except
     * the last set loginPending; the last sets it only on code 101.
     */
    @Override
    public void onRequestResult(String code, String message, String result, int action, String param, String apiName) {
        dismissLoadingDialog();
        if (param.equals("DownloadFile")) {
            dismissDownloadDialog();
            // "100" is the success code, and result then holds the path of the saved file.
            boolean failed = !code.equals("100");
            if (!failed) {
                // The file is handed to the package installer as an APK through ACTION_VIEW;
                // NEW_TASK is added to the intent.
                File apkfile = new File(result);
                Intent i = new Intent();
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setAction(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.fromFile(apkfile), "application/vnd.android.package-archive");
                startActivity(i);
            } else showMessage(message);
            loginPending = true;
        } else if (apiName.equals("CheckLogin")) {
            // CheckLogin
            if (code.equals("109")) {
                // Code 109 reports the error to the hook, clears the current user and offers a
                // button that leads back to login.
                onLoginError(message);
                UserInfoParser.clearUser();
                AlertBuilder builder = new AlertBuilder(this);
                builder.setMessage(message)
                        .addButton("重新登录", new ReloginListener(this))
                        .addButton("返回", null)
                        .create()
                        .show();
            }
            // This runs whatever the code is. The integer parsed from result is taken as seconds,
            // so 30 gives a refreshPeriod of 30000 ms.
            int seconds = StringUtil.parseVersionCode(result);
            AppConfig.refreshPeriod = seconds * 1000;
            loginPending = true;
        } else if (param.equals("DoLogin")) {
            // On success the user record is updated before onLoginSuccess runs, so the hook sees
            // the new user.
            if (code.equals("100")) {
                UserInfoParser.updateUserInfo(result);
                onLoginSuccess();
            }
            loginPending = true;
        } else {
            // Any other API replying 101 clears the user and opens login with no pending intent
            // and request code 20141021.
            if (code.equals("101")) {
                UserInfoParser.clearUser();
                LoginActivity.start(this, null, 20141021);
                loginPending = true;
            }
        }
    }

    /**
     * Hook called after a successful DoLogin reply; empty here.
     */
    protected void onLoginSuccess() {

    }

    /**
     * Set by onRequestResult and read once through consumeLoginPending.
     */
    boolean loginPending = false;

    /**
     * Returns true once for each time the flag was set, then resets it; a second call returns
     * false.
     */
    public boolean consumeLoginPending() {
        boolean result = false;
        if (loginPending) {
            loginPending = false;
            result = true;
        }

        return result;
    }

    /**
     * The away values are stored under the guest keys, coid under tabindex, gametype under
     * guesskind and hasVideo under haslive; Zq_FenXi must read these exact names.
     */
    public void openFenXi(String matchID,
                          String homeTeam,
                          String awayTeam,
                          String homeScore,
                          String awayScore,
                          String startTime,
                          int state,
                          int coid,
                          int gametype,
                          boolean hasVideo) {

        Intent i = new Intent();
        i.setClass(this, Zq_FenXi.class);

        Bundle b = new Bundle();
        b.putString("matchid", matchID);

        b.putString("hometeam", homeTeam);
        b.putString("guestteam", awayTeam);
        b.putString("homescore", homeScore);
        b.putString("guestscore", awayScore);
        b.putString("matchtime", startTime);
        b.putInt("status", state);
        b.putInt("tabindex", coid);
        b.putInt("guesskind", gametype);
        b.putBoolean("haslive", hasVideo);

        i.putExtras(b);
        startActivity(i);
    }
}
