/*
 * Wraps both touch entry points of the support ViewPager in a catch for IllegalArgumentException,
 * turning such a failure into an unhandled event instead of a crash.
 */
package com.garvavio.mobile.score.widget.TouchImage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** A support ViewPager that ignores the pointer-index errors multi-touch zooming can raise. */
public class ViewPagerFixed extends ViewPager {
    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // Returning false reports the event as not consumed, so the pager just skips this
            // motion.
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException ex) {
            // Returning false here leaves the gesture with the child instead of the pager taking
            // it.
            return false;
        }
    }
}
