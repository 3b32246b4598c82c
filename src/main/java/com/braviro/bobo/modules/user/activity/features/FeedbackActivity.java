/*
 * Feedback screen where the user enters a description and a contact; both are trimmed and required
 * before submitFeedback sends them through userApi. The layout is set in setupToolbar, the views
 * are looked up in initAdapter and the listeners are attached in loadData, so the fields must be
 * bound before loadData runs. On success the activity closes. A long press on the title offers to
 * turn the show-ad flag on.
 */
package com.braviro.bobo.modules.user.activity.features;

import rx.functions.Action2;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.protocol.message.TVError;

import unnamed.CoreDialog;
import unnamed.StringUtils;
import unnamed.DeviceUtils;
import unnamed.ToastUtils;

public class FeedbackActivity extends BaseActivity {

	private EditText feedbackInput;
	private EditText contactInput;
	private Button submitButton;

	@Override
	public void setupToolbar() {
		// The edit texts and button that initAdapter finds come from this layout.
		setContentView(R.layout.mine_feedback);
	}

	@Override
	public void initAdapter() {
		topBarHandler.setTitle(R.string.feedback_title);
		DeviceUtils.setTranslucentStatusBar(this);
		// The contact text on the right of the top bar is hidden when the channel flag in local
		// config is set.
		if (!appComponent().localConfigStore().isVivoChannel()) {
			topBarHandler.setRightText(R.string.feedback_contact);
		}
		feedbackInput = (EditText) findViewById(R.id.feedback_edt);
		contactInput = (EditText) findViewById(R.id.feedback_contact_edt);
		submitButton = (Button) findViewById(R.id.feedback_submit);
	}

	@Override
	public void loadData() {
		topBarHandler.getTitleView().setOnLongClickListener(this::onLongClickHideAds);
		submitButton.setOnClickListener(this::submitFeedback);
	}

	@Override
	public void releaseResources() {

	}

	// ================================================================================
	// Privates
	// ================================================================================

	private boolean onLongClickHideAds(View v) {
		new CoreDialog.CoreDialogBuilder(this).setMessage("是否显示隐藏的广告")
				.setPositiveListener(FeedbackActivity::onShowHiddenAdsConfirmed).create().show();
		// Returning false reports the long click as not consumed.
		return false;
	}

	private static void onShowHiddenAdsConfirmed(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Confirming only dismisses the dialog and sets the show-ad flag; there is no cancel
		// listener, so closing the dialog any other way changes nothing.
		appComponent().localConfigStore().setShowAd(true);
	}

	private void submitFeedback(View view) {
		String feedback = feedbackInput.getText().toString().trim();
		String contact = contactInput.getText().toString().trim();

		// The description is checked first, so when both fields are empty only its toast appears.
		if (StringUtils.isEmpty(feedback)) {
			ToastUtils.showBottomToast("请填写详细描述您的问题和建议");
		} else if (StringUtils.isEmpty(contact)) {
			ToastUtils.showBottomToast("请填写邮箱或者QQ号码");
		} else {
			appComponent().userApi().postFeedback(feedback, contact, new Action2<Integer, String>() {
				@Override
				public void call(Integer resultCode, String resultMessage) {
					// Only the success code is handled; any other result shows nothing and keeps
					// the screen open with the text still entered.
					if (resultCode == TVError.SUCCESS.getValue()) {
						ToastUtils.showBottomToast("反馈与建议成功");
						finish();
					}
				}
			});
		}
	}
}
