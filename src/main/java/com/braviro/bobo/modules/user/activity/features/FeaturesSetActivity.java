package com.braviro.bobo.modules.user.activity.features;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.braviro.bobo.AppContext;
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
import unnamed.FeaturesSetLabelProviderB;
import unnamed.FeaturesSetLabelProviderC;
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
@Layout(2130968880)
public class FeaturesSetActivity extends BaseBDFragmentActivity<MineFeaturesBinding> {

	@Override
	public void beforeInitView() {
		DeviceUtils.setTranslucentStatusBar(this);
	}

	@Override
	public void initView() {
		topBarHandler.setTitle(2131296675);
		topBarHandler.setBackgroundColor(-1);

		// 按配置隐藏合作入口
		if (!appComponent().localConfigStore().isCooperationEnabled() || appComponent().localConfigStore().isCooperationHidden()) {
			getBinding().cooperationLayout.setVisibility(View.GONE);
			getBinding().cooperationDivider.setVisibility(View.GONE);
		}

		syncSettingsUi();
	}

	@Override
	public void initData() {

	}

	// ================================================================================
	// Privates
	// ================================================================================

	private void syncSettingsUi() {
		// Fills every control from stored settings. With CompoundButton.setChecked, any listener
		// already attached fires on a change and writes the same value back.
		LocalConfigStore sp = appComponent().localConfigStore();
		getBinding().pushSwitch.setChecked(sp.isPushEnabled());
		getBinding().soundSwitch.setChecked(sp.isSoundEnabled());
		getBinding().vibrateSwitch.setChecked(sp.isVibrateEnabled());
		getBinding().autoPlaySwitch.setChecked(sp.isAutoPlay());
		getBinding().dataSaverSwitch.setChecked(sp.isDataSaver());
		getBinding().autoRefreshSwitch.setChecked(sp.isAutoRefresh());
		getBinding().highlightNotifySwitch.setChecked(sp.isHighlightNotify());
		getBinding().liveNotifySwitch.setChecked(sp.isLiveNotify());
		getBinding().commentNotifySwitch.setChecked(sp.isCommentNotify());
		getBinding().scoreSoundText.setText(NotificationSound.fromCode(sp.getScoreSound()).getLabel());
		getBinding().liveRoomSoundText.setText(NotificationSound.fromCode(sp.getLiveRoomSound()).getLabel());
		getBinding().followListSwitch.setCheckedImmediately(sp.isFollowListDisplay());
		// The three child switches are enabled only while the master notify switch is on, the same
		// rule onAutoUpdateToggled applies.
		boolean followChecked = sp.isNotifyEnabled();
		getBinding().notifySwitch.setCheckedImmediately(followChecked);
		getBinding().commentNotifySwitch.setEnabled(followChecked);
		getBinding().liveNotifySwitch.setEnabled(followChecked);
		getBinding().highlightNotifySwitch.setEnabled(followChecked);

		ViewMode viewMode = ViewMode.fromCode(sp.getViewMode());
		getBinding().viewModeText.setText(viewMode.getLabel());
		// The toggles read the current mode from this tag, so it has to be set before they can
		// fire.
		getBinding().viewModeText.setTag(viewMode);

		getBinding().firstItemCheck.setChecked(sp.isFirstItemShown(viewMode));
		getBinding().secondItemCheck.setChecked(sp.isSecondItemShown(viewMode));
		getBinding().thirdItemCheck.setChecked(sp.isThirdItemShown(viewMode));

		getBinding().messageNotifySwitch.setCheckedImmediately(sp.isMessageNotify());
		getBinding().friendNotifySwitch.setCheckedImmediately(sp.isFriendNotify());
		getBinding().languageText.setText(LocalConfigStore.getLanguageName(sp.getLanguage()));
		getBinding().autoLockSwitch.setCheckedImmediately(sp.isAutoLockScreen());
	}

