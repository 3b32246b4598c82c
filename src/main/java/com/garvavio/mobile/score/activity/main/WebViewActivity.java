/*
 * Shows a web page whose address arrives in the launching intent's "url" extra, with a header that
 * shows that address, a title, a back button and a notice button. onCreate configures the WebView,
 * starts loading, then picks a title and which header parts to hide from the "type" extra. finish
 * drops session cookies before closing, and the hardware back key steps back through the page
 * history before it leaves the screen.
 */
package com.garvavio.mobile.score.activity.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.garvavio.mobile.score.common.BaseActivity;

import unnamed.BackClickListener;
import unnamed.DownloadHandler;
import unnamed.LayoutIds;
import unnamed.NoticeClickListener;
import unnamed.ViewIds;
import unnamed.WebPageClient;

public class WebViewActivity extends BaseActivity {
	
	public TextView urlView;
	TextView titleView;
	Button backButton;
	Button noticeButton;
	
	WebView webView;
	
	String type;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		setContentView(LayoutIds.webview);
		
		type = getIntent().getExtras().getString("type");
		
		webView = (WebView)findViewById(ViewIds.webView_ad);
		// Downloads started inside the page are passed to DownloadHandler. Page navigation events
		// go to WebPageClient.
		webView.setDownloadListener( new DownloadHandler(this, null));
       
		webView.setWebViewClient(new WebPageClient(this));
		
		// 设置web页面属性
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);	// 支持javascript
		webSettings.setSavePassword(false);		// 不支持记录密码
		webSettings.setSupportZoom(true);		// 支持缩放
		webSettings.setBuiltInZoomControls(true);	// 支持屏幕缩放控制
		webSettings.setUseWideViewPort(true);	
		webSettings.setLoadWithOverviewMode(true);	// 页面全屏展示

        String url = getIntent().getStringExtra("url");

		// The loading indicator is shown before loadUrl, so it is already visible while the first
		// page loads.
		showRefreshLoading();
		
		webView.loadUrl(url);

		// 网址显示
		urlView = (TextView)findViewById(ViewIds.tv_url);
		urlView.setText(url);
		
		// 主title
		titleView = (TextView)findViewById(ViewIds.tvTitle);
		
		// 底部后退按钮
		backButton = (Button)findViewById(ViewIds.btn_back);
		
		// 底部通知按钮
		noticeButton = (Button)findViewById(ViewIds.btn_notify);
		noticeButton.setOnClickListener(new NoticeClickListener(this));
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		// 根据页面类型设置标题
		if(type != null && type.equals("kqpay"))
		{
			titleView.setText("快钱充值");
			noticeButton.setVisibility(View.GONE);
			urlView.setVisibility(View.GONE);
		}
		else if(type != null && type.equals("bindbank"))
		{
			titleView.setText("绑定银行卡");
			noticeButton.setVisibility(View.GONE);
			urlView.setVisibility(View.GONE);
		}
		else if(type != null && type.equals("bbs"))
		{
			titleView.setText("客服论坛");
			noticeButton.setVisibility(View.GONE);
		}
		// 购彩页面，隐藏底部通信区
		else if(url.startsWith("http://m.shop.example"))
		{
			titleView.setText("购彩");	
			noticeButton.setVisibility(View.GONE);
		}
		// 公告页面，隐藏底部通信区
		else if(type != null && type.equals("notice"))
		{
			titleView.setText("公告");	
			noticeButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void finish() {
		
		// The cookie sync manager is created and started before session cookies are removed. Every
		// exit through finish therefore clears session cookies, such as those from the payment or
		// bank-binding pages.
		CookieSyncManager.createInstance(this);
		CookieSyncManager.getInstance().startSync();
		CookieManager.getInstance().removeSessionCookie();
		
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// is the back button pressed?
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;			
		}		
		
		return super.onKeyDown(keyCode, event);
	}

}
