/*
 * ListView with the drawing guard of FixedListView whose height is capped by a maximum taken from
 * the maxHeight attribute or from setMaxHeight.
 */
package com.braviro.commonui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.braviro.commonui.R;

public class MaxHeightListView extends FixedListView {

    private int maxHeight;

    public MaxHeightListView(Context context) {
        this(context, null);
    }

    public MaxHeightListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Without attributes the cap is 0, which disables it. From XML without the attribute it
        // defaults to Integer.MAX_VALUE, which no spec size exceeds.
        if (attrs != null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.e.MaxHeightListView);
            maxHeight = attributes.getDimensionPixelSize(R.e.MaxHeightListView_maxHeight, Integer.MAX_VALUE);// 默认Integer.MAX_VALUE

            attributes.recycle();
        } else {
            maxHeight = 0;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 通过改变值，间接的限制
        // 最大高度
        int myHeight = MeasureSpec.getSize(heightMeasureSpec);
        // Example: maxHeight 300 with an AT_MOST spec of 800 becomes AT_MOST 300, keeping the
        // mode; a smaller size, such as 0 under UNSPECIFIED, is left alone.
        if (maxHeight > 0 && maxHeight < myHeight) {
            int iMode = MeasureSpec.getMode(heightMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, iMode);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Takes effect at the next measure pass, since no layout is requested here.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

}
