/*
 * ListView that clamps the height size it is offered to maxHeight before measuring, keeping the
 * parent's measure mode. The limit comes from the maxHeight XML attribute or from setMaxHeight.
 */
package com.braviro.bobo.commons.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.braviro.bobo.commons.R;

/**
 * 高度不超过maxHeight的ListView。
 */
public class MaxHeightListView extends FixedListView {

    private int maxHeight;

    public MaxHeightListView(Context context) {
        this(context, null);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.f.MaxHeightListView);
            // Without the attribute, the default MaxValue is never smaller than the offered size,
            // so no limit applies.
            maxHeight = typedArray.getDimensionPixelSize(R.f.MaxHeightListView_maxHeight, Integer.MAX_VALUE);
            typedArray.recycle();
        } else {
            // With no attributes, 0 turns the limit off until setMaxHeight is called.
            maxHeight = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        // Example: with maxHeight 300, an AT_MOST 800 spec becomes AT_MOST 300, and a spec of 300
        // or less passes through unchanged.
        if (maxHeight > 0 && maxHeight < measuredHeight) {
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * The new value is used from the next measure pass; no layout is requested here.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
