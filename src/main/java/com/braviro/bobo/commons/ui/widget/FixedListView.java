/*
 * ListView whose drawing catches an IndexOutOfBoundsException thrown while its children are drawn
 * and logs it, so that frame ends early instead of crashing the app. The constructors only pass
 * their arguments on to ListView.
 */
package com.braviro.bobo.commons.ui.widget;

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

    public FixedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * ListView has this four-argument constructor only from API 21, hence the target annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FixedListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 绘制时出现的IndexOutOfBoundsException只记录日志，不抛出。
     *
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException e) {
            // The exception stops here, so neither subclasses nor callers see it; the log is the
            // only record.
            Logger.errorDetail(e, "execution occurs error:" + e);
        }
    }
}
