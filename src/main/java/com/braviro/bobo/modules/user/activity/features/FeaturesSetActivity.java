/*
 * Settings screen that copies values from LocalConfigStore into checkboxes, switches and button
 * labels, then writes each user change straight back to the store. syncSettingsUi fills the views
 * from initAdapter, and loadData attaches the listeners; if the listeners were attached first, the
 * initial fill could fire them and write values back. The odds checkboxes hold one set of values
 * per ViewMode, and the selected mode lives in cancelButton's tag so their handlers can read it.
 * The three push checkboxes also forward changes to miPushManager, and the sound and mode pickers
 * return an index into the matching enum's values().
 */
package com.braviro.bobo.modules.user.activity.features;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.modules.main.ui.WebViewActivity;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.common.autoannotation.Layout;

import java.util.Arrays;

import unnamed.ChoiceDialogs;
import unnamed.MineFeaturesBinding;
import unnamed.NotificationSound;
import unnamed.ViewMode;
import unnamed.FeaturesSetLabelProvider;
import unnamed.FeaturesSetRegionLabelProvider;
import unnamed.FeaturesSetLanguageLabelProvider;
import unnamed.LocalConfigStore;
import unnamed.SoundPlayer;
import unnamed.Navigator;
import unnamed.DeviceUtils;
import unnamed.NullSafe;
import unnamed.ViewUtils;
import unnamed.ToastUtils;
import unnamed.Logger;
import unnamed.CityPickerDialog;

// 功能设置
@Layout(R.layout.mine_features)
public class FeaturesSetActivity extends BaseBDFragmentActivity<MineFeaturesBinding> {

	@Override
	public void setupToolbar() {
		// The layout comes from the @Layout annotation, so this hook only makes the status bar
		// translucent.
		DeviceUtils.setTranslucentStatusBar(this);
	}

	@Override
	public void initAdapter() {
		topBarHandler.setTitle(R.string.features_title);
		// As an ARGB color int, -1 is 0xFFFFFFFF, which is opaque white.
		topBarHandler.setBackgroundColor(-1);

		// 按配置隐藏合作入口
		if (!appComponent().localConfigStore().isShowAdEntrance() || appComponent().localConfigStore().isGoogleChannel()) {
			// The cooperation row and its divider are hidden together when the ad entrance is off
			// or the Google channel flag is set, so no stray divider is left.
			getBinding().featureRow1.setVisibility(View.GONE);
			getBinding().divider.setVisibility(View.GONE);
		}

		// The views are filled here, before loadData adds listeners, so setting their checked
		// state does not write to the store.
		syncSettingsUi();
	}

	@Override
	public void releaseResources() {

	}

	// ================================================================================
	// Privates
	// ================================================================================

