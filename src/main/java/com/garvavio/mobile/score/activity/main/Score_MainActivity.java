/*
 * Hosts the bottom tab bar as an ActivityGroup. buildTabs inflates the tab layout, clears the
 * embedded activities and adds tabs chosen by AppConfig.appType. The bar is rebuilt on resume
 * whenever AppConfig.mode or subMode differs from the last recorded values. The static instance
 * lets other screens reach the running activity; it is set in onCreate and cleared in onDestroy
 * only if it still points at this object. finish() opens an exit dialog, and closeActivity
 * performs the real finish. A shutdown extra delivered through onNewIntent is copied into the
 * activity's own intent so that onDestroy logs out.
 */
package com.garvavio.mobile.score.activity.main;

import android.app.ActivityGroup;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TabHost;
import android.widget.TextView;

import com.garvavio.mobile.score.widget.CustomTabHost;

import unnamed.ActionReceiver;
import unnamed.AppConfig;
import unnamed.DrawableIds;
import unnamed.ExitCancelListener;
import unnamed.ExitConfirmListener;
import unnamed.LayoutIds;
import unnamed.Logger;
import unnamed.MainHandler;
import unnamed.RefreshMode;
import unnamed.ResourceUtil;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.StyleRes;
import unnamed.ViewIds;

public class Score_MainActivity extends ActivityGroup {

	/**
	 * Both fields start at 0, so onCreate builds the tabs itself only when the config is also 0/0.
	 * Otherwise onResume records the new values and does the first build.
	 */
	protected int lastMode = 0;
	protected int lastSubMode = 0;
    protected CustomTabHost tabHost;  
    public int selectedTab = 0;
    BroadcastReceiver actionReceiver;



    /**
     * Receives the message with code 1501061114, posted 100 ms after create and dropped in
     * onDestroy.
     */
    Handler handler = new MainHandler(this);

    
    public static Score_MainActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		// 隐藏标题
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		instance = this;
		StringUtil.applySettings(this);
	
		// A mismatch here is left to onResume, which updates the recorded mode and builds the tabs
		// there.
		if (lastMode == AppConfig.mode && lastSubMode == AppConfig.subMode) {
		    // 初始化布局控件
			buildTabs();
		}
		
		// App initialisation runs after any tab build in onCreate.
		AppConfig.getInstance().initApp();
        if (!AppConfig.initialized) {
            AppConfig.initialized = true;
        }
		
