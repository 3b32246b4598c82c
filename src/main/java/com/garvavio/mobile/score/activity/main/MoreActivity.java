/*
 * Builds the "more" page: onCreate binds every row and button, attaches click listeners, refreshes
 * the user and subscription area, and sends a cached "LoadPayConfig" request.
 * registerActionReceiver is the common refresher. It shows or hides rows by AppConfig.appType and
 * the ad switch, switches between the logged-out and logged-in layouts, and finishes with
 * updateAdBanner. It runs on create, after a result for request code 20141021, and after server
 * replies that change coins or subscription days. Server replies reach onRequestResult, which
 * routes by step number and by the request name in dataList1. The odds and hide-ad prices are kept
 * in public fields.
 */
package com.garvavio.mobile.score.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import unnamed.AdBannerClickListener;
import unnamed.AdManager;
import unnamed.AboutClickListener;
import unnamed.AppConfig;
import unnamed.DrawableIds;
import unnamed.ExitClickListener;
import unnamed.FeedbackClickListener;
import unnamed.FinalScoreClickListener;
import unnamed.HelpDataModel;
import unnamed.HideAdClickListener;
import unnamed.LayoutIds;
import unnamed.LoginClickListener;
import unnamed.LogoutClickListener;
import unnamed.OddsClickListener;
import unnamed.RequestTask;
import unnamed.ResourceUtil;
import unnamed.SettingClickListener;
import unnamed.ShareClickListener;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.TimeUtils;
import unnamed.ToastUtil;
import unnamed.UpdateClickListener;
import unnamed.UrlConfig;
import unnamed.UserInfo;
import unnamed.ViewIds;
import unnamed.WeeklyScoreClickListener;

public class MoreActivity extends BaseActivity {

    LinearLayout shareLine;
    LinearLayout adLine;
    LinearLayout finalScoreLine;
    LinearLayout weeklyScoreLine;
    LinearLayout settingLine;
    LinearLayout feedbackLine;
    LinearLayout aboutLine;
    LinearLayout umengLine;
    LinearLayout updateLine;
    LinearLayout exitLine;
    LinearLayout jianSoftLine;


    TextView shareText;
    TextView adText;
    TextView finalScoreText;
    TextView weeklyScoreText;
    TextView settingText;
    TextView feedbackText;
    TextView aboutText;
    TextView umengText;
    TextView updateText;
    TextView exitText;
    TextView jianSoftText;

    Button loginButton;
    Button logoutButton;
    RelativeLayout userLine;
    ImageView userImage;
    TextView userNameView;
    TextView userInfoView;
    TextView chargeView;
    LinearLayout hideAdLine;
    LinearLayout oddsLine;
    TextView hideAdLeftView;
    TextView hideAdMsgView;
    TextView oddsLeftView;
    TextView oddsMsgView;
    Button hideAdButton;
    Button oddsButton;


    /**
     * When true, the next onPostLoad dismisses the loading dialog and runs the version check
     * instead of refreshing the banner, then clears the flag; this class only reads and clears it.
     */
    public boolean awaitingLogin = false;
    /**
     * Parsed from the third "$$" part of the LoadPayConfig reply; stays 0 until a reply with at
     * least four parts arrives.
     */
    public int hideAdPrice = 0;
    /**
     * Parsed from the fourth "$$" part of the same reply, with the same default of 0.
     */
    public int oddsPrice = 0;
    /**
     * Handed to RequestTask.withCache for the pay-config request.
     */
    HelpDataModel requestParams;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 隐藏标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        // 加载显示Activity界面
        setContentView(LayoutIds.select_more);

        // Created before isMenuShowing, which passes it to the request.
        requestParams = new HelpDataModel();

