/*
 * Fragment-hosting counterpart of the plain activity base. It creates a non-reference-counted wake
 * lock and a top bar once the layout is set, and routes bar clicks through private handlers to
 * public hooks that subclasses override. Resume and pause report page stats and toggle the wake
 * lock from the keep-screen-on setting. Pause also hides the keyboard when canHideKeyBoard()
 * allows it, and that method is public here.
 */
package com.braviro.bobo.modules.common.activity;

import android.os.PowerManager;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.commons.ui.activity.SimpleFragmentActivity;

import unnamed.AppComponent;
import unnamed.DeviceUtils;
import unnamed.PageStats;
import unnamed.TopBarView;

public abstract class BaseFragmentActivity extends SimpleFragmentActivity {

    private PowerManager.WakeLock wakeLock;

    public TopBarView topBarView = null;

    public static AppComponent appComponent() {
        return AppContext.getAppComponent();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        wakeLock = DeviceUtils.newWakeLock(getActivity());
        if (wakeLock != null) {
            // Turning reference counting off lets a single release in onPause drop the lock,
            // however many times onResume acquired it.
            wakeLock.setReferenceCounted(false);
        }

        // The three listeners use method references to private handlers, so subclasses change
        // behaviour only through the public onClickTopBar hooks.
        topBarView = new TopBarView(this);
        topBarView.setRightClickListener(this::handleTopBarRightClick);
        topBarView.setLeftClickListener(this::handleTopBarLeftClick);
        topBarView.setRightTextClickListener(this::handleTopBarRightTextClick);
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

    public void onClickTopBarLeft(View v) {
        topBarView.onBackClick(v);
    }

    private void handleTopBarLeftClick(View v) {
        onClickTopBarLeft(v);
    }

    public boolean canHideKeyBoard() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStats.onResume(this);
        DeviceUtils.acquireWakeLock(appComponent().settings().isKeepScreenOn(), wakeLock);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageStats.onPause(this);
        if (canHideKeyBoard()) DeviceUtils.hideKeyboard(getWindow());
        DeviceUtils.releaseWakeLock(appComponent().settings().isKeepScreenOn(), wakeLock);
    }

}
