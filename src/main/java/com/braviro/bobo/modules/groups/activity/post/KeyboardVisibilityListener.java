/*
 * Keeps the post screen's bottom bar in step with the soft keyboard. Each visibility report from
 * KeyboardHeightHelper replaces any update still queued on bottomLayout. The update that runs
 * shows the bar while the keyboard or the emoji panel (inputLayout) is visible, and otherwise
 * makes it invisible.
 */
package com.braviro.bobo.modules.groups.activity.post;

import android.view.View;

import unnamed.KeyboardHeightHelper;
import unnamed.DeviceUtils;
import unnamed.Logger;

public class KeyboardVisibilityListener implements KeyboardHeightHelper.KeyboardVisibilityCallback {
    private final PostSendActivity activity;
    private final int updateDelay;
    private Runnable pendingUpdate;

    KeyboardVisibilityListener(PostSendActivity activity) {
        this.activity = activity;
        // the delay is zero on every platform version
        updateDelay = DeviceUtils.isPreKitKat() ? 0 : 0;
    }

    @Override
    public void onVisibilityChanged(boolean keyboardVisible) {
        // Dropping the queued update first means that reports of true and then false, arriving
        // before the queue runs, end with only the false update applied.
        if (pendingUpdate != null) {
            activity.getBinding().bottomLayout.removeCallbacks(pendingUpdate);
        }
        pendingUpdate = () -> updateKeyboardPlaceholder(keyboardVisible);
        activity.getBinding().bottomLayout.postDelayed(pendingUpdate, updateDelay);
    }

    private void updateKeyboardPlaceholder(boolean isKeyboardVisible) {
        Logger.logDebug("isKeyboardVisible: %s", isKeyboardVisible);

        if (isKeyboardVisible || activity.getBinding().inputLayout.getVisibility() == View.VISIBLE) {
            activity.getBinding().bottomLayout.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space in the layout.
            activity.getBinding().bottomLayout.setVisibility(View.INVISIBLE);
        }
    }

    public static void forwardUpdateKeyboardPlaceholder(KeyboardVisibilityListener keyboardVisibilityListener, boolean isKeyboardVisible) {
        keyboardVisibilityListener.updateKeyboardPlaceholder(isKeyboardVisible);
    }
}
