/*
 * Base activity that ties a title-bar helper and a popup helper to the activity lifecycle. The
 * popup helper is created in onCreate and registered on EventBus. It is enabled in onResume,
 * disabled in onPause and unregistered in onDestroy.
 */
package com.braviro.bobo.core.base;

import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.commons.ui.activity.SimpleActivity;

import unnamed.AppComponent;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.PopupWindowHelper;
import unnamed.TitleBarHelper;
import unnamed.TopBarClickListener;

/**
 * 可与 TopBar 交互的 Activity 基类
 */
public abstract class BaseActivity extends SimpleActivity implements TopBarClickListener {

    /**
     * Null until setContentView(int) runs, so onClickTopBarLeft needs that call first.
     */
    protected TitleBarHelper topBarHandler = null;
    private PopupWindowHelper decorViewHelper;

    public static AppComponent appComponent() {
        return AppContext.component();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Built after the layout is inflated so the helper can find the title bar views in it.
        topBarHandler = new TitleBarHelper(this);
        topBarHandler.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        decorViewHelper = new PopupWindowHelper(getWindow().getDecorView().getRootView());
        EventBus.register(decorViewHelper);
    }

    /**
     * Subclasses return false to keep the soft keyboard open when the activity pauses.
     */
    protected boolean needsStatusBarFix() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Paired with disable in onPause, so the helper is active only while the activity is in
        // the foreground.
        decorViewHelper.enable();
    }

    @Override
    protected void onPause() {
        super.onPause();

        decorViewHelper.disable();

        if (needsStatusBarFix()) {
            DeviceUtils.forceHideKeyboard(getWindow());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the helper registered in onCreate.
        EventBus.unregister(decorViewHelper);
    }

    @Override
    public void onClickTopBarRight(View view) {

    }

    @Override
    public void onClickTopBarRightText(View view) {

    }

    @Override
    public void onClickTopBarLeft(View view) {
        // The left top-bar click is delegated to the helper; the right-side callbacks do nothing
        // unless a subclass overrides them.
        topBarHandler.onClickLeft(view);
    }

    public void onClickTopBarRightAction(View view) {

    }
}
