/*
 * RecyclerView subclass that is stricter about when a touch gesture gets taken over for scrolling.
 * It records where the active pointer went down and moves that origin when pointers are added or
 * lifted. On each move before dragging begins, the parent's interception is consulted only once
 * travel exceeds the touch slop along an axis the layout manager can scroll. touchSlop follows the
 * constant chosen through setScrollingTouchSlop.
 */
package com.braviro.commonui.view.recyclerview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class FixedRecyclerView extends RecyclerView {
    private static final int INVALID_POINTER = -1;
    /**
     * Pointer whose position serves as the gesture origin; it is -1 until the first down event.
     */
    private int activePointerId = INVALID_POINTER;

    private int touchSlop ;

    private int downX;
    private int downY;

    public FixedRecyclerView(Context context) {
        this(context, null);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts with the default scaled slop, which setScrollingTouchSlop may later replace.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Unknown constants keep the previous slop here, while the parent call above still handles
        // them in its own way.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                touchSlop = vc.getScaledTouchSlop();
                break;

            case TOUCH_SLOP_PAGING:
                touchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(vc);
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        final int action = MotionEventCompat.getActionMasked(e);
        final int actionIndex = MotionEventCompat.getActionIndex(e);

        boolean intercept = false;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = MotionEventCompat.getPointerId(e, 0);
                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel, so 10.6 becomes 11 and 10.4 becomes 10.
                downX = (int) (e.getX() + .5f);
                downY = (int) (e.getY() + .5f);
                intercept = super.onInterceptTouchEvent(e);
                break;

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A newly added finger becomes the active pointer, so distance is measured from
                // where that finger touched.
                activePointerId = MotionEventCompat.getPointerId(e, actionIndex);
                downX = (int) (MotionEventCompat.getX(e, actionIndex) + .5f);
                downY = (int) (MotionEventCompat.getY(e, actionIndex) + .5f);
                intercept = super.onInterceptTouchEvent(e);
                break;

            case MotionEventCompat.ACTION_POINTER_UP:
                // If the active pointer lifts, another remaining pointer becomes active and resets the origin.
                if (MotionEventCompat.getPointerId(e, actionIndex) == activePointerId) {
                    // If index 0 lifted, the replacement is index 1; otherwise it is index 0.
                    final int newIndex = actionIndex == 0 ? 1 : 0;
                    activePointerId = MotionEventCompat.getPointerId(e, newIndex);
                    downX = (int) (MotionEventCompat.getX(e, newIndex) + .5f);
                    downY = (int) (MotionEventCompat.getY(e, newIndex) + .5f);
                }
                intercept = super.onInterceptTouchEvent(e);
                break;

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(e, activePointerId);

                // When the active pointer is missing from this event, intercept stays false.
                if (index >= 0) {
                    final int x = (int) (MotionEventCompat.getX(e, index) + .5f);
                    final int y = (int) (MotionEventCompat.getY(e, index) + .5f);
                    // The slop test applies only before dragging starts; once dragging, the parent
                    // decides alone.
                    if (getScrollState() != SCROLL_STATE_DRAGGING) {
                        final int dx = x - downX;
                        final int dy = y - downY;
                        // Requires a layout manager to be set, or this call fails.
                        final boolean canScrollHorizontally = getLayoutManager().canScrollHorizontally();
                        final boolean canScrollVertically = getLayoutManager().canScrollVertically();

                        boolean startScroll = false;
                        // Take horizontal slop 8 in a vertical-only list: dy 10 with dx 3 starts a
                        // scroll, while dy 5 does not. In a horizontal-only list, dx 9 with dy 20
                        // does not start one, because dy dominates.
                        if (canScrollHorizontally && Math.abs(dx) > touchSlop && (Math.abs(dx) >= Math.abs(dy) || canScrollVertically)) {
                            startScroll = true;
                        }
                        if (canScrollVertically && Math.abs(dy) > touchSlop && (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally)) {
                            startScroll = true;
                        }

                        // When startScroll is false, short-circuiting skips the parent's
                        // onInterceptTouchEvent for this move entirely; when it is true, the
                        // parent must still agree.
                        intercept = startScroll && super.onInterceptTouchEvent(e);
                    } else {
                        intercept = super.onInterceptTouchEvent(e);
                    }
                }
                break;
            }

            default:
                intercept = super.onInterceptTouchEvent(e);
                break;
        }

        return intercept;
    }
}
