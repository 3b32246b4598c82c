/*
 * Edit text that reports taps on its left and right compound drawables to listeners that callers
 * set, each icon having its own listener interface. A tap counts when the finger lifts inside an
 * icon-wide strip at that edge of the view.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class EditTextDrawableListener extends AppCompatEditText {

    private OnDrawableLeftClickListener leftListener;
    private OnDrawableRightClickListener rightListener;
    /**
     * These are positions in the array from getCompoundDrawables, which is ordered left, top,
     * right, bottom; only left and right are used.
     */
    private final int drawableLeft = 0;
    private final int drawableTop = 1;
    private final int drawableRight = 2;
    private final int drawableBottom = 3;


    public EditTextDrawableListener(Context context) {
        super(context);
    }

    public EditTextDrawableListener(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextDrawableListener(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Passing null turns off left-icon taps, so touches there go to the base view.
     */
    public void setDrawableLeftListener(OnDrawableLeftClickListener listener) {
        this.leftListener = listener;
    }

    public void setDrawableRightListener(OnDrawableRightClickListener listener) {
        this.rightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The right icon is checked first, so it wins if both zones match. Returning true
                // consumes ACTION_UP, so the base view never sees it. For width 500 and icon 40, a
                // tap needs x of at least 460.
                if (rightListener != null) {
                    Drawable drawableRight = this.getCompoundDrawables()[this.drawableRight];
                    if (drawableRight != null && event.getX() >= (this.getWidth() - drawableRight.getBounds().width())) {
                        rightListener.onDrawableClick(this);
                        return true;
                    }
                }
                if (leftListener != null) {
                    Drawable drawableLeft = this.getCompoundDrawables()[this.drawableLeft];
                    // The left zone is measured from x 0 with no padding, so with a 40-pixel icon
                    // a tap needs x of 40 or less.
                    if (drawableLeft != null && event.getX() <= drawableLeft.getBounds().width()) {
                        leftListener.onDrawableClick(this);
                        return true;
                    }
                }
                break;
        }
        // Any touch that hits no icon with a listener keeps the normal text field behaviour.
        return super.onTouchEvent(event);
    }

    /**
     * 处理drawableRight图标点击事件
     */
    public interface OnDrawableRightClickListener {
        void onDrawableClick(View view);
    }

    /**
     * 处理drawableLeft图标点击事件
     */
    public interface OnDrawableLeftClickListener {
        void onDrawableClick(View view);
    }

}
