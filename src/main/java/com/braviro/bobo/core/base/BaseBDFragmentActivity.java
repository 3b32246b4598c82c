/*
 * Data-binding fragment-activity base that ties a title-bar helper and a popup helper to the
 * lifecycle. The popup helper is created and registered on EventBus in onCreate, enabled in
 * onResume, disabled in onPause and unregistered in onDestroy. The title-bar helper exists only
 * after setContentView(int).
 */
package com.braviro.bobo.core.base;

import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.commons.ui.activity.SimpleBDFragmentActivity;

import unnamed.AppComponent;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.PopupWindowHelper;
import unnamed.TitleBarHelper;
import unnamed.TopBarClickListener;

public abstract class BaseBDFragmentActivity<BD> extends SimpleBDFragmentActivity<BD> implements TopBarClickListener {
    private PopupWindowHelper decorViewHelper;
    protected TitleBarHelper topBarHandler = null;

    public static AppComponent appComponent() {
        return AppContext.component();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Created after inflation so the helper can reach the title bar; topBarHandler is null
        // before this.
        topBarHandler = new TitleBarHelper(this);
        topBarHandler.setListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the decor root view, so the helper covers the whole window, not only the content
        // layout.
        decorViewHelper = new PopupWindowHelper(getWindow().getDecorView().getRootView());
        EventBus.register(decorViewHelper);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Disabled before the keyboard is hidden; onResume enables it again.
        decorViewHelper.disable();
        if (needsStatusBarFix()) {
            DeviceUtils.forceHideKeyboard(getWindow());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        decorViewHelper.enable();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(decorViewHelper);
    }

    /**
     * Returning false keeps the soft keyboard open when the activity pauses.
     */
    public boolean needsStatusBarFix() {
        return true;
    }

    @Override
    public void onClickTopBarRight(View view) {

    }

    @Override
    public void onClickTopBarRightText(View view) {

    }

    @Override
    public void onClickTopBarLeft(View view) {
        // Needs setContentView(int) to have run, or topBarHandler is still null.
        topBarHandler.onClickLeft(view);
    }

    public void onClickTopBarRightAction(View view) {

    }
}
