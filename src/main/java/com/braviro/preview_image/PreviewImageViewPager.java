/*
 * Pager used by the preview activity: a PreviewImageViewGroup with damping turned on in both
 * constructors. It catches an IllegalArgumentException thrown while intercepting touches and
 * returns false, so the touch is not intercepted.
 */
package com.braviro.preview_image;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class PreviewImageViewPager extends PreviewImageViewGroup {
    public PreviewImageViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setSupportDamping(true);
    }

    public PreviewImageViewPager(Context context) {
        super(context);

        setSupportDamping(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When the exception is caught, the event is treated as not intercepted, and child views
        // still receive it.
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

}