        // 查找相关控件
        bindViews();
        // 设置事件监听
        bindClickListeners();
        // 刷新用户信息及各项显示
        registerActionReceiver();
        // 加载数据
        isMenuShowing();
    }

    /**
     * Sends the "LoadPayConfig" request with a TimeUtils.getParam("24") argument and cache
     * settings 120L and true. Its reply is handled in the LoadPayConfig branch of onRequestResult.
     */
    public void isMenuShowing() {

        // 加载付费配置
        new RequestTask(this, 0, "LoadPayConfig", "", TimeUtils.getParam("24")).withCache(requestParams, 120L, true).execute();
    }

    // 刷新用户信息及各项显示
    private void registerActionReceiver() {
        // appType 3 shows the final-score and weekly-score rows and gives the setting row the
        // middle-row background. Any other type hides both rows and gives the setting row the
        // top-row background.
        if (AppConfig.appType != 3) {
            finalScoreLine.setVisibility(View.GONE);
            weeklyScoreLine.setVisibility(View.GONE);
            StringUtil.setBackgroundSkin(settingLine, DrawableIds.more_item_top_color, DrawableIds.more_item_top_color_skin_yj);
        } else {
            finalScoreLine.setVisibility(View.VISIBLE);
            weeklyScoreLine.setVisibility(View.VISIBLE);
            StringUtil.setBackgroundSkin(settingLine, DrawableIds.more_item_middle_color, DrawableIds.more_item_top_color_skin_yj);
        }

        // The row bound to umengLine is visible only while AdManager reports ads enabled.
        umengLine.setVisibility(AdManager.isEnabled() ? View.VISIBLE : View.GONE);

        UserInfo ui = getUserInfo();
        // No user: only the login button shows, both remaining-day labels are hidden, and both
        // subscription buttons read "开通".
        if (ui == null) {
            loginButton.setVisibility(View.VISIBLE);
            userLine.setVisibility(View.GONE);
            logoutButton.setVisibility(View.GONE);
            hideAdLeftView.setVisibility(View.GONE);
            hideAdButton.setText("开通");
            oddsLeftView.setVisibility(View.GONE);
            oddsButton.setText("开通");
        } else {
            loginButton.setVisibility(View.GONE);
            userLine.setVisibility(View.VISIBLE);
            logoutButton.setVisibility(View.VISIBLE);
            // The avatar path is appended to UrlConfig.getImageBase() to form the full image
            // address.
            StringUtil.loadImage(userImage, UrlConfig.getImageBase() + ui.getImageUrl());
            userNameView.setText(ui.getUserName());
            // Coins are wrapped in a font tag coloured by StringUtil.getColor, and Html.fromHtml
            // turns the markup into styled text.
            String userMessage = "我的球币：" + "<font color=\"" + StringUtil.getColor("red_guess_num") + "\">" + ui.getGuessCoins() + "</font>";
            userInfoView.setText(Html.fromHtml(userMessage));
            // In this code a value of -1 means no hide-ad subscription, which hides the label and
            // shows "开通". Any other value, including 0, shows a remaining-days label and "续费"; for
            // example, 5 becomes "剩余5天".
            if (ui.getHideAdDays() == -1) {
                hideAdLeftView.setVisibility(View.GONE);
                hideAdButton.setText("开通");
            } else {
                hideAdLeftView.setVisibility(View.VISIBLE);
                hideAdLeftView.setText("剩余" + ui.getHideAdDays() + "天");
                hideAdButton.setText("续费");
            }

            // The same -1 rule applies to the odds subscription.
            if (ui.getOddsDays() == -1) {
                oddsLeftView.setVisibility(View.GONE);
                oddsButton.setText("开通");
            } else {
                oddsLeftView.setVisibility(View.VISIBLE);
                oddsLeftView.setText("剩余" + ui.getOddsDays() + "天");
                oddsButton.setText("续费");
            }

        }
        // The banner is refreshed in both the logged-in and logged-out branches.
        updateAdBanner();

    }

    /**
     * Looks up every widget through ViewIds; all view fields stay null until this runs.
     */
    private void bindViews() {
        // 分享到...
        this.shareLine = (LinearLayout) this.findViewById(ViewIds.line_share);
        // 广告
        this.adLine = (LinearLayout) this.findViewById(ViewIds.line_ad);
        // 完场比分
        this.finalScoreLine = (LinearLayout) this.findViewById(ViewIds.line_finalscore);
        // 一周比分
        this.weeklyScoreLine = (LinearLayout) this.findViewById(ViewIds.line_weeklyscore);
        // 设置
        this.settingLine = (LinearLayout) this.findViewById(ViewIds.line_setting);
        // 意见反馈
        this.feedbackLine = (LinearLayout) this.findViewById(ViewIds.line_feedback);
        // 关于
        this.aboutLine = (LinearLayout) this.findViewById(ViewIds.line_about);
        // 友盟
        this.umengLine = (LinearLayout) this.findViewById(ViewIds.line_umeng);
        this.jianSoftLine = (LinearLayout) this.findViewById(ViewIds.line_jiansoft);
        // 检测更新
        this.updateLine = (LinearLayout) this.findViewById(ViewIds.line_update);
        // 退出应用
        this.exitLine = (LinearLayout) this.findViewById(ViewIds.line_exit);
        // 广告
        this.adText = (TextView) this.findViewById(ViewIds.tv_ad);
        // 完场比分
        this.finalScoreText = (TextView) this.findViewById(ViewIds.tv_finalscore);
        // 一周比分
        this.weeklyScoreText = (TextView) this.findViewById(ViewIds.tv_weeklyscore);
        // 设置
        this.settingText = (TextView) this.findViewById(ViewIds.tv_setting);
        // 意见反馈
        this.feedbackText = (TextView) this.findViewById(ViewIds.tv_feedback);
        // 分享到...
        this.shareText = (TextView) this.findViewById(ViewIds.tv_share);
        // 关于
        this.aboutText = (TextView) this.findViewById(ViewIds.tv_about);
        // 友盟
        this.umengText = (TextView) this.findViewById(ViewIds.tv_umeng);
        // 检测更新
        this.updateText = (TextView) this.findViewById(ViewIds.tv_update);
        // 退出应用
        this.exitText = (TextView) this.findViewById(ViewIds.tv_exit);
        this.jianSoftText = (TextView) this.findViewById(ViewIds.tv_jiansoft);
        // 登录
        this.loginButton = (Button) this.findViewById(ViewIds.btn_login);
        // 注销
        this.logoutButton = (Button) this.findViewById(ViewIds.btn_out);
        // 用户信息
        this.userLine = (RelativeLayout) this.findViewById(ViewIds.line_user);
        // 用户头像
        this.userImage = (ImageView) this.findViewById(ViewIds.img_user);
        // 用户名
        this.userNameView = (TextView) this.findViewById(ViewIds.tv_username);
        // 用户球币
        this.userInfoView = (TextView) this.findViewById(ViewIds.tv_userinfo);
        // 充值
        this.chargeView = (TextView) this.findViewById(ViewIds.tv_charge);
        // 去广告
        this.hideAdLine = (LinearLayout) this.findViewById(ViewIds.line_hidead);
        // 指数
        this.oddsLine = (LinearLayout) this.findViewById(ViewIds.line_odds);
        // 去广告剩余天数
        this.hideAdLeftView = (TextView) this.findViewById(ViewIds.tv_hidead_left);
        // 去广告说明
        this.hideAdMsgView = (TextView) this.findViewById(ViewIds.tv_msg_hidead);
        // 指数剩余天数
        this.oddsLeftView = (TextView) this.findViewById(ViewIds.tv_odds_left);
        // 指数说明
        this.oddsMsgView = (TextView) this.findViewById(ViewIds.tv_msg_odds);
        // 去广告按钮
        this.hideAdButton = (Button) this.findViewById(ViewIds.btn_hidead);
        // 指数按钮
        this.oddsButton = (Button) this.findViewById(ViewIds.btn_odds);
    }

    /**
     * Every listener receives this activity. adLine gets its listener later in updateAdBanner, and
     * chargeView, umengLine and jianSoftLine get none here.
     */
    private void bindClickListeners() {
        finalScoreLine.setOnClickListener(new FinalScoreClickListener(this));
        weeklyScoreLine.setOnClickListener(new WeeklyScoreClickListener(this));
        shareLine.setOnClickListener(new ShareClickListener(this));
        settingLine.setOnClickListener(new SettingClickListener(this));
        feedbackLine.setOnClickListener(new FeedbackClickListener(this));
        aboutLine.setOnClickListener(new AboutClickListener(this));
        updateLine.setOnClickListener(new UpdateClickListener(this));
        exitLine.setOnClickListener(new ExitClickListener(this));
        loginButton.setOnClickListener(new LoginClickListener(this));
        logoutButton.setOnClickListener(new LogoutClickListener(this));
        hideAdButton.setOnClickListener(new HideAdClickListener(this));
        oddsButton.setOnClickListener(new OddsClickListener(this));
    }

    @Override
    public void onModeChanged() {
        // Re-reads every row label through getResString. The weekly row uses btnMoreNextDay for
        // appType 3 and btnMoreWeek otherwise.
        finalScoreText.setText(getResString(StringRes.btnMoreFinish));
        weeklyScoreText.setText(getResString(AppConfig.appType == 3 ? StringRes.btnMoreNextDay : StringRes.btnMoreWeek));
        settingText.setText(getResString(StringRes.btnMoreSetting));
        feedbackText.setText(getResString(StringRes.btnMoreFeedback));
        shareText.setText(getResString(StringRes.btnMoreShare));
        aboutText.setText(getResString(StringRes.btnMoreAbout));
        umengText.setText(getResString(StringRes.btnMoreSoft));
        updateText.setText(getResString(StringRes.btnMoreUpdate));
        exitText.setText(getResString(StringRes.btnMoreExit));
        jianSoftText.setText(getResString(StringRes.btnJianSoft));
    }

    @Override
    public void onPostLoad() {
        // In the login-waiting case, the version check needs at least four entries in
        // serverConfig; otherwise only the dialog is dismissed.
        if (awaitingLogin) {
            dismissLoadingDialog();
            // serverConfig的第四项为版本号
            if ((AppConfig.serverConfig != null) && (AppConfig.serverConfig.length > 3)) {
                // An invalid version string shows the alertOverTime toast, and a valid one goes to
                // checkVersion with false.
                if (!StringUtil.isValidVersion(AppConfig.serverConfig[3])) {
                    ToastUtil.show(this, ResourceUtil.getString(this, StringRes.alertOverTime));
                } else {
                    checkVersion(AppConfig.serverConfig[3], false);
                }
            }
            // Cleared even when serverConfig is too short for the check, so the next onPostLoad
            // refreshes the banner.
            awaitingLogin = false;
        } else {
            updateAdBanner();
        }
    }

    private void updateAdBanner() {
            // The row shows only when ads are enabled and entry 10 is non-empty. Splitting on "^"
            // with -1 keeps trailing empty fields; for example, "A^B^C^D" shows a red "A" followed
            // by a black "B", and passes all four parts to the click listener.
            if (AdManager.isEnabled() && !AppConfig.serverConfig[10].equals("")) {
                adLine.setVisibility(View.VISIBLE);
                String[] parts = AppConfig.serverConfig[10].split("\\^", -1);
                // With fewer than four parts the row is made visible, but its text and listener
                // are left as they were.
                if (parts.length >= 4) {
                    adText.setText(Html.fromHtml("<font color=\"" + StringUtil.getColor("red") + "\">" +
                            parts[0] + "</font>" + "<font color=\"" + StringUtil.getColor("black") + "\">" + parts[1] + "</font>"));
                    adLine.setOnClickListener(new AdBannerClickListener(this, parts));
                }
            } else {
                adLine.setVisibility(View.GONE);
            }
        }

    private void onEmptyAction() {
        // do nothing
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 20141021 triggers a refresh of the user area; other codes are ignored.
        switch (requestCode) {
            case 20141021:
                registerActionReceiver();
                break;
        }
    }

    @Override
    public void onRequestResult(String returnPage, String returnState, String dataBuffer, int nextIntStep, String dataList1, String dataList2) {
        super.onRequestResult(returnPage, returnState, dataBuffer, nextIntStep, dataList1, dataList2);

        // When consumeLoginPending reports true, the reply is left unhandled here.
        if (consumeLoginPending()) {
            return;
        }

        // "100" is the success page. Every successful reply first shows returnState through
        // showMessage, then goes to at most one branch below.
        if (returnPage.equals("100")) {
            showMessage(returnState);

            if (nextIntStep == 22) {
                // 刷新用户信息
                String[] array = dataBuffer.split("\\^", -1);
                // Without a logged-in user the values are skipped, but the display is still
                // refreshed below.
                if (getUserInfo() != null) {
                    getUserInfo().setCoins(StringUtil.parseDouble(array[0]));
                    getUserInfo().setRank(StringUtil.toInt(array[1]));
                }
                registerActionReceiver();
            } else if (dataList1.equals("LoadPayConfig")) {
                // 后端返回包月包时配置说明
                String[] array = dataBuffer.split("\\$\\$", -1);
                if (array.length >= 4) {
                    hideAdMsgView.setText(array[0]);
                    hideAdMsgView.setVisibility(View.VISIBLE);
                    oddsMsgView.setText(array[1]);
                    oddsMsgView.setVisibility(View.VISIBLE);
                    hideAdPrice = StringUtil.toInt(array[2]);
                    oddsPrice = StringUtil.toInt(array[3]);
                }
            } else if (dataList1.equals("UserDone_Default") && nextIntStep == 27) {
                // 刷新用户信息
                String[] array = dataBuffer.split("\\^", -1);
                if (getUserInfo() != null) {
                    getUserInfo().setCoins(StringUtil.parseDouble(array[0]));
                    getUserInfo().setHideAdDays(StringUtil.toInt(array[1]));
                }
                registerActionReceiver();
            }
        } else {
            // Any page other than "100" is reported through showResultError with the page and
            // state.
            showResultError(returnPage, returnState);
        }
    }

}