	private void syncSettingsUi() {
		// The store is looked up once and reused for every read below.
		LocalConfigStore sp = appComponent().localConfigStore();
		getBinding().featureCheckBox3.setChecked(sp.isGoalVoiceEnabled());
		getBinding().featureCheckBox2.setChecked(sp.isGoalVibrateEnabled());
		getBinding().featureCheckBox1.setChecked(sp.isGoalPopEnabled());
		getBinding().featureCheckBox12.setChecked(sp.isRedVoiceEnabled());
		getBinding().featureCheckBox11.setChecked(sp.isRedVibrateEnabled());
		getBinding().featureCheckBox10.setChecked(sp.isRedPopEnabled());
		getBinding().featureCheckBox6.setChecked(sp.isPushMatchGoal());
		getBinding().featureCheckBox5.setChecked(sp.isPushMatchRed());
		getBinding().featureCheckBox4.setChecked(sp.isPushMatchFinish());
		// The home and away goal sounds are stored as codes; NotificationSound.fromCode turns each
		// code into the label shown on logoutButton and saveButton.
		getBinding().logoutButton.setText(NotificationSound.fromCode(sp.getHomeGoalVoice()).getLabel());
		getBinding().saveButton.setText(NotificationSound.fromCode(sp.getAwayGoalVoice()).getLabel());
		getBinding().switch3.setCheckedImmediately(sp.isOnlyAlertFollow());
		// The follow-match push flag both sets switch2 and enables or disables the three push
		// checkboxes, the same rule that onAutoUpdateToggled applies later.
		boolean followChecked = sp.isPushFollowMatchMsg();
		getBinding().switch2.setCheckedImmediately(followChecked);
		getBinding().featureCheckBox4.setEnabled(followChecked);
		getBinding().featureCheckBox5.setEnabled(followChecked);
		getBinding().featureCheckBox6.setEnabled(followChecked);

		// The stored style code becomes a ViewMode, which is shown on cancelButton and kept in its
		// tag for the odds handlers to read.
		ViewMode viewMode = ViewMode.fromCode(sp.getMatchViewStyle());
		getBinding().cancelButton.setText(viewMode.getLabel());
		getBinding().cancelButton.setTag(viewMode);

		// Odds visibility is stored per view mode, so these three boxes show the values for the
		// mode just read.
		getBinding().featureCheckBox8.setChecked(sp.isRqOddsVisible(viewMode));
		getBinding().featureCheckBox7.setChecked(sp.isDxOddsVisible(viewMode));
		getBinding().featureCheckBox9.setChecked(sp.isOpOddsVisible(viewMode));

		getBinding().switch5.setCheckedImmediately(sp.isShowYellow());
		getBinding().switch4.setCheckedImmediately(sp.isShowRank());
		// The team name language code from the store is turned into a display name by
		// LocalConfigStore.getLanguageName.
		getBinding().titleText.setText(LocalConfigStore.getLanguageName(sp.getTeamNameLanguage()));
		getBinding().switch1.setCheckedImmediately(sp.isAutoLockScreen());
	}

	@Override
	public void loadData() {
		// The static handlers each write a single store flag and need no instance state.
		getBinding().featureCheckBox3.setOnCheckedChangeListener(FeaturesSetActivity::applyPushEnabled);
		getBinding().featureCheckBox2.setOnCheckedChangeListener(FeaturesSetActivity::applySoundEnabled);
		getBinding().featureCheckBox1.setOnCheckedChangeListener(FeaturesSetActivity::applyVibrateEnabled);
		getBinding().featureCheckBox12.setOnCheckedChangeListener(FeaturesSetActivity::applyAutoPlay);
		getBinding().featureCheckBox11.setOnCheckedChangeListener(FeaturesSetActivity::applyDataSaver);
		getBinding().featureCheckBox10.setOnCheckedChangeListener(FeaturesSetActivity::applyAutoRefresh);
		getBinding().featureCheckBox6.setOnCheckedChangeListener(FeaturesSetActivity::applyHighlightEnabled);
		getBinding().featureCheckBox5.setOnCheckedChangeListener(FeaturesSetActivity::applyLiveNotify);
		getBinding().featureCheckBox4.setOnCheckedChangeListener(FeaturesSetActivity::applyCommentNotify);
		// logoutButton and saveButton open sound pickers for the home and the away goal sound.
		getBinding().logoutButton.setOnClickListener(this::showLanguagePicker);
		getBinding().saveButton.setOnClickListener(this::showRegionPicker);
		getBinding().switch3.setOnCheckedChangeListener(FeaturesSetActivity::applyAutoLockScreen);
		// switch2 is the master switch for the three push checkboxes below it.
		getBinding().switch2.setOnCheckedChangeListener(this::onAutoUpdateToggled);
		getBinding().cancelButton.setOnClickListener(this::showModePicker);
		// The odds handlers are instance methods because they read the other boxes and the mode
		// tag from the binding.
		getBinding().featureCheckBox8.setOnCheckedChangeListener(this::onHorizontalModeToggledA);
		getBinding().featureCheckBox7.setOnCheckedChangeListener(this::onHorizontalModeToggledB);
		getBinding().featureCheckBox9.setOnCheckedChangeListener(this::onHorizontalModeToggledC);

		getBinding().switch5.setOnCheckedChangeListener(FeaturesSetActivity::applyMessageNotify);
		getBinding().switch4.setOnCheckedChangeListener(FeaturesSetActivity::applyFriendNotify);
		// 切换语言监听
		getBinding().featureRow4.setOnClickListener(this::showLogoutConfirm);

		// 锁屏开关监听
		getBinding().switch1.setOnCheckedChangeListener(this::onAutoLockToggled);

		// 意见反馈
		getBinding().featureRow2.setOnClickListener(this::openFeedback);
		// 关于
		getBinding().featureRow3.setOnClickListener(this::openAbout);
		// 合作页面
		getBinding().featureRow1.setOnClickListener(this::openLiveMatchAd);
	}

