/*
 * An EditText that draws a fixed label at its left edge and pushes the typed text right to make
 * room for it. The label's text, paint and spacing come from XML attributes or from
 * applyLabel/setLabel. applyLabel measures the label and widens the left padding, and onDraw
 * paints the label over the padding. The padding given at construction is kept as the base, so
 * later calls always add to that base and never to padding already widened.
 */
package com.garvavio.mobile.score.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import unnamed.StyleableIds;

public class LabelEditText extends EditText {

    private String label = null;
    private TextPaint labelPaint = null;
    private int labelSpacing = 0;
    private int labelTop = 0;
    private int labelDescent = 0;
    private int labelWidth = 0;
    /**
     * Left, top, right, bottom padding as set before any label was applied; applyPadding and
     * onDraw both build on these.
     */
    private int[] basePaddings = null;

    public LabelEditText(Context context) {
        this(context, null);
    }

    public LabelEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        basePaddings = new int[] { getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() };

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.LabelEditText);
            String label = typedArray.getString(StyleableIds.LabelEditText_label);
            if (label != null && label.length() > 0) {
                // load label style
                int typeface = typedArray.getInt(StyleableIds.LabelEditText_labelStyle, -1);
                float textSize = typedArray.getDimension(StyleableIds.LabelEditText_labelSize, getTextSize());
                int textColor = typedArray.getColor(StyleableIds.LabelEditText_labelColor, Color.BLACK);
                int labelSpacing = typedArray.getDimensionPixelSize(StyleableIds.LabelEditText_labelSpacing, 0);
                TextPaint tp = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                // Without a style, the label falls back to the field's own typeface, if it has
                // one.
                if (typeface >= 0) {
                    tp.setTypeface(Typeface.defaultFromStyle(typeface));
                } else if (getTypeface() != null) {
                    tp.setTypeface(getTypeface());
                }
                tp.setTextSize(textSize);
                tp.setColor(textColor);

                // setup label
                applyLabel(label, tp, labelSpacing);
            }
            typedArray.recycle();
        }
    }

    /** get text to be displayed **/
    public String getLabel() {
        return label;
    }

    /**
     * get the paint which used to draw label
     */
    public TextPaint getLabelPaint() {
        return labelPaint;
    }

    /** get the space between label and text **/
    public int getLabelSpacing() {
        return labelSpacing;
    }

    public int[] getBasePaddings() {
        return basePaddings;
    }

    public int getLabelDescent() {
        return labelDescent;
    }

    public int getLabelTop() {
        return labelTop;
    }

    public int getLabelWidth() {
        return labelWidth;
    }

    /**
     * replace label
     * 
     * @param label
     *            the label string to be displayed
     */
    public void setLabel(String label) {
        applyLabel(label, this.labelPaint, this.labelSpacing);
    }

    /**
     * apply label with specified paint and space
     * 
     * @param label
     *            the label string to be displayed
     * @param labelPaint
     *            the paint which used to draw label
     * @param labelSpacing
     *            the space between label and text
     */
    public void applyLabel(String label, TextPaint labelPaint, int labelSpacing) {
        // A null or empty label clears the label and its spacing, so applyPadding brings the left
        // padding back to the base value. labelTop and labelDescent keep their old values, but
        // onDraw skips them while label is null.
        if (label != null && label.length() > 0) {
            this.label = label;
            this.labelSpacing = labelSpacing;
            this.labelPaint = labelPaint;
            // FontMetrics top is negative and descent is positive, so abs gives the pixel heights
            // above and below the baseline.
            Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
            labelDescent = (int) Math.abs(fontMetrics.descent);
            labelTop = (int) Math.abs(fontMetrics.top);
            labelWidth = (int) labelPaint.measureText(label);
        } else {
            this.label = null;
            this.labelPaint = null;
            this.labelSpacing = 0;
            this.labelWidth = 0;
        }
        // Padding must be applied before requestLayout so the next layout pass sees the new text
        // offset.
        applyPadding();
        requestLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (label != null) {
            // vertical alignment base on center
            int baseline = basePaddings[1];
            int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            if (gravity == Gravity.CENTER_VERTICAL) {
                baseline += (getHeight() - labelTop - labelDescent) / 2;
            }
            baseline += labelTop;

            // Adding the scroll offset cancels the canvas scroll, so the label stays put while the
            // text scrolls.
            canvas.drawText(label, basePaddings[0] + getScrollX(), baseline + getScrollY(), labelPaint);
        }
    }

    public void applyPadding() {
        // Example: base left 8, label width 40, spacing 6 gives left padding 54.
        super.setPadding(basePaddings[0] + labelWidth + labelSpacing, basePaddings[1], basePaddings[2], basePaddings[3]);
    }
}
