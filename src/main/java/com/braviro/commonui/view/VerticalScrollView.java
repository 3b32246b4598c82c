/*
 * ScrollView that leaves mostly horizontal drags to its children and reports scroll start,
 * progress and stop to a listener. onScrollChanged marks the start and launches a ScrollWatcher
 * thread, which polls the scroll position and ends the scroll once the position stops changing.
 * isScrolling is the flag shared by the two threads.
 */
package com.braviro.commonui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import unnamed.Logger;

public class VerticalScrollView extends ScrollView {

    /**
     * Volatile because the watcher thread reads and clears it while the main thread sets it.
     */
    private volatile boolean isScrolling = false;
    private float lastDownX;
    private float lastDownY;
    /**
     * Smallest movement in pixels that counts as a drag, scaled for the device.
     */
    private int touchSlop;
    private ScrollListener scrollListener;

    public VerticalScrollView(Context context) {
        super(context);
        initTouchSlop(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTouchSlop(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTouchSlop(context);
    }

    private void initTouchSlop(Context context) {
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 横向滑动时不拦截，交给子控件处理
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean isIntercept = false;
        float curX = ev.getX();
        float curY = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // The down point is the origin for later move distances; the event still reaches
                // ScrollView below so it can track the gesture.
                lastDownX = curX;
                lastDownY = curY;

                break;
            }

            case MotionEvent.ACTION_MOVE: {
                int disX = (int) Math.abs(curX - lastDownX);
                int disY = (int) Math.abs(curY - lastDownY);
                boolean disXM = disX > touchSlop;
                boolean disYM = disY > touchSlop;

                // 水平距离大于垂直距离 不允许拦截
                if (disXM && disX > disY) {
                    // Example with a 16 px slop: 40 px across and 10 px down returns false, so the
                    // children keep the drag.
                    return isIntercept;
                }

                // 垂直距离大于水平距离 交由ScrollView判断是否拦截
                if (disYM && disX < disY) {

                    return super.onInterceptTouchEvent(ev);
                }

                // Moves within the slop in both directions, or with equal distances, also go to
                // ScrollView.
                break;
            }
        }

        isIntercept = super.onInterceptTouchEvent(ev);
        return isIntercept;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the first change of a scroll starts a watcher; changes while the flag is set only
        // report onScrolled.
        if (!isScrolling) {
            isScrolling = true;
            if (scrollListener != null) scrollListener.onScrollStart();
            // Seeded with the previous position, so the first poll sees a change and the stop
            // needs a later unchanged poll.
            new ScrollWatcher(oldl, oldt).start();
        }
        if (scrollListener != null) scrollListener.onScrolled(l, t, oldl, oldt);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {

        void onScrollStart();

        void onScrolled(int l, int t, int oldl, int oldt);

        void onScrollStop();

    }


    /**
     * 每50ms检查一次滚动位置，位置不变时视为滚动停止
     */
    class ScrollWatcher extends Thread {
        int lastScrollX;
        int lastScrollY;

        public ScrollWatcher(int x, int y) {
            lastScrollX = x;
            lastScrollY = y;
        }

        public void run() {
            while (isScrolling) {
                int currScrollX = getScrollX();
                int currScrollY = getScrollY();
                // Two polls 50 ms apart with the same position end the scroll. onScrollStop is
                // posted to the main thread, since listeners touch views.
                if (currScrollX == lastScrollX && currScrollY == lastScrollY) {
                    if (scrollListener != null) post(scrollListener::onScrollStop);
                    // Clearing the flag ends this loop and lets the next scroll change start a new
                    // watcher.
                    isScrolling = false;
                } else {
                    lastScrollX = currScrollX;
                    lastScrollY = currScrollY;
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop keeps polling while the flag is set.
                    Logger.logDebug(e, "execution occurs error:" + e);
                }
            }
        }
    }


}
