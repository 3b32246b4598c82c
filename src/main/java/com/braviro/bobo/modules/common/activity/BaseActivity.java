/*
 * Gives activities a shared base. setContentView(int) creates the wake lock and the top bar, so
 * both fields stay null until it runs. The bar's three click listeners forward to the overridable
 * onClickTopBar hooks. onResume and onPause report page stats and acquire or release the wake lock
 * according to the keep-screen-on setting. Pausing also hides the keyboard unless
 * canHideKeyBoard() says no.
 */
package com.braviro.bobo.modules.common.activity;

import android.os.PowerManager;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.commons.ui.activity.SimpleActivity;

import unnamed.AppComponent;
import unnamed.DeviceUtils;
import unnamed.PageStats;
import unnamed.TopBarView;

public abstract class BaseActivity extends SimpleActivity {

    private PowerManager.WakeLock mWakeLock;
    public TopBarView mTopBarView = null;

    public static AppComponent appComponent() {
        return AppContext.getAppComponent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

        mWakeLock = DeviceUtils.newWakeLock(getActivity());
        if (mWakeLock != null) {
            // With reference counting off, one release undoes any number of acquires, so repeated
            // onResume calls never stack holds.
            mWakeLock.setReferenceCounted(false);
        }

        // init tob_bar
        mTopBarView = new TopBarView(this);
        mTopBarView.setRightClickListener(this::handleTopBarRightClick);
        mTopBarView.setLeftClickListener(this::handleTopBarLeftClick);
        mTopBarView.setRightTextClickListener(this::handleTopBarRightTextClick);
    }

    public void onClickTopBarRight(View v) {
    }

    private void handleTopBarRightClick(View v) {
        onClickTopBarRight(v);
    }

    public void onClickTopBarRightText(View v) {
    }

    private void handleTopBarRightTextClick(View v) {
        onClickTopBarRightText(v);
    }

    /**
     * The default left-button action hands back handling to the top bar; subclasses that override
     * this replace it entirely.
     */
    public void onClickTopBarLeft(View v) {
        mTopBarView.onBackClick(v);
    }

    private void handleTopBarLeftClick(View v) {
        onClickTopBarLeft(v);
    }

    protected boolean canHideKeyBoard() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStats.onResume(this);
        DeviceUtils.acquireWakeLock(appComponent().settings().isKeepScreenOn(), mWakeLock);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStats.onPause(this);
        // Runs before the wake lock release; return false from canHideKeyBoard() to keep the soft
        // keyboard open across a pause.
        if (canHideKeyBoard()) DeviceUtils.hideKeyboard(getWindow());
        DeviceUtils.releaseWakeLock(appComponent().settings().isKeepScreenOn(), mWakeLock);
    }

}
