/*
 * Text view that always measures to a square whose side comes from its layout attribute, 96 pixels
 * when unset, whatever size the parent offers.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.braviro.bobo.R;

/**
 *
 * @description 正方形的文字控件
 */
public class FloatingTextView extends AppCompatTextView {

    private int squareSize = 0;

    public FloatingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public FloatingTextView(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray aArray = context.obtainStyledAttributes(attrs, R.styleable.FloatingTextView, 0, 0);
        squareSize = aArray.getDimensionPixelSize(0, 96);
        aArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still runs so the text view does its own measuring work; its result is then
        // overwritten and both measure specs are ignored.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(squareSize, squareSize);
    }
}
