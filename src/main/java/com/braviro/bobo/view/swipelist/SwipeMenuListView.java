/*
 * Routes touches for rows built by SwipeMenuAdapter. onInterceptTouchEvent and onTouchEvent keep
 * the row under the finger in touchView and pass its events to that row's onSwipe. The first move
 * past a small slop picks the gesture in decideTouchState. Once the gesture is a horizontal swipe,
 * later moves and the release reach the ListView only as ACTION_CANCEL, so no row click or scroll
 * fires. A touch on another row while one is open closes the open row first.
 */
package com.braviro.bobo.view.swipelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ListAdapter;
import android.widget.ListView;

import unnamed.SwipeMenu;

/**
 * A ListView whose rows slide open to show a menu of actions (baoyz SwipeMenuListView): a horizontal drag in the
 * swipe direction opens a row's menu, a tap on a menu item goes to the OnMenuItemClickListener.
 */
public class SwipeMenuListView extends ListView {

    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    /**
     * These values are used as signs, so SwipeMenuLayout multiplies distances by them.
     */
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = -1;

    private int direction = DIRECTION_LEFT;
    /**
     * maxY and maxX start in dp and become pixels in init, which each constructor calls once; at
     * density 3 they are 15px and 9px.
     */
    private int maxY = 5;
    private int maxX = 3;
    private float downX;
    private float downY;
    private int touchState;
    private int touchPosition;
    /**
     * The row being dragged or last opened; it is kept across gestures while its menu stays open.
     */
    private SwipeMenuLayout touchView;
    private OnSwipeListener onSwipeListener;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnMenuStateChangeListener onMenuStateChangeListener;
    private Interpolator closeInterpolator;
    private Interpolator openInterpolator;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maxX = dp2px(maxX);
        maxY = dp2px(maxY);
        touchState = TOUCH_STATE_NONE;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(new SwipeMenuAdapter(getContext(), adapter, this));
    }

    public void setCloseInterpolator(Interpolator interpolator) {
        closeInterpolator = interpolator;
    }

    public void setOpenInterpolator(Interpolator interpolator) {
        openInterpolator = interpolator;
    }

    public Interpolator getOpenInterpolator() {
        return openInterpolator;
    }

    public Interpolator getCloseInterpolator() {
        return closeInterpolator;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // The ListView still sees the down first, even when this method returns early
                // below.
                boolean handled = super.onInterceptTouchEvent(ev);
                touchState = TOUCH_STATE_NONE;
                touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // When no row is under the finger, pointToPosition gives -1, getChildAt returns
                // null and the checks below skip the row.
                View view = getChildAt(touchPosition - getFirstVisiblePosition());
                if (view instanceof SwipeMenuLayout) {
                    // a tap beside an open menu closes it and is not a row click
                    if (touchView != null && touchView.isOpen() && !inRangeOfView(touchView.getMenuView(), ev)) {
                        return true;
                    }
                    touchView = (SwipeMenuLayout) view;
                    touchView.setSwipeDirection(direction);
                }
                // A down on a different row while one is open is intercepted, so onTouchEvent gets
                // the stream and closes the open row.
                if (touchView != null && touchView.isOpen() && view != touchView) {
                    handled = true;
                }
                if (touchView != null) {
                    // The row gets the down so it records where the drag starts.
                    touchView.onSwipe(ev);
                }
                return handled;
            case MotionEvent.ACTION_MOVE:
                float dy = Math.abs(ev.getY() - downY);
                float dx = Math.abs(ev.getX() - downX);
                // Past the slop the list takes the rest of the gesture, so later moves arrive in
                // onTouchEvent.
                if (Math.abs(dy) > maxY || Math.abs(dx) > maxX) {
                    if (touchState == TOUCH_STATE_NONE) {
                        decideTouchState(dx, dy);
                    }
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /** The first move past the slop decides the gesture: a vertical scroll or a row swipe. */
    private void decideTouchState(float dx, float dy) {
        // Vertical wins when both exceed the slop: with maxY 15, dx 20 and dy 18 make a scroll.
        if (dy > maxY) {
            touchState = TOUCH_STATE_Y;
        } else if (dx > maxX) {
            touchState = TOUCH_STATE_X;
            if (onSwipeListener != null) {
                onSwipeListener.onSwipeStart(touchPosition);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no tracked row, only a down needs handling here; every other event goes straight to
        // the ListView.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && touchView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int oldPos = touchPosition;
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_STATE_NONE;
                touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // A down on the row that is already open continues at once as a horizontal swipe,
                // so that row can be dragged shut.
                if (touchPosition == oldPos && touchView != null && touchView.isOpen()) {
                    touchState = TOUCH_STATE_X;
                    touchView.onSwipe(ev);
                    return true;
                }
                View view = getChildAt(touchPosition - getFirstVisiblePosition());
                // A down elsewhere starts closing the open row, forgets it and reports the close
                // for its old position. The cancel goes through this method again, but with
                // touchView now null it passes straight to the ListView, which then treats the
                // down as neither a tap nor a scroll.
                if (touchView != null && touchView.isOpen()) {
                    touchView.smoothCloseMenu();
                    touchView = null;
                    if (onMenuStateChangeListener != null) {
                        onMenuStateChangeListener.onMenuClose(oldPos);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                if (view instanceof SwipeMenuLayout) {
                    touchView = (SwipeMenuLayout) view;
                    touchView.setSwipeDirection(direction);
                }
                if (touchView != null) {
                    touchView.onSwipe(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Subtracting the header count turns the list position into the adapter position
                // that SwipeMenuAdapter gave the row. With one header, list position 3 becomes 2,
                // so a finger that leaves the row stops feeding the swipe.
                touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY()) - getHeaderViewsCount();
                if (touchView == null || !touchView.isSwipeEnabled() || touchPosition != touchView.getPosition()) {
                    break;
                }
                float dy = Math.abs(ev.getY() - downY);
                float dx = Math.abs(ev.getX() - downX);
                if (touchState == TOUCH_STATE_X) {
                    touchView.onSwipe(ev);
                    // Clears the selector's pressed look so the row is not highlighted while it
                    // slides.
                    getSelector().setState(new int[]{0});
                    // The ListView gets a cancel so it drops any pending tap or long press, while
                    // the row keeps the real move.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                } else if (touchState == TOUCH_STATE_NONE) {
                    decideTouchState(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == TOUCH_STATE_X) {
                    if (touchView != null) {
                        // Open state is compared before and after the release, so a listener hears
                        // only of a real change.
                        boolean wasOpen = touchView.isOpen();
                        touchView.onSwipe(ev);
                        boolean isOpen = touchView.isOpen();
                        if (wasOpen != isOpen && onMenuStateChangeListener != null) {
                            if (isOpen) {
                                onMenuStateChangeListener.onMenuOpen(touchPosition);
                            } else {
                                onMenuStateChangeListener.onMenuClose(touchPosition);
                            }
                        }
                        // A row left closed is forgotten, so onSwipeEnd below then receives -1.
                        if (!isOpen) {
                            touchPosition = -1;
                            touchView = null;
                        }
                    }
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchPosition);
                    }
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void smoothOpenMenu(int position) {
        // Nothing happens for a position that is off screen or whose view is not a
        // SwipeMenuLayout; the position counts headers, as visible positions do.
        if (position >= getFirstVisiblePosition() && position <= getLastVisiblePosition()) {
            View view = getChildAt(position - getFirstVisiblePosition());
            if (view instanceof SwipeMenuLayout) {
                touchPosition = position;
                if (touchView != null && touchView.isOpen()) {
                    touchView.smoothCloseMenu();
                }
                touchView = (SwipeMenuLayout) view;
                touchView.setSwipeDirection(direction);
                touchView.smoothOpenMenu();
            }
        }
    }

    /**
     * Closes only the tracked row, and tells no listener.
     */
    public void smoothCloseMenu() {
        if (touchView != null && touchView.isOpen()) {
            touchView.smoothCloseMenu();
        }
    }

    private int dp2px(int dp) {
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public SwipeMenuCreator getMenuCreator() {
        return menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
        this.onSwipeListener = onSwipeListener;
    }

    public void setOnMenuStateChangeListener(OnMenuStateChangeListener onMenuStateChangeListener) {
        this.onMenuStateChangeListener = onMenuStateChangeListener;
    }

    public void setSwipeDirection(int direction) {
        this.direction = direction;
    }

    public int getSwipeDirection() {
        return direction;
    }

    private static boolean inRangeOfView(View view, MotionEvent ev) {
        int[] location = new int[2];
        // Screen coordinates are used because the menu view and the event belong to different
        // parents; the edges count as inside.
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        return !(ev.getRawX() < x || ev.getRawX() > (x + view.getWidth()) || ev.getRawY() < y || ev.getRawY() > (y + view.getHeight()));
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public interface OnMenuStateChangeListener {
        void onMenuOpen(int position);

        void onMenuClose(int position);
    }
}
