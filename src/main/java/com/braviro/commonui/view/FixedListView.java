/*
 * ListView that catches IndexOutOfBoundsException thrown while drawing its children and logs it
 * instead of letting it propagate.
 */
package com.braviro.commonui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.Logger;

public class FixedListView extends ListView {
    public FixedListView(Context context) {
        super(context);
    }

    public FixedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            // When the exception is thrown, the rest of this frame's child drawing is skipped; the
            // next draw pass calls dispatchDraw again.
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            Logger.logError(e, "execution occurs error:" + e);
        }
    }


}