	private static void applyPushEnabled(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setGoalVoiceEnabled(isChecked);
	}

	private static void applySoundEnabled(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setGoalVibrateEnabled(isChecked);
	}

	private static void applyVibrateEnabled(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setGoalPopEnabled(isChecked);
	}

	private static void applyAutoPlay(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setRedVoiceEnabled(isChecked);
	}

	private static void applyDataSaver(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setRedVibrateEnabled(isChecked);
	}

	private static void applyAutoRefresh(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setRedPopEnabled(isChecked);
	}

	/**
	 * Each of the three push handlers saves the flag locally and also passes it to miPushManager;
	 * the other checkbox handlers only write local config.
	 */
	private static void applyHighlightEnabled(final CompoundButton buttonView, final boolean isChecked) {
		appComponent().localConfigStore().setPushMatchGoal(isChecked);
		appComponent().miPushManager().setGoalNotification(isChecked);
	}

	private static void applyLiveNotify(final CompoundButton buttonView, final boolean isChecked) {
		appComponent().localConfigStore().setPushMatchRed(isChecked);
		appComponent().miPushManager().setRedNotification(isChecked);
	}

	private static void applyCommentNotify(final CompoundButton buttonView, final boolean isChecked) {
		appComponent().localConfigStore().setPushMatchFinish(isChecked);
		appComponent().miPushManager().setFinishNotification(isChecked);
	}

	/**
	 * The dialog lists every NotificationSound in declaration order, so the index it returns maps
	 * straight back through values()[index].
	 */
	private void showLanguagePicker(View view) {
		// 语音选择窗
		new CityPickerDialog(this, this::onLanguageSelected, Arrays.asList(NotificationSound.values()),
				FeaturesSetLanguageLabelProvider.getInstance()).show();
	}

	/**
	 * An index outside values() would throw, so this relies on the dialog returning a position
	 * from the list it was given.
	 */
	private void onLanguageSelected(int index) {
		NotificationSound notificationSound = NotificationSound.values()[index];
		// 其他语音切换
		getBinding().logoutButton.setText(notificationSound.getLabel());
		appComponent().localConfigStore().setHomeGoalVoice(notificationSound.getCode());
		// The chosen sound's resource is played right away as a preview.
		SoundPlayer.playSoundResource(this, notificationSound.getIconResId());
	}

	/**
	 * Works like showLanguagePicker, but the result goes to onRegionSelected, which sets the away
	 * goal sound.
	 */
	private void showRegionPicker(View view) {
		new CityPickerDialog(this, this::onRegionSelected, Arrays.asList(NotificationSound.values()),
				FeaturesSetRegionLabelProvider.getInstance()).show();
	}

	private void onRegionSelected(int index) {
		NotificationSound notificationSound = NotificationSound.values()[index];
		// 其他语音切换
		getBinding().saveButton.setText(notificationSound.getLabel());
		// The code is stored, not the enum, which matches how syncSettingsUi reads it back with
		// fromCode.
		appComponent().localConfigStore().setAwayGoalVoice(notificationSound.getCode());
		SoundPlayer.playSoundResource(this, notificationSound.getIconResId());
	}

	private static void applyAutoLockScreen(CompoundButton buttonView, boolean isChecked) {
		// switch3 controls the only-alert-followed flag in the store.
		appComponent().localConfigStore().setOnlyAlertFollow(isChecked);
	}

