/*
 * Turns keyboard visibility changes into showing or hiding GroupSendPostActivity's
 * keyboardPlaceholder, posted on that view after a delay. A newer change cancels a pending older
 * one, so only the latest visibility is applied. The placeholder stays visible while the keyboard
 * or the emoji panel is showing.
 */
package com.braviro.bobo.modules.groups.activity.publish;

import android.view.View;

import unnamed.KeyboardWatcher;
import unnamed.Logger;
import unnamed.ScreenUtils;

class PostKeyboardListener implements KeyboardWatcher.Listener {
    private final int delay;
    private final GroupSendPostActivity activity;
    /**
     * The last update posted to the placeholder; it is removed before a new one is posted.
     */
    private Runnable pendingTask;

    PostKeyboardListener(GroupSendPostActivity activity) {
        this.activity = activity;
        if (ScreenUtils.needsKeyboardDelay()) {
            delay = 0;
        } else {
            delay = 0;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isKeyboardVisible) {
        if (pendingTask != null) {
            activity.keyboardPlaceholder.removeCallbacks(pendingTask);
        }
        pendingTask = () -> updateKeyboardVisibility(isKeyboardVisible);
        activity.keyboardPlaceholder.postDelayed(pendingTask, delay);
    }

    private void updateKeyboardVisibility(boolean isKeboardVisible) {
        Logger.logDebug("isKeboardVisible:%s,", isKeboardVisible);
        // When the keyboard closes but the emoji panel is open, the placeholder stays visible. It
        // becomes INVISIBLE only when both are gone, which hides it while it keeps its layout
        // space.
        if (isKeboardVisible) {
            activity.keyboardPlaceholder.setVisibility(View.VISIBLE);
        } else if (activity.emotionContainer.getVisibility() == View.VISIBLE) {
            activity.keyboardPlaceholder.setVisibility(View.VISIBLE);
        } else {
            activity.keyboardPlaceholder.setVisibility(View.INVISIBLE);
        }
    }
}
