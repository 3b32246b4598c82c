/*
 * A HorizontalScrollView that adds its own finger-tracking scroll on top of the default touch
 * handling. It also passes every scroll change to listeners registered through a ScrollObserver.
 */
package com.garvavio.mobile.score.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import unnamed.ScrollListener;
import unnamed.ScrollObserver;

public class ScrollContainer_HorizontalScrollView extends HorizontalScrollView {

    public ScrollContainer_HorizontalScrollView(Context context) {
        super(context);
    }

    public ScrollContainer_HorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollContainer_HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int lastTouchX;

    /**
     * On each move, it scrolls by the distance the finger travelled since the last event. For
     * example, a move from 200 to 180 scrolls 20 px right. lastTouchX is updated on every action,
     * including down, so the first move measures from the touch-down point.
     */
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            this.smoothScrollBy(lastTouchX - (int) ev.getX(), 0);
        }
        lastTouchX = (int) ev.getX();
        return super.onTouchEvent(ev);
    }

    ScrollObserver scrollObserver = new ScrollObserver();

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // Listeners are told before the base class handles the change.
        if (scrollObserver != null) {
            scrollObserver.dispatchScrollChanged(x, y, oldx, oldy);
        }
        super.onScrollChanged(x, y, oldx, oldy);
    }

    public void addScrollListener(ScrollListener listener) {
        this.scrollObserver.addListener(listener);
    }
}
