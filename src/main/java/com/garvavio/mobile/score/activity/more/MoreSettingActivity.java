/*
 * Presents the app's alert, sound, display, skin and language preferences as toggle rows, a seek
 * bar and pickers. When the screen is built, each stored value is read into its widget, and it is
 * written back when the user changes it. onCreate must run initViews before bindClicks, because
 * listeners are attached to the fields that initViews fills. Checkbox taps go through onClick,
 * which picks a preference key (often depending on AppConfig.appType) and hands it to
 * toggleSetting. Picker choices arrive at onDialogItemClick, which routes on the dialog's tag; a
 * language change then calls onModeChanged to reload every caption.
 */
package com.garvavio.mobile.score.activity.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garvavio.mobile.score.activity.main.Score_MainActivity;
import com.garvavio.mobile.score.common.BaseActivity;

import unnamed.ArrayRes;
import unnamed.ViewIds;
import unnamed.LayoutIds;
import unnamed.StringRes;
import unnamed.SoundHomeClickListener;
import unnamed.SoundGuestClickListener;
import unnamed.SkinClickListener;
import unnamed.LangClickListener;
import unnamed.SeekBarListener;
import unnamed.AppConfig;
import unnamed.RefreshMode;
import unnamed.LanguageHelper;
import unnamed.StringUtil;
import unnamed.RefreshParams;
import unnamed.PickerDialog;
import unnamed.AlertBuilder;
import unnamed.DateSelectListener;

/**
 * Acts as the shared click listener for the plain checkbox rows and as the DateSelectListener for
 * the pickers it opens, so one callback receives skin, language and sound choices and tells them
 * apart by tag.
 */
