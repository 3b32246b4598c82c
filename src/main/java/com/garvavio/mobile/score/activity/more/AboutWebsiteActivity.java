/*
 * Shows an about screen with a version line and help text rendered as HTML. The help text is taken
 * from the values stored under tipKey and timeKey when they are recent enough; otherwise it is
 * requested with HelpDataModel, and onRequestResult stores and shows the reply. onModeChanged
 * re-applies the title and version text.
 */
package com.garvavio.mobile.score.activity.more;

import android.os.Bundle;
import android.text.Html;
import android.view.Window;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import java.util.Date;

import unnamed.AppConfig;
import unnamed.HelpDataModel;
import unnamed.LayoutIds;
import unnamed.RequestResultListener;
import unnamed.StringRes;
import unnamed.ViewIds;

public class AboutWebsiteActivity extends BaseActivity implements
		RequestResultListener {

	TextView titleTvw;
	TextView contentTvw;
	
	String tipKey = "key_tip_about";
	String timeKey = "key_time_about";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(LayoutIds.more_about_website);
		
		titleTvw = (TextView) findViewById(ViewIds.tvTitleAbout);
		contentTvw = (TextView) findViewById(ViewIds.tv_aboutMsg);
		showVersion();
		
		// Use the cached text if it is less than two hours old
		String content = AppConfig.getString(this, tipKey, "");
		long time = AppConfig.getLong(this, timeKey, 0);
		// 7200000 ms is two hours. An empty cached string always forces a request, and a missing
		// timestamp defaults to 0, which makes the age huge and also forces a request.
		if (!content.equals("") && (new Date()).getTime() - time < 7200000)
			showContent(content);
		else
			new HelpDataModel().request(this, "12"); 
	}

	private void showVersion() {
		TextView textVersion = (TextView) findViewById(ViewIds.text_version);
		// The version line is left as laid out when versionText is empty, so no bare label
		// appears.
		if (!AppConfig.versionText.equals(""))
			textVersion.setText(getResString(StringRes.fontVersion) + "\uff1a" + AppConfig.versionText);
	}
	@Override
	public void onModeChanged() {
		titleTvw.setText(getResString(StringRes.btnMoreAbout));
		showVersion();
	}
	
	private void showContent(String data) {
		contentTvw.setText(Html.fromHtml(data));
	}
	
	@Override
	public void onRequestResult(String code, String message, String result,
			int action, String param, String apiName) {
		super.onRequestResult(code, message, result, action, param, apiName);
		
		// When consumeLoginPending() returns true, this reply is not cached or shown.
		if(consumeLoginPending()) {
			return;
		}
		
		if(code.equals("100"))
		{
			// The text and its fetch time are stored together, so the next onCreate within two
			// hours can reuse them without a request.
			AppConfig.putString(this, tipKey, result);
			AppConfig.putLong(this, timeKey, (new Date()).getTime());
			
			showContent(result);
		}
		else {
			showResultError(code, message);
		}
	}
}
