/*
 * Chooses how to leave the splash screen. With any intent extras, it closes a running main
 * activity and forwards the extras straight to Score_MainActivity. Otherwise it may show an ad
 * image and posts message 1501061101 to the handler, delayed by delayMillis. If the activity
 * pauses while that message is pending, the message is removed and pendingLaunch makes onResume
 * launch the main screen at once.
 */
package com.garvavio.mobile.score.activity.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import unnamed.AdImageClickListener;
import unnamed.AdManager;
import unnamed.AppConfig;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.SkipClickListener;
import unnamed.SplashHandler;
import unnamed.StringUtil;
import unnamed.ViewIds;

public class SplashScreenActivity extends Activity {

	//控件
	Button skipButton;
	ImageView adImage;


	// handler决定图片显示时间
	public int delayMillis = 0;
	/**
	 * Set in onPause only when the delayed message was still queued.
	 */
	public boolean pendingLaunch = false;
	Handler handler = new SplashHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getApplication();


		// 带参数启动时直接进入主界面
		Bundle bundle = getIntent().getExtras();
		if( bundle != null) {
			// closeActivity finishes the old main screen directly, without its exit dialog.
			if(Score_MainActivity.instance != null) {
				Score_MainActivity.instance.closeActivity();
			}
			launchMainActivity(bundle);
		} else {
			// 隐藏标题
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Without ads enabled or a valid config, no layout is set and the message is posted
			// with delayMillis still 0.
			if(AdManager.isEnabled()) {
				// 读取广告配置
				AdManager ad = readAdConfig();
				// 显示广告图片 
				if (ad != null) {
					// 显示广告图片、跳过按钮
					setContentView(LayoutIds.splashscreen);
					skipButton = (Button) findViewById(ViewIds.btn_skip);
					adImage = (ImageView) findViewById(ViewIds.img_ad);
					showAdImage(ad);
				}
			}
			// 延迟启动主界面
			handler.sendEmptyMessageDelayed(1501061101, delayMillis);	
        	
			Logger.debug("Splash onCreate ");
		}
	} 
	
	 
	@Override
	protected void onResume() {  
		super.onResume();
		if(pendingLaunch) {
			launchMainActivity((Bundle)null);  
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		// Example: the user leaves during a 4000 ms ad, so the message is removed, the flag is
		// set, and the next resume launches at once.
		if(handler.hasMessages(1501061101)){
            handler.removeMessages(1501061101);      
            pendingLaunch = true;
        }
	}
  
    
	private void launchMainActivity(Bundle bundle) {
		Intent intent = new Intent();
		// CLEAR_TOP starts the main activity and finish closes the splash, so the splash is not
		// kept in the back stack.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(SplashScreenActivity.this, Score_MainActivity.class);

		// A null bundle, as passed from onResume, adds no extras.
		if(bundle != null){
			intent.putExtras(bundle);
		}
		
		startActivity(intent);
		// 关闭启动画面 
		finish();
		
	}
	
	// 显示广告图片
	private void showAdImage(AdManager ad) {
		Bitmap bitmap = AppConfig.loadBitmap(ad.getImageUrl());
		// When the bitmap is null, no image, skip listener or delay is set, and delayMillis stays
		// 0.
		if (bitmap != null) {
			adImage.setImageBitmap(bitmap);

			// The image is clickable only when a click URL or a click action is non-empty.
			if (!ad.getClickUrl().equals("") || !ad.getClickAction().equals("")) {
				adImage.setOnClickListener(new AdImageClickListener(this, ad));
			}

			skipButton.setVisibility(View.VISIBLE);
			skipButton.setOnClickListener(new SkipClickListener(this));

			// The delay is the integer value of the ad's show-seconds field; when that is 0, it
			// falls back to 4000.
			delayMillis = StringUtil.toInt(ad.getShowSeconds());
			if (delayMillis == 0) {
				delayMillis = 4000;
			}
		}
	}




	// 读取广告配置信息

	private AdManager readAdConfig() {
		String config = StringUtil.getAdConfig();
		// Splitting on "^" with -1 keeps empty fields; fewer than four fields returns null and no
		// ad is shown.
		String[] list = config.split("\\^", -1);
		if (list.length >= 4) {
			return new AdManager(list[0], list[1], list[2], list[3]);

		} else {
			return null;
		}
	}
}
