/*
 * Measures the swipe-menu list with an effectively unlimited AT_MOST height, so it sizes itself to
 * its full content height.
 */
package com.braviro.bobo.view.swipelist;

import android.content.Context;
import android.util.AttributeSet;

public class SwipeMenuAdjustListView extends SwipeMenuListView {
    public SwipeMenuAdjustListView(Context context) {
        super(context);
    }

    public SwipeMenuAdjustListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SwipeMenuAdjustListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is 536870911 (2^29 − 1), which fits MeasureSpec's 30-bit size
        // field; MAX_VALUE itself would overflow into the mode bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
