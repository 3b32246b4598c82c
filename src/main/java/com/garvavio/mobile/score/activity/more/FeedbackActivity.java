/*
 * Runs a feedback form with four text fields and a submit button whose clicks go to a
 * SubmitClickListener built with this activity. Public static wrappers let other classes reach the
 * private form-clearing and device or network description methods. Extra info text is shown from a
 * caret-separated string, which is reused for two hours or else requested with HelpDataModel.
 * onLoadResult clears the form on success and always ends the submitting state.
 */
package com.garvavio.mobile.score.activity.more;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.Date;
import java.util.UUID;

import unnamed.AppConfig;
import unnamed.DataLoadListener;
import unnamed.DeviceIdProvider;
import unnamed.FeedbackSender;
import unnamed.HelpDataModel;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.NetworkInfo;
import unnamed.RequestResultListener;
import unnamed.StringRes;
import unnamed.SubmitClickListener;
import unnamed.ViewIds;

public class FeedbackActivity extends BaseActivity 
							implements DataLoadListener  , RequestResultListener {
	public FeedbackSender feedbackSender = new FeedbackSender();
	TextView titleTvw;
	public EditText contentEdt;
	public EditText phoneEdt;
	public EditText emailEdt;
	public EditText otherEdt;
	TextView hiddenTvw;
	Button submitBtn;
	public String versionName = "";
	/**
	 * This flag is reset in onLoadResult whatever the status, so a failed load still re-enables
	 * submitting.
	 */
	public boolean isSubmiting = false; 
	String tipKey = "key_tip_feedback";
	String timeKey = "key_time_feedback";
	TextView versionContent;
	TextView regSysInfo;
	TextView regNetInfo;

	/**
	 * These static wrappers forward to the private instance methods of the same name so that code
	 * outside this class can call them.
	 */
	public static void clearForm(FeedbackActivity activity) {
		activity.clearForm();
	}

	public static String buildDeviceInfo(FeedbackActivity activity) {
		return activity.buildDeviceInfo();
	}

	public static String buildNetworkInfo(FeedbackActivity activity) {
		return activity.buildNetworkInfo();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.more_feedback);
		contentEdt = (EditText) findViewById(ViewIds.feedback_editText1);
		phoneEdt = (EditText) findViewById(ViewIds.feedback_editText2);
		emailEdt = (EditText) findViewById(ViewIds.feedback_editText3);
		otherEdt = (EditText) findViewById(ViewIds.feedback_editText4);
		submitBtn = (Button) findViewById(ViewIds.feedback_button);
		versionContent = (TextView) findViewById(ViewIds.textview_version);
		titleTvw = (TextView) findViewById(ViewIds.tvTitleFeedback);
		hiddenTvw = (TextView) findViewById(ViewIds.tv_hidden);
		regSysInfo = (TextView) findViewById(ViewIds.textview2);
		regNetInfo = (TextView) findViewById(ViewIds.textview3);
		showVersion();
		
		submitBtn.setOnClickListener(new SubmitClickListener(this));

		// Use the cached text if it is less than two hours old
		String content = AppConfig.getString(this, tipKey, "");
		long time = AppConfig.getLong(this, timeKey, 0);
		// Same two-hour rule as the stored text check: 7200000 ms, and a missing timestamp of 0
		// always counts as stale.
		if (!content.equals("") && (new Date()).getTime() - time < 7200000)
			showHiddenInfo(content);
		else
			new HelpDataModel().request(this, "13");
	}

	private void showVersion() {
		try {
			// If the package lookup throws NameNotFoundException, the error is only logged and the
			// version line keeps its previous text.
			PackageInfo info = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
			versionName = info.versionName;
			String fontVersion = getResString(StringRes.fontVersion);
			versionContent.setText("\uff08"+fontVersion+"\uff1a".concat(versionName) + "\uff09");
		} catch (PackageManager.NameNotFoundException e) {
			Logger.log(e.toString());
		}
	}
	@Override
	public void onModeChanged() {
		titleTvw.setText(getResString(StringRes.tvTitleFeedback));
		contentEdt.setHint(getResString(StringRes.tipFeedback));
		phoneEdt.setHint(getResString(StringRes.tipFeedbackPhone));
		emailEdt.setHint(getResString(StringRes.tipFeedbackEmail));
		otherEdt.setHint(getResString(StringRes.tipFeedbackOther));
		showVersion();
	}

	/**
	 * Builds one comma-separated line such as "MODEL: X, SDK: 19, VERSION: 4.4, agent: …". A ",
	 * TOKEN: <uuid>" part is inserted before the agent only when DeviceIdProvider returns a
	 * non-null UUID.
	 */
	private String buildDeviceInfo() {
		String info = "MODEL: " + android.os.Build.MODEL;
	    info += ", SDK: " + android.os.Build.VERSION.SDK;  
	    info += ", VERSION: " + android.os.Build.VERSION.RELEASE;
	    DeviceIdProvider provider = new DeviceIdProvider(this);
	    UUID deviceToken = provider.getDeviceUuid();
	    if(deviceToken != null) {
	    	info += ", TOKEN: " + deviceToken.toString();
	    }
	    
	    info += ", agent: " + AppConfig.userAgent; 
	    
	    return info;
	}
	
	/**
	 * Returns an empty string when no proxy is reported. Otherwise the result starts with a space:
	 * " apn: a, proxy: p, port: n".
	 */
	private String buildNetworkInfo() {
		NetworkInfo ni = new NetworkInfo(this);
		String info = "";
		if (ni.getProxy() != null) {
			info = " apn: " + ni.getApn() + ", proxy: " + ni.getProxy() + ", port: "
					+ ni.getPort();
		} else {
			info = "";
		}

		return info;
	}
	
	@Override
	public void onLoadResult(String status) {
		// Only the exact status "SUCCESS" clears the fields; any other status keeps the user's
		// input.
		if(status.equals("SUCCESS"))
			clearForm();
		
		isSubmiting = false;
	}

	private void clearForm() {
		contentEdt.setText("");
		phoneEdt.setText("");
		emailEdt.setText("");
		otherEdt.setText("");
		// Focus is moved onto the button so that getCurrentFocus() gives a window token for hiding
		// the soft keyboard after the fields are emptied.
		submitBtn.setFocusable(true);
		submitBtn.setFocusableInTouchMode(true);
		submitBtn.requestFocus();
		
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);    
	}

	private void showHiddenInfo(String data) {
		// The limit of -1 keeps trailing empty fields, so "a^b^" yields three items with the last
		// one "". The items map in reverse order: item 0 goes to regNetInfo, item 1 to regSysInfo
		// and item 2 to hiddenTvw. With fewer than three items nothing is changed, and items past
		// the third are ignored.
		String[] items = data.split("\\^", -1);
		if(items.length >= 3) {
			hiddenTvw.setText(items[2]);
			regSysInfo.setText(items[1]);
			regNetInfo.setText(items[0]);
		}
	}
	
	@Override
	public void onRequestResult(String code, String message, String result,
			int action, String param, String apiName) {
		super.onRequestResult(code, message, result, action, param, apiName);
		
		if(consumeLoginPending()) {
			return;
		}
		
		// Only code "100" is cached and shown; any other code shows the error and leaves the
		// cached text untouched.
		if(code.equals("100"))
		{
			AppConfig.putString(this, tipKey, result);
			AppConfig.putLong(this, timeKey, (new Date()).getTime());
			
			showHiddenInfo(result);
		}
		else {
			showResultError(code, message);
		}
	}

}