	@Override
	public void initListener() {
		getBinding().pushSwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyPushEnabled);
		getBinding().soundSwitch.setOnCheckedChangeListener(FeaturesSetActivity::applySoundEnabled);
		getBinding().vibrateSwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyVibrateEnabled);
		getBinding().autoPlaySwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyAutoPlay);
		getBinding().dataSaverSwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyDataSaver);
		getBinding().autoRefreshSwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyAutoRefresh);
		getBinding().highlightNotifySwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyHighlightEnabled);
		getBinding().liveNotifySwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyLiveNotify);
		getBinding().commentNotifySwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyCommentNotify);
		getBinding().scoreSoundText.setOnClickListener(this::showLanguagePicker);
		getBinding().liveRoomSoundText.setOnClickListener(this::showRegionPicker);
		getBinding().followListSwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyAutoLockScreen);
		getBinding().notifySwitch.setOnCheckedChangeListener(this::onAutoUpdateToggled);
		getBinding().viewModeText.setOnClickListener(this::showModePicker);
		getBinding().firstItemCheck.setOnCheckedChangeListener(this::onHorizontalModeToggledA);
		getBinding().secondItemCheck.setOnCheckedChangeListener(this::onHorizontalModeToggledB);
		getBinding().thirdItemCheck.setOnCheckedChangeListener(this::onHorizontalModeToggledC);

		getBinding().messageNotifySwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyMessageNotify);
		getBinding().friendNotifySwitch.setOnCheckedChangeListener(FeaturesSetActivity::applyFriendNotify);
		// 切换语言监听
		getBinding().languageLayout.setOnClickListener(this::showLogoutConfirm);

		// 锁屏开关监听
		getBinding().autoLockSwitch.setOnCheckedChangeListener(this::onAutoLockToggled);

		// 意见反馈
		getBinding().feedbackLayout.setOnClickListener(this::openFeedback);
		// 关于
		getBinding().aboutLayout.setOnClickListener(this::openAbout);
		// 合作页面
		getBinding().cooperationLayout.setOnClickListener(this::openLiveMatchAd);
	}

	private static void applyPushEnabled(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setPushEnabled(isChecked);
	}

	private static void applySoundEnabled(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setSoundEnabled(isChecked);
	}

	private static void applyVibrateEnabled(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setVibrateEnabled(isChecked);
	}

	private static void applyAutoPlay(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setAutoPlay(isChecked);
	}

	private static void applyDataSaver(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setDataSaver(isChecked);
	}

	private static void applyAutoRefresh(CompoundButton button, boolean isChecked) {
		appComponent().localConfigStore().setAutoRefresh(isChecked);
	}

	/**
	 * Stored locally and also passed to the push manager, so the toggle affects delivery and not
	 * just the saved preference.
	 */
	private static void applyHighlightEnabled(final CompoundButton buttonView, final boolean isChecked) {
		appComponent().localConfigStore().setHighlightNotify(isChecked);
		appComponent().miPushManager().setHighlightNotify(isChecked);
	}

	private static void applyLiveNotify(final CompoundButton buttonView, final boolean isChecked) {
		appComponent().localConfigStore().setLiveNotify(isChecked);
		appComponent().miPushManager().setLiveNotify(isChecked);
	}

	private static void applyCommentNotify(final CompoundButton buttonView, final boolean isChecked) {
		appComponent().localConfigStore().setCommentNotify(isChecked);
		appComponent().miPushManager().setCommentNotify(isChecked);
	}

	/**
	 * Both sound pickers list every NotificationSound in enum order, so the index returned by the
	 * dialog is a position in NotificationSound.values().
	 */
	private void showLanguagePicker(View view) {
		// 语音选择窗
		new CityPickerDialog(this, this::onLanguageSelected, Arrays.asList(NotificationSound.values()),
				FeaturesSetLabelProviderC.getInstance()).show();
	}

	/**
	 * The index is used directly on values(), so it must come from the same ordering the dialog
	 * was given. The label, the stored code and the preview sound all come from the one chosen
	 * entry.
	 */
	private void onLanguageSelected(int index) {
		NotificationSound notificationSound = NotificationSound.values()[index];
		// 其他语音切换
		getBinding().scoreSoundText.setText(notificationSound.getLabel());
		appComponent().localConfigStore().setScoreSound(notificationSound.getCode());
		SoundPlayer.playSoundResource(this, notificationSound.getIconResId());
	}

	/**
	 * Same sound list as the score picker; only the label provider differs.
	 */
	private void showRegionPicker(View view) {
		new CityPickerDialog(this, this::onRegionSelected, Arrays.asList(NotificationSound.values()),
				FeaturesSetLabelProviderB.getInstance()).show();
	}

	private void onRegionSelected(int index) {
		NotificationSound notificationSound = NotificationSound.values()[index];
		// 其他语音切换
		getBinding().liveRoomSoundText.setText(notificationSound.getLabel());
		appComponent().localConfigStore().setLiveRoomSound(notificationSound.getCode());
		SoundPlayer.playSoundResource(this, notificationSound.getIconResId());
	}

	private static void applyAutoLockScreen(CompoundButton buttonView, boolean isChecked) {
		appComponent().localConfigStore().setFollowListDisplay(isChecked);
	}

	// 总开关：同时启用或禁用下属的三个通知开关
	private void onAutoUpdateToggled(CompoundButton buttonView, boolean isChecked) {
		getBinding().commentNotifySwitch.setEnabled(isChecked);
		getBinding().liveNotifySwitch.setEnabled(isChecked);
		getBinding().highlightNotifySwitch.setEnabled(isChecked);

		// The master flag is saved before push is turned on or off.
		appComponent().localConfigStore().setNotifyEnabled(isChecked);
		if (isChecked) {
			AppContext.component().miPushManager().enablePush();
		} else {
			AppContext.component().miPushManager().disablePush();
		}
	}

	private void showModePicker(View view) {
		new CityPickerDialog(this, this::onModeSelected, Arrays.asList(ViewMode.values()),
				FeaturesSetLabelProvider.getInstance()).show();
	}

	/**
	 * The tag is updated before the checkboxes so that their listeners, fired by setChecked, read
	 * the new mode and store each value under it.
	 */
	private void onModeSelected(int index) {
		ViewMode viewMode = ViewMode.values()[index];
		getBinding().viewModeText.setText(viewMode.getLabel());
		getBinding().viewModeText.setTag(viewMode);

		LocalConfigStore sp = appComponent().localConfigStore();
		sp.setViewMode(viewMode.getCode());

		getBinding().firstItemCheck.setChecked(sp.isFirstItemShown(viewMode));
		getBinding().secondItemCheck.setChecked(sp.isSecondItemShown(viewMode));
		getBinding().thirdItemCheck.setChecked(sp.isThirdItemShown(viewMode));
	}

	/**
	 * In horizontal mode, between one and two of the three items must stay checked. A toggle that
	 * would make three or zero is undone with a toast. Undoing it calls this listener again with
	 * the restored value, which passes the check and is stored. The mode comes from the tag set by
	 * syncSettingsUi or onModeSelected.
	 */
	private void onHorizontalModeToggledA(CompoundButton buttonView, boolean isChecked) {
		ViewMode viewMode = (ViewMode) getBinding().viewModeText.getTag();
		if (viewMode == ViewMode.MODE_HORIZONTAL) {
			if (isChecked && getBinding().secondItemCheck.isChecked() && getBinding().thirdItemCheck.isChecked()) {
				ToastUtils.showBottomToast(2131296730);
				buttonView.setChecked(false);
				return;
			} else if (!isChecked && !getBinding().secondItemCheck.isChecked() && !getBinding().thirdItemCheck.isChecked()) {
				ToastUtils.showBottomToast(2131296729);
				buttonView.setChecked(true);
				return;
			}
		}
		appComponent().localConfigStore().setFirstItemShown(viewMode, isChecked);
	}

	/**
	 * Same one-to-two rule as the first item, checked against the first and third boxes.
	 */
	private void onHorizontalModeToggledB(CompoundButton buttonView, boolean isChecked) {
		ViewMode viewMode = (ViewMode) getBinding().viewModeText.getTag();
		if (viewMode == ViewMode.MODE_HORIZONTAL) {
			if (isChecked && getBinding().firstItemCheck.isChecked() && getBinding().thirdItemCheck.isChecked()) {
				ToastUtils.showBottomToast(2131296730);
				buttonView.setChecked(false);
				return;
			} else if (!isChecked && !getBinding().firstItemCheck.isChecked() && !getBinding().thirdItemCheck.isChecked()) {
				ToastUtils.showBottomToast(2131296729);
				buttonView.setChecked(true);
				return;
			}
		}
		appComponent().localConfigStore().setSecondItemShown(viewMode, isChecked);
	}

	/**
	 * Same one-to-two rule, checked against the first and second boxes.
	 */
	private void onHorizontalModeToggledC(CompoundButton buttonView, boolean isChecked) {
		ViewMode viewMode = (ViewMode) getBinding().viewModeText.getTag();
		if (viewMode == ViewMode.MODE_HORIZONTAL) {
			if (isChecked && getBinding().secondItemCheck.isChecked() && getBinding().firstItemCheck.isChecked()) {
				ToastUtils.showBottomToast(2131296730);
				buttonView.setChecked(false);
				return;
			} else if (!isChecked && !getBinding().secondItemCheck.isChecked() && !getBinding().firstItemCheck.isChecked()) {
				ToastUtils.showBottomToast(2131296729);
				buttonView.setChecked(true);
				return;
			}
		}
		appComponent().localConfigStore().setThirdItemShown(viewMode, isChecked);
	}

	private static void applyMessageNotify(CompoundButton buttonView, boolean isChecked) {
		appComponent().localConfigStore().setMessageNotify(isChecked);
	}

	private static void applyFriendNotify(CompoundButton buttonView, boolean isChecked) {
		appComponent().localConfigStore().setFriendNotify(isChecked);
	}

	private void showLogoutConfirm(View view) {
		ChoiceDialogs.showLanguagePicker(getActivity(), this::onLanguageTypeSelected);
	}

	/**
	 * The language is stored as its protocol int value, and the label is taken from the same type.
	 */
	private void onLanguageTypeSelected(PBLanguageType languageType) {
		getBinding().languageText.setText(LocalConfigStore.getLanguageName(languageType));
		appComponent().localConfigStore().setLanguage(languageType.getValue());
	}

	/**
	 * Reads the switch instead of isChecked; inside this callback both hold the same value. The
	 * lock screen manager is updated only after the setting is stored.
	 */
	private void onAutoLockToggled(CompoundButton buttonView, boolean isChecked) {
		Logger.logDebug("setAutoLockScreen:%s", getBinding().autoLockSwitch.isChecked());
		appComponent().localConfigStore().setAutoLockScreen(getBinding().autoLockSwitch.isChecked());
		appComponent().lockScreenManager().update(getActivity());
	}

	private void openFeedback(View view) {
		Navigator.startActivity(this, FeedbackActivity.class);
	}

	private void openAbout(View view) {
		Navigator.startActivity(this, AboutActivity.class);
	}

	private void openLiveMatchAd(View view) {
		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", ViewUtils.getString(2131296667));
		// A missing cooperation URL is passed as an empty string, never null.
		intent.putExtra("KEY_LIVE_MATCH_AD_URL",
				NullSafe.nullToEmpty(appComponent().configManager().getConfig().cooperation));
		Navigator.launch(this, intent);
	}
}