	// 总开关：同时启用或禁用下属的三个通知开关
	private void onAutoUpdateToggled(CompoundButton buttonView, boolean isChecked) {
		// Only the enabled state changes; the boxes keep their checked values, so turning the
		// master back on restores them as they were.
		getBinding().featureCheckBox4.setEnabled(isChecked);
		getBinding().featureCheckBox5.setEnabled(isChecked);
		getBinding().featureCheckBox6.setEnabled(isChecked);

		appComponent().localConfigStore().setPushFollowMatchMsg(isChecked);
		// Turning the master on calls onUserLogin on the push manager, and turning it off calls
		// onUserQuit.
		if (isChecked) {
			AppContext.component().miPushManager().onUserLogin();
		} else {
			AppContext.component().miPushManager().onUserQuit();
		}
	}

	/**
	 * The dialog lists every ViewMode in declaration order, and onModeSelected maps the index back
	 * through values().
	 */
	private void showModePicker(View view) {
		new CityPickerDialog(this, this::onModeSelected, Arrays.asList(ViewMode.values()),
				FeaturesSetLabelProvider.getInstance()).show();
	}

	/**
	 * The tag is updated first, and the checkbox listeners are detached while the boxes are refilled
	 * with the values stored under the new mode, then attached again.
	 */
	private void onModeSelected(int index) {
		ViewMode viewMode = ViewMode.values()[index];
		getBinding().cancelButton.setText(viewMode.getLabel());
		getBinding().cancelButton.setTag(viewMode);

		LocalConfigStore sp = appComponent().localConfigStore();
		sp.setMatchViewStyle(viewMode.getCode());

		// Without detaching, the refill could trip the horizontal limits part way through. For
		// example, with box 8 off, 7 on and 9 on, and the new mode storing 8 on, 7 on and 9 off,
		// setting 8 first while 7 and 9 are still on would show the at-most-two toast and switch 8
		// back off.
		getBinding().featureCheckBox8.setOnCheckedChangeListener(null);
		getBinding().featureCheckBox7.setOnCheckedChangeListener(null);
		getBinding().featureCheckBox9.setOnCheckedChangeListener(null);
		getBinding().featureCheckBox8.setChecked(sp.isRqOddsVisible(viewMode));
		getBinding().featureCheckBox7.setChecked(sp.isDxOddsVisible(viewMode));
		getBinding().featureCheckBox9.setChecked(sp.isOpOddsVisible(viewMode));
		getBinding().featureCheckBox8.setOnCheckedChangeListener(this::onHorizontalModeToggledA);
		getBinding().featureCheckBox7.setOnCheckedChangeListener(this::onHorizontalModeToggledB);
		getBinding().featureCheckBox9.setOnCheckedChangeListener(this::onHorizontalModeToggledC);
	}

	/**
	 * In MODE_HORIZONTAL, between one and two of the three odds boxes (8, 7, 9) must stay checked;
	 * other modes have no limit. A change that breaks the limit shows a toast, puts the box back
	 * and returns without saving.
	 */
	private void onHorizontalModeToggledA(CompoundButton buttonView, boolean isChecked) {
		ViewMode viewMode = (ViewMode) getBinding().cancelButton.getTag();
		if (viewMode == ViewMode.MODE_HORIZONTAL) {
			if (isChecked && getBinding().featureCheckBox7.isChecked() && getBinding().featureCheckBox9.isChecked()) {
				ToastUtils.showBottomToast(R.string.features_odds_at_most_two);
				// Unchecking here fires this handler again with false; because 7 and 9 are still
				// checked, the at-least-one check passes and false is stored, which matches the
				// value already saved.
				buttonView.setChecked(false);
				return;
			} else if (!isChecked && !getBinding().featureCheckBox7.isChecked() && !getBinding().featureCheckBox9.isChecked()) {
				ToastUtils.showBottomToast(R.string.features_odds_at_least_one);
				buttonView.setChecked(true);
				return;
			}
		}
		// The value is saved under the mode held in the tag, not under a mode read again from the
		// store.
		appComponent().localConfigStore().setRqOddsVisible(viewMode, isChecked);
	}

