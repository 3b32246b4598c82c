/*
 * A TextView whose measured size is always a square of one configured dimension, whatever size its
 * parent offers.
 */
package com.braviro.bobo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.braviro.bobo.videoplayer.R;

public class QuizTextView extends TextView {

    private int dimension;

    public QuizTextView(Context context) {
        this(context, null);
    }

    public QuizTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimension = 0;
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styles = context.obtainStyledAttributes(
                attrs, R.styleable.QuizTextView, 0, 0);
        // Read in pixels; it falls back to 96 when the attribute is missing or no attributes were
        // passed, as with the one-argument constructor.
        dimension = styles.getDimensionPixelSize(R.styleable.QuizTextView_dimension, 96);
        styles.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super still runs so the text layout is computed, and then both sides are replaced, so
        // match_parent or wrap_content in XML have no effect.
        setMeasuredDimension(dimension, dimension);
    }
}
