/*
 * Text field that shows its right-hand compound drawable as a clear button only while it has focus
 * and holds text, and empties the text when that icon is tapped.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @desc 带删除按钮的输入框
 */
public class DeleteEditText extends AppCompatEditText {

    /**
     * The icon is captured from the right drawable slot the first time visibility changes, before
     * that slot is cleared. If no right drawable was set it stays null, which turns off both the
     * icon and the tap check.
     */
    private Drawable deleteIcon;

    public DeleteEditText(Context context) {
        super(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Clearing the text through the icon comes back here with length 0 and hides the icon
        // again.
        setDeleteIconVisible(hasFocus() && text.length() > 0);

    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setDeleteIconVisible(focused && length() > 0);
    }

    private void setDeleteIconVisible(boolean visible) {
        if (deleteIcon == null) {
            deleteIcon = getCompoundDrawables()[2];
        }
        Drawable[] drawables = getCompoundDrawables();
        // The left drawable is kept, while the top and bottom ones are always dropped.
        setCompoundDrawables(drawables[0], null, visible ? deleteIcon : null, null);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The hit zone is an icon-wide strip ending at the right padding: with width 500,
                // right padding 20 and a 40-pixel icon, x from 440 to 480 clears the text. The
                // event still goes to the base view afterwards.
                if (deleteIcon != null && event.getX() <= (getWidth() - getPaddingRight())
                        && (event.getX() >= (getWidth() - getPaddingRight() -
                        deleteIcon.getBounds().width()))) {
                    setText("");
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
