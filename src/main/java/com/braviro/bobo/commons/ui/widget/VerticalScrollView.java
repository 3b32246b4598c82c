/*
 * ScrollView that does not take mostly horizontal drags away from its children, and reports scroll
 * start, progress and end to a ScrollListener. onInterceptTouchEvent compares each move with the
 * point where the finger went down, using the scaled touch slop. onScrollChanged fires
 * onScrollStart on the first change after a rest and starts a ScrollSettleThread. That thread
 * polls the position in the background and clears the shared volatile scrolling flag once the
 * position holds still.
 */
package com.braviro.bobo.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import unnamed.Logger;

/**
 * 解决scrollview outer和listview等childe的滑动冲突问题。
 */
public class VerticalScrollView extends ScrollView {
    private float downX;// 手指按下屏幕时的x坐标
    private float downY;// 手指按下屏幕时的y坐标
    /**
     * Distance in pixels, scaled for the screen density, that a finger must move before the motion
     * counts as a drag.
     */
    private int touchSlop;

    public VerticalScrollView(Context context) {
        super(context);
        init(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Written on the UI thread by onScrollChanged and in the background by ScrollSettleThread;
     * volatile so each side sees the other's writes.
     */
    private volatile boolean scrolling = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        // 每次进行onTouch事件都记录当前的按下的坐标
        float curX = ev.getX();
        float curY = ev.getY();
        // The action is compared unmasked, so pointer events from a second finger take the default
        // path.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = curX;
                downY = curY;
                break;
            // 滑动时拦截点击事件
            case MotionEvent.ACTION_MOVE:
                // 如果每次move时滑动的距离相对于按下的坐标大的话就进行拦截
                int xDiff = (int) Math.abs(curX - downX);
                int yDiff = (int) Math.abs(curY - downY);
                // Example with touchSlop 8: a move of dx 20, dy 5 returns false, so a horizontal
                // child keeps the gesture; dx 3, dy 30 goes to ScrollView; dx 5, dy 5 and dx 20,
                // dy 20 both fall through to the call below.
                boolean xMoved = xDiff > touchSlop;
                boolean yMoved = yDiff > touchSlop;
                // 提高处理水平滚动事件的优先级，
                if (xMoved && xDiff > yDiff) {
                    // super is skipped, so ScrollView does not see this move and cannot claim the
                    // gesture on it.
                    return ret;
                } else if (yMoved && xDiff < yDiff) {
                    return super.onInterceptTouchEvent(ev);
                }
        }
        // Reached for DOWN, for moves within the slop or with equal distances, and for every other
        // action; this is how ScrollView records its own start point.
        ret = super.onInterceptTouchEvent(ev);
        return ret;
    }


    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the first change after a rest starts a poller; later changes, while the flag is
        // true, only report onScrolled.
        if (!scrolling) {        // 如果上一次状态是scroll end或触发touch事件，触发scroll start事件
            scrolling = true;
            if (scrollListener != null) {
                scrollListener.onScrollStart();
            }
            // 触发scroll end线程，判断滚动是否结束
            new ScrollSettleThread(oldl, oldt).start();
        }
        if (scrollListener != null) {
            scrollListener.onScrolled(l, t, oldl, oldt);
        }
    }

    private ScrollListener scrollListener;

    /**
     * May be null; every use checks for null first.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScrollStart();

        void onScrolled(int x, int y, int oldx, int oldy);

        void onScrollEnd();
    }

    /**
     * Polls every 50 ms on a background thread, starting from the position before the first
     * change. The scroll counts as ended once two reads 50 ms apart match; onScrollEnd is then
     * posted to the UI thread.
     */
    class ScrollSettleThread extends Thread {
        public ScrollSettleThread(int scrollX, int scrollY) {
            lastScrollX = scrollX;
            lastScrollY = scrollY;
        }

        int lastScrollX;
        int lastScrollY;

        @Override
        public void run() {
            // The first read comes at once, before any sleep. Example with a seed of 100: reads of
            // 120, then 180, then 180 end the scroll after about 100 ms.
            while (scrolling) {            // 循环判断scrollX, scrollY是否变化，如果变化，表示还没有停止滚动，否则触发ScrollEnd
                int scrollX = getScrollX();
                int scrollY = getScrollY();
                if ((scrollX == lastScrollX) && (scrollY == lastScrollY)) {
                    if (scrollListener != null) {
                        // The method reference binds the listener that is set at this moment, and
                        // post moves the call to the UI thread.
                        post(scrollListener::onScrollEnd);
                    }
                    // Clearing the flag ends this loop after the sleep and lets the next
                    // onScrollChanged start a new poller.
                    scrolling = false;
                } else {
                    lastScrollX = scrollX;
                    lastScrollY = scrollY;
                }
                try {
                    sleep(50);     // 没有触发scroll end，停止50ms再继续判断
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop keeps polling.
                    Logger.error(e, "execution occurs error:" + e);
                }
            }
        }
    }
}
