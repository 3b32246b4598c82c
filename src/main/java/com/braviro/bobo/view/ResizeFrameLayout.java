/*
 * A FrameLayout that logs each size change and forwards it to one optional listener, so other code
 * can react when the layout is resized.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.Logger;

public class ResizeFrameLayout extends FrameLayout {

    private OnSizeChangeListener sizeChangeListener;

    public ResizeFrameLayout(Context context) {
        super(context);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ResizeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Holds a single listener: a new call replaces the previous one, and null stops notifications.
     */
    public void setSizeChangeImp(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Logger.logDebug("onSizeChanged() called w = [%s], h = [%s], oldw = [%s], oldh = [%s]", w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            // Runs after super and the log line; on the first layout oldw and oldh are 0, so a
            // listener can tell an initial size from a resize.
            sizeChangeListener.notifySizeChanged(w, h, oldw, oldh);
        }
    }


    public interface OnSizeChangeListener {
        void notifySizeChanged(int w, int h, int oldw, int oldh);
    }
}