	/**
	 * Same rules as handler A, with boxes 8 and 9 as the peers and the value stored as Dx odds
	 * visibility.
	 */
	private void onHorizontalModeToggledB(CompoundButton buttonView, boolean isChecked) {
		ViewMode viewMode = (ViewMode) getBinding().cancelButton.getTag();
		if (viewMode == ViewMode.MODE_HORIZONTAL) {
			if (isChecked && getBinding().featureCheckBox8.isChecked() && getBinding().featureCheckBox9.isChecked()) {
				ToastUtils.showBottomToast(R.string.features_odds_at_most_two);
				buttonView.setChecked(false);
				return;
			} else if (!isChecked && !getBinding().featureCheckBox8.isChecked() && !getBinding().featureCheckBox9.isChecked()) {
				ToastUtils.showBottomToast(R.string.features_odds_at_least_one);
				buttonView.setChecked(true);
				return;
			}
		}
		appComponent().localConfigStore().setDxOddsVisible(viewMode, isChecked);
	}

	/**
	 * Same rules as handler A, with boxes 7 and 8 as the peers and the value stored as Op odds
	 * visibility.
	 */
	private void onHorizontalModeToggledC(CompoundButton buttonView, boolean isChecked) {
		ViewMode viewMode = (ViewMode) getBinding().cancelButton.getTag();
		if (viewMode == ViewMode.MODE_HORIZONTAL) {
			if (isChecked && getBinding().featureCheckBox7.isChecked() && getBinding().featureCheckBox8.isChecked()) {
				ToastUtils.showBottomToast(R.string.features_odds_at_most_two);
				buttonView.setChecked(false);
				return;
			} else if (!isChecked && !getBinding().featureCheckBox7.isChecked() && !getBinding().featureCheckBox8.isChecked()) {
				ToastUtils.showBottomToast(R.string.features_odds_at_least_one);
				buttonView.setChecked(true);
				return;
			}
		}
		appComponent().localConfigStore().setOpOddsVisible(viewMode, isChecked);
	}

	/**
	 * switch5 controls the show-yellow flag and switch4 the show-rank flag.
	 */
	private static void applyMessageNotify(CompoundButton buttonView, boolean isChecked) {
		appComponent().localConfigStore().setShowYellow(isChecked);
	}

	private static void applyFriendNotify(CompoundButton buttonView, boolean isChecked) {
		appComponent().localConfigStore().setShowRank(isChecked);
	}

	/**
	 * Opens the team name language chooser; the choice comes back as a PBLanguageType.
	 */
	private void showLogoutConfirm(View view) {
		ChoiceDialogs.showLanguagePicker(getActivity(), this::onLanguageTypeSelected);
	}

	private void onLanguageTypeSelected(PBLanguageType languageType) {
		getBinding().titleText.setText(LocalConfigStore.getLanguageName(languageType));
		// The label is updated from the enum, and the store keeps its numeric getValue().
		appComponent().localConfigStore().setTeamNameLanguage(languageType.getValue());
	}

	private void onAutoLockToggled(CompoundButton buttonView, boolean isChecked) {
		// The handler reads switch1's state instead of the isChecked argument; for events from
		// switch1 the two are the same.
		Logger.logDebug("setAutoLockScreen:%s", getBinding().switch1.isChecked());
		appComponent().localConfigStore().setAutoLockScreen(getBinding().switch1.isChecked());
		// The wake lock is restarted for this activity after the flag has been saved.
		appComponent().wakeLockOnResume().restartWakeLock(getActivity());
	}

	/**
	 * The feedback and about rows each open their own activity through Navigator.
	 */
	private void openFeedback(View view) {
		Navigator.startActivity(this, FeedbackActivity.class);
	}

	private void openAbout(View view) {
		Navigator.startActivity(this, AboutActivity.class);
	}

	private void openLiveMatchAd(View view) {
		// The web screen gets a title and a URL; the URL is the cooperation field of the current
		// config, passed through NullSafe.nullToEmpty.
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", ViewUtils.getString(R.string.features_cooperation));
		intent.putExtra("KEY_LIVE_MATCH_AD_URL",
				NullSafe.nullToEmpty(appComponent().configManager().getConfig().cooperation));
		Navigator.launch(this, intent);
	}
}
