/*
 * ViewPager for zoomable gallery images that hands touch events to the pager only when the current
 * image state allows paging. Paging is allowed when imageState says the pager may scroll, or when
 * the image sits at an edge and the drag points past that edge. onTouchEvent and
 * onInterceptTouchEvent run the same logic and share the recorded down positions. A release that
 * moved at most 5 pixels on each axis counts as a tap and is reported to the click listener with
 * the current page.
 */
package com.garvavio.mobile.score.widget.TouchImage;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.GalleryImageState;
import unnamed.OnGalleryItemClickListener;

public class GalleryViewPager extends ViewPagerFixed {
    /**
     * Read on every touch event, so it must be set before the first touch arrives.
     */
    public GalleryImageState imageState;
    protected OnGalleryItemClickListener clickListener;
    /**
     * Recorded on ACTION_DOWN and compared with the release position to decide whether the gesture
     * was a tap.
     */
    private float downX, downY;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set on each down by computeDelta; move and up events measure their offset from it.
     */
    PointF downPoint;

    // Offset of the first pointer from where it went down; null except on up and move
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    private float[] computeDelta(MotionEvent event) {
        float[] delta = null;
        // Masking strips the pointer-index bits, so pointer-down and pointer-up events fall
        // through and return null.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 手指压下屏幕
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(event.getX(0), event.getY(0));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                PointF currentPoint = new PointF(event.getX(0), event.getY(0));
                // For example, down at (100, 50) and a move to (70, 52) give a delta of (-30, 2);
                // a negative x means dragging left.
                delta = new float[]{currentPoint.x - downPoint.x, currentPoint.y - downPoint.y};
                break;
        }
        return delta;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        // The tap check runs before the down branch below, using the position stored by the
        // previous ACTION_DOWN.
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();
            // Down at (10, 10) and up at (13, 14) differ by 3 and 4, so this is a tap; up at (17,
            // 10) differs by 7 and is not.
            boolean isTap = isTap(downX, upX, downY, upY);
            if (isTap) {
                if (this.clickListener != null) {
                    this.clickListener.onItemClick(imageState, getCurrentItem());
                }
            } else {
                // The result of this call is discarded; the chain below still decides the return
                // value for the release.
                super.onTouchEvent(event);
            }
        }
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float[] delta = computeDelta(event);

        // Paging gets the event if the image allows scrolling, if at the right edge with delta x
        // below 0, or if at the left edge with delta x above 0; down events at either edge also go
        // through so the pager sees the gesture start. Otherwise false is returned and the image
        // keeps the gesture.
        if (imageState.canScrollPager()) {
            intercepted = super.onTouchEvent(event);
        } else if (delta != null && imageState.atRightEdge && (delta[0] < 0)) {
            intercepted = super.onTouchEvent(event);
        } else if (delta != null && imageState.atLeftEdge && (delta[0] > 0)) {
            intercepted = super.onTouchEvent(event);
        } else if (delta == null && (imageState.atLeftEdge || imageState.atRightEdge)) {
            intercepted = (super.onTouchEvent(event));
        }

        return intercepted;
    }

    // 拦截
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = false;
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            float upX = event.getX();
            float upY = event.getY();
            // Uses the same tap test as onTouchEvent, so both paths can report a tap for the same
            // release.
            boolean isTap = isTap(downX, upX, downY, upY);
            if (isTap) {
                if (this.clickListener != null) {
                    this.clickListener.onItemClick(imageState, getCurrentItem());
                }
            } else {
                super.onInterceptTouchEvent(event);
            }
        }
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        }
        float[] delta = computeDelta(event);

        // Same decision chain as onTouchEvent: at the right edge, a delta x of -30 lets the pager
        // intercept, while +30 leaves the gesture to the image.
        if (imageState.canScrollPager()) {
            intercepted = super.onInterceptTouchEvent(event);
        } else if (delta != null && imageState.atRightEdge && (delta[0] < 0)) {
            intercepted = super.onInterceptTouchEvent(event);
        } else if (delta != null && imageState.atLeftEdge && (delta[0] > 0)) {
            intercepted = super.onInterceptTouchEvent(event);
        } else if (delta == null && (imageState.atLeftEdge || imageState.atRightEdge)) {
            intercepted = (super.onInterceptTouchEvent(event));
        }

        return intercepted;
    }

    private boolean isTap(float downX, float upX, float downY, float upY) {
        float deltaX = Math.abs(downX - upX);
        float deltaY = Math.abs(downY - upY);
        // The limit is inclusive, so a movement of exactly 5 pixels on an axis still counts as a
        // tap.
        if (deltaX > 5 || deltaY > 5) {
            return false;
        }
        return true;
    }

    public void setOnItemClickListener(OnGalleryItemClickListener listener) {
        // Passing null clears the listener, after which taps are still detected but not reported.
        this.clickListener = listener;
    }
}