        // 没有待处理的初始化消息时发送一条
        if(!handler.hasMessages(1501061114)) {
        	this.sendInitMessage();
        }
		
        
    }  

    protected void sendInitMessage() {
		Message msg = new Message();
		msg.what = 1501061114; 
		handler.sendMessageDelayed(msg,100L);
	} 
    
    
    @Override
    protected void onResume() {
		super.onResume();
		// 注册Action广播接收
		this.registerActionReceiver();
			 
		// A change in either value is enough; for example, mode going from 0 to 1 updates lastMode
		// and rebuilds every tab.
		if (lastMode != AppConfig.mode || lastSubMode != AppConfig.subMode) {
		
	    	if (lastMode != AppConfig.mode ){
	    		lastMode = AppConfig.mode;
	    	}
	    	if (lastSubMode != AppConfig.subMode){
	    		lastSubMode = AppConfig.subMode;
	    	}
            // 初始化布局控件
			buildTabs();
		}
    	
		// 设置全屏属性
        if(RefreshMode.isFullScreen(Score_MainActivity.this)){
        	// Fullscreen sets FLAG_FULLSCREEN through the window attributes and adds
        	// FLAG_LAYOUT_NO_LIMITS; the else branch clears both. The setting is applied again on
        	// every resume.
        	WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }else{
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

  
    @Override
    protected void onPause() {
		super.onPause();
		// 注销广播接收
		unregisterReceiver(actionReceiver);
	}
    
    @Override
	protected void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		// A shutdown request stores its action on this activity's intent and calls super.finish
		// directly, skipping the exit dialog.
		if(intent.hasExtra("Intent_Para_ShutDown")){ 
			String action = intent.getStringExtra("Intent_Para_ShutDown");
			getIntent().putExtra("Intent_Para_ShutDown_Action", action);   
			super.finish();
		}
	}
    
   
    
    @Override
    protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
		// The pending init message is removed so the handler does not process it after
		// destruction.
		if(handler.hasMessages(1501061114)){
            handler.removeMessages(1501061114);      
        }
		//在此判断是否注销
		if (getIntent().hasExtra("Intent_Para_ShutDown_Action")){
			logoutAndExit("Exit From BaseActivity");			 
		}
		
	}

    
    public String getLocalizedString(int resId) {
        return ResourceUtil.getString(this, resId);
    }
    
    /**
     * Every finish() call on this class shows the exit dialog instead; closeActivity is the path
     * that really closes.
     */
    @Override
    public void finish() {
		this.showExitDialog();
	}
	
	
	// 关闭
	public void closeActivity() {
		super.finish();
	}

	public TabHost.TabSpec createTabSpec(String tag, int drawableIcon, Intent intent) {
	    // The tag doubles as the indicator text and as the key later used by setCurrentTabByTag.
	    return tabHost.newTabSpec(tag).setIndicator(createTabView(drawableIcon, tag)).setContent(intent);
	}

	// 创建tab标签
	private View createTabView(int image, String text) {
	    TextView tv = new TextView(this);
        // 5 dp of top padding is converted to pixels, leaving room above the icon drawn on top.
        tv.setPadding(0, StringUtil.dp2px(this, 5.0F), 0, 0);            
        tv.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        //添加文本内容
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor(StringUtil.getColor("white")));
        //设置文字大小
        tv.setTextSize(12.0F);
        tv.setBackgroundResource(RefreshMode.isSkinEnabled()?DrawableIds.bottom_bg_skin_yj:DrawableIds.selector_bg_maintab);

        return tv;
	}

	private void buildTabs() {
		Logger.debug("Main InitPageData");
		setContentView(LayoutIds.score_maintabs);
		// Rebuilds start from an empty local activity manager before the host is set up again.
		getLocalActivityManager().removeAllActivities();
        ResourceUtil.refreshTheme(Score_MainActivity.this);  
        
        tabHost = (CustomTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(getLocalActivityManager());
        // Turned off while tabs are added and turned back on once adding is done.
        tabHost.setCurrentTabEnable(false);  

        // appType 2 adds the text-report tab and then the realtime tab from the Lq classes; every
        // other type adds only the Zq realtime tab.
        if(AppConfig.appType == 2) {
            tabHost.addTab(createTabSpec("文字直播", RefreshMode.isSkinEnabled() ? DrawableIds.tab_1_skin_yj : DrawableIds.faxian , new Intent(this, Lq_WordReportActivity.class)));
            tabHost.addTab(createTabSpec(getLocalizedString(StringRes.realscore),
                    RefreshMode.isSkinEnabled() ? DrawableIds.tab_2_skin_yj : DrawableIds.jishi , new Intent(this, Lq_RealtimeMatchActivity.class)));
        } else {
            tabHost.addTab(createTabSpec(getLocalizedString(StringRes.realscore),
                    RefreshMode.isSkinEnabled() ? DrawableIds.tab_2_skin_yj : DrawableIds.jishi , new Intent(this, Zq_RealtimeMatchActivity.class)));
        }
        tabHost.setCurrentTabEnable(true);

        if(AppConfig.startTab == 1){
            tabHost.setCurrentTabByTag(getLocalizedString(StringRes.guess_main_tab));
        }else {
            tabHost.setCurrentTabByTag(getLocalizedString(StringRes.realscore));
        }
        
        // Reset after selection, so a startTab value affects only one build.
        AppConfig.startTab = 0;

	}


    private void showExitDialog() {
        final Dialog dialog = new Dialog(this, StyleRes.dialog_simple);
        dialog.setContentView(RefreshMode.isSkinEnabled()?LayoutIds.popwin_exit_skin_yj:LayoutIds.popwin_exit);

        CheckedTextView cb = (CheckedTextView) dialog.findViewById(ViewIds.cbt_exit_notify_score);

        // 隐藏复选框
        cb.setVisibility(View.GONE);

        Button sureButton = (Button) dialog.findViewById(ViewIds.btnSure);
        Button cancelButton = (Button) dialog.findViewById(ViewIds.btnCancel);

        // Both listeners receive the dialog along with this activity.
        sureButton.setOnClickListener(new ExitConfirmListener(this, dialog));
        cancelButton.setOnClickListener(new ExitCancelListener(this, dialog));

        dialog.show();
    }

    // 注销
    private void logoutAndExit(String msg) {
        // The logged-in flag is cleared before logout runs.
        AppConfig.getInstance().setLoggedIn(false);
        AppConfig.getInstance().logout();
    }


    private void registerActionReceiver() {
        // 注册Action广播接收
        actionReceiver = new ActionReceiver(this);
        IntentFilter intent = new IntentFilter();
        // Only the "Action_Select_Client" broadcast reaches the receiver.
        intent.addAction("Action_Select_Client");
        registerReceiver(actionReceiver, intent);
    }

}
