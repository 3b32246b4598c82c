/*
 * Lays out the content view at the row's full width, with the menu view just off its right edge
 * (DIRECTION_LEFT) or left edge (DIRECTION_RIGHT). swipe() then shifts both views by a signed
 * distance whose sign must match the direction. onSwipe turns the list's touch stream into live
 * drags and, on release, an open or close decision. smoothOpenMenu and smoothCloseMenu start one
 * of two OverScrollers, which computeScroll replays through swipe() on each redraw. state changes
 * as soon as an animation starts, so isOpen reports the target and not the current position.
 */
package com.braviro.bobo.view.swipelist;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.OverScroller;

/**
 * A list row: its content view with the menu view beside it, slid open by a horizontal drag (baoyz SwipeMenuListView).
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    /**
     * Holds 1 or -1 and multiplies every distance, so one code path serves both sides; while it is
     * still 0, swipe() pins every distance to 0.
     */
    private int swipeDirection;
    private View contentView;
    private SwipeMenuView menuView;
    private int downX;
    private int state = STATE_CLOSE;
    private GestureDetectorCompat gestureDetector;
    /**
     * Set by onFling during the gesture and cleared on each down.
     */
    private boolean fling;
    private int minFling;
    private int maxVelocityX;
    private OverScroller openScroller;
    private OverScroller closeScroller;
    /**
     * How far the menu was open when closing began; the close animation counts down from it.
     */
    private int baseX;
    private int position;
    private boolean swipeEnable = true;

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        this(contentView, menuView, null, null);
    }

    public SwipeMenuLayout(View contentView, SwipeMenuView menuView, Interpolator closeInterpolator, Interpolator openInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setLayout(this);
        Context context = getContext();
        // A fling needs more than 15dp of travel and a velocity below -500dp/s, that is, leftward.
        // Together with the sign check in onSwipe, a fling can only help open a DIRECTION_LEFT
        // menu.
        minFling = dp2px(15);
        maxVelocityX = -dp2px(500);
        gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                fling = false;
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && Math.abs(e1.getX() - e2.getX()) > minFling && velocityX < maxVelocityX) {
                    fling = true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
        closeScroller = closeInterpolator != null ? new OverScroller(context, closeInterpolator) : new OverScroller(context);
        openScroller = openInterpolator != null ? new OverScroller(context, openInterpolator) : new OverScroller(context);
        // AbsListView.LayoutParams are used because this view is handed to a ListView as a row.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // An id the content view already has is kept; only a view without one gets a generated id.
        if (contentView.getId() < 1) {
            contentView.setId(View.generateViewId());
        }
        menuView.setId(View.generateViewId());
        menuView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(contentView);
        addView(menuView);
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    public void setSwipeDirection(int swipeDirection) {
        this.swipeDirection = swipeDirection;
    }

    public boolean onSwipe(MotionEvent event) {
        // The detector sees each event first, so on ACTION_UP onFling has already set fling before
        // the open or close decision below.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                fling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dis is positive when the finger moved left. For an open row, the menu width in
                // the swipe direction is added so the drag continues from the open position.
                // Example: DIRECTION_LEFT, a 200px menu, finger 50px right gives -50 + 200 = 150,
                // three quarters open.
                int dis = (int) (downX - event.getX());
                if (state == STATE_OPEN) {
                    dis += menuView.getWidth() * swipeDirection;
                }
                swipe(dis);
                break;
            case MotionEvent.ACTION_UP:
                // Opens on a fling or on a drag past half the menu width in the swipe direction;
                // for example, a 200px menu and a 120px leftward drag give 120 > 100, so it opens.
                // Returns false only when the release closes the menu.
                if ((fling || Math.abs(downX - event.getX()) > menuView.getWidth() / 2)
                        && Math.signum(downX - event.getX()) == swipeDirection) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                    return false;
                }
                break;
        }
        return true;
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    private void swipe(int dis) {
        if (!swipeEnable) {
            return;
        }
        // A drag against the direction shows nothing, and one past the menu width is clamped:
        // width 200, DIRECTION_RIGHT, dis -260 becomes -200.
        if (Math.signum(dis) != swipeDirection) {
            dis = 0;
        } else if (Math.abs(dis) > menuView.getWidth()) {
            dis = menuView.getWidth() * swipeDirection;
        }
        // The menu is placed against the content's shifted edge, so the two move together.
        contentView.layout(-dis, contentView.getTop(), contentView.getWidth() - dis, getMeasuredHeight());
        if (swipeDirection == SwipeMenuListView.DIRECTION_LEFT) {
            menuView.layout(contentView.getWidth() - dis, menuView.getTop(), contentView.getWidth() + menuView.getWidth() - dis, menuView.getBottom());
        } else {
            menuView.layout(-menuView.getWidth() - dis, menuView.getTop(), -dis, menuView.getBottom());
        }
    }

    @Override
    public void computeScroll() {
        // postInvalidate asks for another frame, so this keeps running until the active scroller
        // finishes.
        if (state == STATE_OPEN) {
            if (openScroller.computeScrollOffset()) {
                // The open scroller starts at the current open amount and runs a full width beyond
                // it; swipe() clamps anything past the width.
                swipe(openScroller.getCurrX() * swipeDirection);
                postInvalidate();
            }
        } else if (closeScroller.computeScrollOffset()) {
            // currX runs from 0 to the menu width, so the distance falls from baseX toward 0. If
            // baseX is 120 and the width 200, it ends at -80 and swipe() turns that into 0.
            swipe((baseX - closeScroller.getCurrX()) * swipeDirection);
            postInvalidate();
        }
    }

    public void smoothCloseMenu() {
        state = STATE_CLOSE;
        // Both branches give how far the row is open: the content's left offset for
        // DIRECTION_LEFT, or the menu's right edge, which equals -dis, for DIRECTION_RIGHT.
        baseX = swipeDirection == SwipeMenuListView.DIRECTION_LEFT ? -contentView.getLeft() : menuView.getRight();
        closeScroller.startScroll(0, 0, menuView.getWidth(), 0, 350);
        postInvalidate();
    }

    public void smoothOpenMenu() {
        // A disabled row never opens, though it can still be closed.
        if (!swipeEnable) {
            return;
        }
        state = STATE_OPEN;
        if (swipeDirection == SwipeMenuListView.DIRECTION_LEFT) {
            openScroller.startScroll(-contentView.getLeft(), 0, menuView.getWidth(), 0, 350);
        } else {
            openScroller.startScroll(contentView.getLeft(), 0, menuView.getWidth(), 0, 350);
        }
        postInvalidate();
    }

    public void closeMenu() {
        if (closeScroller.computeScrollOffset()) {
            closeScroller.abortAnimation();
        }
        // An open row is moved straight to the closed position, with no animation.
        if (state == STATE_OPEN) {
            state = STATE_CLOSE;
            swipe(0);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    private int dp2px(int dp) {
        // Adding 0.5 rounds to the nearest pixel: 15dp at density 2.75 is 41.25 + 0.5, which
        // truncates to 41.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu is measured at its own natural width but exactly the row's height, so its items
        // fill the row.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every layout pass puts both views back at the closed position, whatever state holds.
        contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        if (swipeDirection == SwipeMenuListView.DIRECTION_LEFT) {
            menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
        } else {
            menuView.layout(-menuView.getMeasuredWidth(), 0, 0, contentView.getMeasuredHeight());
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    public boolean isSwipeEnabled() {
        return swipeEnable;
    }
}
