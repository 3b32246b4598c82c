/*
 * Data-binding base activity that creates a title-bar helper after setContentView(int) and wires
 * its clicks back to this activity. It hides the soft keyboard on pause unless needsStatusBarFix
 * returns false. It has no popup helper and makes no EventBus registration.
 */
package com.braviro.bobo.core.base;

import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.commons.ui.activity.SimpleBDActivity;

import unnamed.AppComponent;
import unnamed.DeviceUtils;
import unnamed.TitleBarHelper;
import unnamed.TopBarClickListener;

public abstract class BaseBDActivity<BD> extends SimpleBDActivity<BD> implements TopBarClickListener {
    protected TitleBarHelper topBarHandler = null;

    public static AppComponent appComponent() {
        return AppContext.component();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // topBarHandler stays null until this runs, so the left-click handler needs
        // setContentView(int) first.
        topBarHandler = new TitleBarHelper(this);
        topBarHandler.setListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (needsStatusBarFix()) {
            DeviceUtils.forceHideKeyboard(getWindow());
        }
    }

    /**
     * Public here, unlike the protected version in BaseActivity; returning false keeps the
     * keyboard on pause.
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
        topBarHandler.onClickLeft(view);
    }

    public void onClickTopBarRightAction(View view) {

    }
}