public class MoreSettingActivity extends BaseActivity
        implements View.OnClickListener, DateSelectListener {

    Button soundHomeButton;
    Button soundGuestButton;
    TextView titleText;
    CheckedTextView soundJqCheck;
    CheckedTextView vibrateJqCheck;
    CheckedTextView popwinJqCheck;
    CheckedTextView soundHpCheck;
    CheckedTextView vibrateHpCheck;
    CheckedTextView popwinHpCheck;
    CheckedTextView onlyFollowCheck;
    CheckedTextView pushNotifyCheck;
    CheckedTextView exitNotifyCheck;
    SeekBar seekBar;
    /**
     * Shows the refresh interval; initViews fills it from RefreshMode.getSpanSeconds with a
     * seconds suffix.
     */
    public TextView spanText;
    TextView subTitleJq;
    LinearLayout lineJq;
    LinearLayout linePopwinJq;
    TextView jqtsText;
    CheckedTextView skinCheck, langCheck;
    LinearLayout lineRed;
    TextView subTitleOther;
    CheckedTextView netCheck;
    TextView hptsText;
    LinearLayout lineSound;
    TextView jqsyText;
    TextView subTitleRealtime;
    CheckedTextView yellowCheck, rankCheck, lockCheck, fullScreenCheck;
    CheckedTextView addPortCheck;

    /**
     * Both listeners are created while the activity is constructed, before onCreate runs, and
     * receive this activity; bindClicks later attaches them to the skin and language rows.
     */
    View.OnClickListener skinClickListener = new SkinClickListener(this);
    View.OnClickListener langClickListener = new LangClickListener(this);

    /**
     * Public static entry point to the private showSoundDialog. soundSelectKey names the stored
     * int that preselects a row, and tag becomes the dialog tag that onDialogItemClick routes on;
     * it handles soundHomeClick and soundGuestClick.
     */
    public static void showSoundPicker(MoreSettingActivity activity, String soundSelectKey, String tag) {
        activity.showSoundDialog(soundSelectKey, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call has
        // to stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutIds.more_setting);

        // Views are looked up here before bindClicks attaches listeners, since that
        // method dereferences the fields filled in here.
        initViews();
        bindClicks();
    }

    @Override
    public void onModeChanged() {
        titleText.setText(getResString(StringRes.btnMoreSetting));
        subTitleJq.setText(getResString(StringRes.fontSettingJQTS));
        jqtsText.setText(getResString(StringRes.setting_jqts));
        soundJqCheck.setText(getResString(StringRes.fontSettingSubSound));
        vibrateJqCheck.setText(getResString(StringRes.fontSettingSubVibrate));
        popwinJqCheck.setText(getResString(StringRes.fontSettingSubPopwin));
        hptsText.setText(getResString(StringRes.setting_hpts));
        soundHpCheck.setText(getResString(StringRes.fontSettingSubSound));
        vibrateHpCheck.setText(getResString(StringRes.fontSettingSubVibrate));
        popwinHpCheck.setText(getResString(StringRes.fontSettingSubPopwin));
        jqsyText.setText(getResString(StringRes.setting_jqsy));
        soundHomeButton.setText(RefreshMode.getSoundName(this, AppConfig.appType == 1, true));
        soundGuestButton.setText(RefreshMode.getSoundName(this, AppConfig.appType == 1, false));
        onlyFollowCheck.setText(getResString(StringRes.fontSettingSubOnlyFollow));
        pushNotifyCheck.setText(getResString(StringRes.fontSettingSubNotify));
        exitNotifyCheck.setText(getResString(StringRes.fontSettingSubExitNotify));
        addPortCheck.setText(getResString(StringRes.fontSettingAddPort));
        subTitleRealtime.setText(getResString(StringRes.setting_sysz));
        yellowCheck.setText(getResString(StringRes.setting_showYellow));
        rankCheck.setText(getResString(StringRes.setting_showRank));
        subTitleOther.setText(getResString(StringRes.fontSettingOther));
        // Reads the stored skin index directly, defaulting to 0, which skinName maps to the
        // default skin label.
        int skinIndex = AppConfig.getInt(this,
                "ShareKey_ClientSet_More_Skin_Int", 0);
        skinCheck.setText(skinName(skinIndex));
        fullScreenCheck.setText(getResString(StringRes.fontSettingSubFullScreen));
        lockCheck.setText(getResString(StringRes.fontSettingSubLock));
    }

    /**
     * Binds every widget, copies the persisted preferences into them, then hides the rows the
     * current appType does not offer. Rows are hidden with GONE, so they take no space and the
     * remaining rows close up.
     */
    private void initViews() {
        titleText = (TextView) findViewById(ViewIds.tvTitleMoreSetting);
        subTitleJq = (TextView) findViewById(ViewIds.tvSubTitleJQTS);
        lineJq = (LinearLayout) findViewById(ViewIds.line_jq);
        linePopwinJq = (LinearLayout) findViewById(ViewIds.line_popwin_jq);
        jqtsText = (TextView) findViewById(ViewIds.tvJQTS);
        soundJqCheck = (CheckedTextView) findViewById(ViewIds.cbt_sound_jq);
        vibrateJqCheck = (CheckedTextView) findViewById(ViewIds.cbt_vibrate_jq);
        popwinJqCheck = (CheckedTextView) findViewById(ViewIds.cbt_popwin_jq);
        lineRed = (LinearLayout) findViewById(ViewIds.line_red);
        lineSound = (LinearLayout) findViewById(ViewIds.line_sound);
        hptsText = (TextView) findViewById(ViewIds.tvHPTS);
        soundHpCheck = (CheckedTextView) findViewById(ViewIds.cbt_sound_hp);
        vibrateHpCheck = (CheckedTextView) findViewById(ViewIds.cbt_vibrate_hp);
        popwinHpCheck = (CheckedTextView) findViewById(ViewIds.cbt_popwin_hp);
        jqsyText = (TextView) findViewById(ViewIds.tvJQSY);
        soundHomeButton = (Button) findViewById(ViewIds.btn_sound_home);
        soundGuestButton = (Button) findViewById(ViewIds.btn_sound_guest);
        onlyFollowCheck = (CheckedTextView) findViewById(ViewIds.cbt_onlyfollow);
        pushNotifyCheck = (CheckedTextView) findViewById(ViewIds.cbt_push_notify);
        exitNotifyCheck = (CheckedTextView)findViewById(ViewIds.cbt_exit_notify_msg);
        subTitleRealtime = (TextView) findViewById(ViewIds.tvSubTitleRealtime);
        yellowCheck = (CheckedTextView) findViewById(ViewIds.cbt_yellow);
        rankCheck = (CheckedTextView) findViewById(ViewIds.cbt_rank);
        subTitleOther = (TextView) findViewById(ViewIds.tvSubTitleOther);
        skinCheck = (CheckedTextView) findViewById(ViewIds.cbt_skin);
        netCheck = (CheckedTextView) findViewById(ViewIds.cbt_net);
        fullScreenCheck = (CheckedTextView) findViewById(ViewIds.cbt_fullScreen);
        addPortCheck = (CheckedTextView) findViewById(ViewIds.cbt_addport);

        spanText = (TextView) findViewById(ViewIds.tv_span);
        seekBar = (SeekBar) findViewById(ViewIds.SeekBar1);
        lockCheck = (CheckedTextView) findViewById(ViewIds.cbt_lock);
        langCheck = (CheckedTextView) findViewById(ViewIds.cbt_lang);

        // For appType 2 the goal sound and vibrate rows read the _Lq variants of their settings;
        // every other appType reads the plain ones, matching the keys onClick writes.
        soundJqCheck
                .setChecked(AppConfig.appType == 2
                        ? RefreshMode.isSoundJqLq(this) : RefreshMode.isSoundJq(this));
        vibrateJqCheck
                .setChecked(AppConfig.appType == 2
                        ? RefreshMode.isVibrateJqLq(this) : RefreshMode.isVibrateJq(this));
        popwinJqCheck.setChecked(RefreshMode.isPopwinJq(this));
        soundHpCheck.setChecked(RefreshMode.isSoundHp(this));
        vibrateHpCheck.setChecked(RefreshMode.isVibrateHp(this));
        popwinHpCheck.setChecked(RefreshMode.isPopwinHp(this));
        soundHomeButton.setText(RefreshMode.getSoundName(this, AppConfig.appType == 1, true));
        soundGuestButton.setText(RefreshMode.getSoundName(this, AppConfig.appType == 1, false));
        onlyFollowCheck.setChecked(RefreshMode.isOnlyFollow(this));
        pushNotifyCheck.setChecked(RefreshMode.isPushNotify(this, AppConfig.appType == 1));
        exitNotifyCheck.setChecked(RefreshMode.isExitNotify(this));
        addPortCheck.setChecked(RefreshMode.isAddPort(this));
        yellowCheck.setChecked(RefreshMode.isShowYellow(this));
        rankCheck.setChecked(RefreshMode.isShowRank(this));
        skinCheck.setText(skinName(RefreshMode.getSkin(this)));
        fullScreenCheck.setChecked(RefreshMode.isFullScreenChecked(this));
        int span = RefreshMode.getSpanSeconds(this);
        // The interval is read a second time here rather than reusing span; both reads come from
        // RefreshMode.getSpanSeconds.
        spanText.setText(RefreshMode.getSpanSeconds(this) + "秒");

        // Progress is the interval minus RefreshMode.spanOffset, clamped at 0. With an offset of
        // 3, a span of 10 gives progress 7, while a span of 2 would give -1 and so sets 0.
        seekBar.setProgress(span - RefreshMode.spanOffset >= 0 ?
                span - RefreshMode.spanOffset : 0);
        lockCheck.setChecked(RefreshMode.isLock(this));
        langCheck.setText(langName(AppConfig.language));
        // appType 2 and 3 both hide lineRed, linePopwinJq, the real-time subtitle and the yellow
        // and rank rows. appType 3 also meets the next block, so it additionally loses the sound
        // line, the goal section, the follow and push rows and the other-settings subtitle.
        if (AppConfig.appType == 2 || AppConfig.appType == 3) {
            lineRed.setVisibility(View.GONE);
            linePopwinJq.setVisibility(View.GONE);
            subTitleRealtime.setVisibility(View.GONE);
            yellowCheck.setVisibility(View.GONE);
            rankCheck.setVisibility(View.GONE);
        }
        if (AppConfig.appType == 3) {
            lineSound.setVisibility(View.GONE);
            subTitleJq.setVisibility(View.GONE);
            lineJq.setVisibility(View.GONE);
            onlyFollowCheck.setVisibility(View.GONE);
            pushNotifyCheck.setVisibility(View.GONE);
            subTitleOther.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a single-choice list from the non-empty entries of select_sound_list and preselects
     * the index stored under soundSelectKey, or 0 when nothing is stored. The tag is attached so
     * onDialogItemClick knows which sound setting the chosen index belongs to.
     */
    private void showSoundDialog(String soundSelectKey, String soundSelectString) {
        AlertBuilder builder = new AlertBuilder(MoreSettingActivity.this);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                MoreSettingActivity.this, LayoutIds.index_dropdown_item,
                getNonEmptyStrings(ArrayRes.select_sound_list));
        int selected = AppConfig.getInt(MoreSettingActivity.this, soundSelectKey, 0);
        PickerDialog pickerDialog = builder.setSingleChoice(adapter, selected, MoreSettingActivity.this).setTitle(
                getResString(StringRes.select_sound)).setTag(soundSelectString).create();
        pickerDialog.show();
    }

    /**
     * The plain checkbox rows share this activity's onClick. The two sound buttons, the skin and
     * language rows and the seek bar each get their own listener object built with this activity.
     */
    private void bindClicks() {
        soundJqCheck.setOnClickListener(this);
        vibrateJqCheck.setOnClickListener(this);
        popwinJqCheck.setOnClickListener(this);
        soundHpCheck.setOnClickListener(this);
        vibrateHpCheck.setOnClickListener(this);
        popwinHpCheck.setOnClickListener(this);
        soundHomeButton.setOnClickListener(new SoundHomeClickListener(this));
        soundGuestButton.setOnClickListener(new SoundGuestClickListener(this));
        addPortCheck.setOnClickListener(this);
        onlyFollowCheck.setOnClickListener(this);
        pushNotifyCheck.setOnClickListener(this);
        exitNotifyCheck.setOnClickListener(this);
        yellowCheck.setOnClickListener(this);
        rankCheck.setOnClickListener(this);
        skinCheck.setOnClickListener(skinClickListener);
        fullScreenCheck.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        lockCheck.setOnClickListener(this);
        langCheck.setOnClickListener(langClickListener);
    }

    /**
     * Index 1 maps to the fontSkinYJ label; 0 and every other value, including out-of-range ones,
     * fall back to the fontSkin label.
     */
    private String skinName(int skinIndex) {
        if (skinIndex == 1)
            return getResString(StringRes.fontSkinYJ);
        else
            return getResString(StringRes.fontSkin);
    }

    /**
     * Returns a fixed label per language index: 1 and 2 have their own labels, and every other
     * value, 0 and negatives included, gets the simplified-Chinese label.
     */
    private String langName(int langIndex) {
        if (langIndex == 1) {
            return "繁體";
        } else if (langIndex == 2) {
            return "皇冠";
        } else {
            return "简体";
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.cbt_sound_jq) {
            toggleSetting(soundJqCheck, AppConfig.appType == 2
                    ? "ShareKey_ClientSet_More_Sound_JQ_Lq"
                    : "ShareKey_ClientSet_More_Sound_JQ");
        } else if (id == ViewIds.cbt_vibrate_jq) {
            toggleSetting(vibrateJqCheck, AppConfig.appType == 2
                    ? "ShareKey_ClientSet_More_Vibrate_JQ_Lq"
                    : "ShareKey_ClientSet_More_Vibrate_JQ");
        } else if (id == ViewIds.cbt_popwin_jq) {
            toggleSetting(popwinJqCheck, "ShareKey_ClientSet_More_PopWin_JQ");
        } else if (id == ViewIds.cbt_sound_hp) {
            toggleSetting(soundHpCheck, "ShareKey_ClientSet_More_Sound_HP");
        } else if (id == ViewIds.cbt_vibrate_hp) {
            toggleSetting(vibrateHpCheck, "ShareKey_ClientSet_More_Vibrate_HP");
        } else if (id == ViewIds.cbt_popwin_hp) {
            toggleSetting(popwinHpCheck, "ShareKey_ClientSet_More_PopWin_HP");
        } else if (id == ViewIds.cbt_onlyfollow) {
            toggleSetting(onlyFollowCheck, "ShareKey_ClientSet_More_OnlyFollow");
        } else if (id == ViewIds.cbt_push_notify) {
            toggleSetting(pushNotifyCheck, AppConfig.appType == 1
                    ? "ShareKey_ClientSet_More_Notify"
                    : "ShareKey_ClientSet_More_Notify_Lq");
        } else if (id == ViewIds.cbt_addport) {
            toggleSetting(addPortCheck, "Key_More_Add_Port");
        } else if (id == ViewIds.cbt_exit_notify_msg) {
            toggleSetting(exitNotifyCheck, "Key_More_Exit_Notify_Msg");
        } else if (id == ViewIds.cbt_yellow) {
            toggleSetting(yellowCheck, "ShareKey_ClientSet_More_ShowYellow");
        } else if (id == ViewIds.cbt_rank) {
            toggleSetting(rankCheck, "ShareKey_ClientSet_More_ShowRank");
        } else if (id == ViewIds.cbt_fullScreen) {
            toggleSetting(fullScreenCheck, "ShareKey_ClientSet_More_FullScreen");
            // Runs after toggleSetting has stored the new flag, so RefreshMode.isFullScreen is
            // queried only once that write is done, and setFullScreen receives its answer.
            setFullScreen(RefreshMode.isFullScreen(this));
        } else if (id == ViewIds.cbt_lock) {
            toggleSetting(lockCheck, "ShareKey_ClientSet_More_Lock");
        }
    }

    /**
     * Flips the widget first and then stores its new state, so the widget and the stored boolean
     * agree; for example, an unchecked row becomes checked and true is written under settingKey.
     */
    private void toggleSetting(CheckedTextView checkedTextView, String settingKey) {
        checkedTextView.setChecked(!checkedTextView.isChecked());
        AppConfig.putBoolean(MoreSettingActivity.this, settingKey,
                checkedTextView.isChecked());
    }

    @Override
    public void onDialogItemClick(PickerDialog pickerDialog, AdapterView<?> parent, View view,
                                  int which, long id) {
        if (pickerDialog.getTag() == null || pickerDialog.getTag().equals("")) {
            return;
        }
        pickerDialog.dismiss();
        if (pickerDialog.getTag().equals("skinClick")) {
            // The label is updated before the comparison. Only when the index differs from the
            // stored one is it saved and mirrored into AppConfig.skinIndex, and Score_MainActivity
            // is started with FLAG_ACTIVITY_CLEAR_TOP. If an instance of that activity is already
            // in the task, the flag finishes the activities above it, this screen included.
            int oldIndex = AppConfig.getInt(this,
                    "ShareKey_ClientSet_More_Skin_Int", 0);
            skinCheck.setText(skinName(which));
            if (oldIndex != which) {
                AppConfig.putInt(this,
                        "ShareKey_ClientSet_More_Skin_Int", which);
                AppConfig.skinIndex = which;
                Intent intent = new Intent(this, Score_MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (pickerDialog.getTag().equals("langClick")) {
            pickerDialog.dismiss();
            langCheck.setText(langName(which));
            // Re-picking the current language only updates the label. A different index is handed
            // to LanguageHelper.setLanguage, and onModeChanged is called after it to relabel the
            // screen.
            if (AppConfig.language != which) {
                LanguageHelper.setLanguage(this, which);
                onModeChanged();
            }
        } else if (pickerDialog.getTag().equals("soundHomeClick")) {
            pickerDialog.dismiss();
            // Stores the index under the home-sound key (plain for appType 1, _Lq otherwise),
            // relabels the button from the stored value, then calls StringUtil.refresh. The guest
            // branch differs only in key, button and the last RefreshParams flag, which is true
            // here and false there.
            AppConfig.putInt(this, AppConfig.appType == 1
                    ? "Key_More_Sound_Home" : "Key_More_Sound_Home_Lq", which);
            soundHomeButton.setText(RefreshMode.getSoundName(this, AppConfig.appType == 1, true));
            StringUtil.refresh(this, new RefreshParams(false, true, false, false, true));
        } else if (pickerDialog.getTag().equals("soundGuestClick")) {
            pickerDialog.dismiss();
            AppConfig.putInt(this, AppConfig.appType == 1
                    ? "Key_More_Sound_Guest" : "Key_More_Sound_Guest_Lq", which);
            soundGuestButton.setText(RefreshMode.getSoundName(this, AppConfig.appType == 1, false));
            StringUtil.refresh(this, new RefreshParams(false, true, false, false, false));
        }
    }

}
