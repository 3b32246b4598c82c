/*
 * A ViewPager whose swiping can be switched off at run time, while its pages can still be changed
 * from code.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlidableViewPage extends ViewPager {

    private boolean slidable = true;

    public SlidableViewPage(Context context) {
        super(context);
    }

    public SlidableViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSlidable(boolean slidable) {
        this.slidable = slidable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When not slidable the pager neither intercepts nor consumes touches, so child views
        // still receive them but drags never change the page.
        return slidable ? super.onTouchEvent(ev) : false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return slidable ? super.onInterceptTouchEvent(ev) : false;
    }
}
