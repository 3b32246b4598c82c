/*
 * GridView that replaces its parent's height limit with a very large AT_MOST bound, so it measures
 * to the full height of its rows.
 */
package com.braviro.bobo.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class AdjustGridView extends GridView {

    public AdjustGridView(Context context) {
        this(context, null);
    }

    public AdjustGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 设置GirdView的大小
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // MaxValue shifted right by two is the largest size a MeasureSpec can hold, because its
        // top two bits store the mode.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
