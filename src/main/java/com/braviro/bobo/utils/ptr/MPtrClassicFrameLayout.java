/*
 * Pull-to-refresh frame layout that decides once per gesture whether a drag is horizontal or
 * vertical, so sideways swipes on its content do not start a refresh. The constructor switches
 * this check on, and its state is kept in fields of its own next to the library's flag.
 */
package com.braviro.bobo.utils.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class MPtrClassicFrameLayout extends PtrFrameLayout{

    public MPtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public MPtrClassicFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MPtrClassicFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        disableWhenHorizontalMove(true);
    }

    private float downY;
    private float downX;
    private boolean directionDecided;
    private boolean disableWhenHorizontal;
    private int touchSlop;
    private boolean shouldIntercept;

    @Override
    public void disableWhenHorizontalMove(boolean disable) {
        super.disableWhenHorizontalMove(disable);
        disableWhenHorizontal = disable;
        if (disableWhenHorizontal) {
            // The paging slop is how far a finger must travel before a swipe counts. It is read
            // only when the check is enabled, because dispatchTouchEvent ignores it otherwise.
            touchSlop = ViewConfiguration.get(getContext()).getScaledPagingTouchSlop();
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!disableWhenHorizontal) return super.dispatchTouchEvent(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                // Each new gesture clears the decision left over from the previous one.
                shouldIntercept = false;
                directionDecided = false;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                shouldIntercept = false;
                directionDecided = false;
                break;

            case MotionEvent.ACTION_MOVE:
                if (!directionDecided) {
                    // Until a direction is decided, moves are routed past the pull handling.
                    shouldIntercept = true;
                    float offsetY = ev.getY();
                    float offsetX = ev.getX();
                    float absOffsetX = Math.abs(offsetX - downX);
                    float absOffsetY = Math.abs(offsetY - downY);

                    // Equal offsets, including a move with no offset yet, decide nothing. With a
                    // slop of 16: dx 20 and dy 5 is horizontal and keeps the bypass; dx 5 and dy
                    // 20 is vertical and hands the gesture to the pull-to-refresh code; dx 10 and
                    // dy 3 stays undecided.
                    if (absOffsetX != absOffsetY) {
                        if (absOffsetX > touchSlop && absOffsetX > absOffsetY) {
                            directionDecided = true;
                            shouldIntercept = true;
                        } else if (absOffsetY > touchSlop) {
                            directionDecided = true;
                            shouldIntercept = false;
                        }
                    }
                }
                break;

            default:
                break;
        }

        // horizontal moves skip the pull-to-refresh handling
        return shouldIntercept ? dispatchTouchEventSupper(ev) : super.dispatchTouchEvent(ev);
    }
}
