/*
 * Adds no behaviour: each constructor passes its arguments straight to SwipeMenuListView, so this
 * type only gives the swipe list a second class name.
 */
package com.braviro.bobo.view.swipelist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The swipe list as the message layouts name it.
 */
public class OriSwipeMenuListView extends SwipeMenuListView {

    public OriSwipeMenuListView(Context context) {
        super(context);
    }

    public OriSwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OriSwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
