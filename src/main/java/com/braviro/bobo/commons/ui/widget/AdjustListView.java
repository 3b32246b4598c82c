/*
 * ListView that, like AdjustGridView, measures against a very large AT_MOST height so it takes the
 * full height of its items, and keeps FixedListView's drawing behaviour.
 */
package com.braviro.bobo.commons.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdjustListView extends FixedListView {

    public AdjustListView(Context context) {
        this(context, null);
    }

    public AdjustListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is discarded entirely, so a height set in the layout has no
        // effect on measuring.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
