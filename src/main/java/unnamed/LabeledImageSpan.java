/*
 * Draws an image span with a white text label drawn over it. The image is drawn through ImageSpan
 * with its bottom moved up by bottomOffset. The label is then drawn in a copy of the paint with
 * its text size set in dp and converted to pixels.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.ImageSpan;

public class LabeledImageSpan extends ImageSpan {
    private String label;
    private int textSizeDp;
    private int bottomOffset;
    private int textOffset;
    private Context context;

    public LabeledImageSpan(Context context, String label, Drawable drawable, int bottomOffset, int textOffset, int textSizeDp) {
        super(drawable);
        this.context=context;
        this.label=label;
        this.bottomOffset = bottomOffset;
        this.textOffset = textOffset;
        this.textSizeDp = textSizeDp;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Passing bottom minus bottomOffset makes ImageSpan place the image bottomOffset pixels
        // higher than the line's bottom.
        super.draw(canvas, text, start, end, x, top, y, bottom - bottomOffset, paint);
        TextPaint tp=new TextPaint(paint);
        tp.setTextSize(FormatUtils.dpToPx(context, textSizeDp));
        // -1 is 0xFFFFFFFF, which is opaque white.
        tp.setColor(-1);
        float width=getDrawable().getBounds().width();
        // The label width is measured with the incoming paint, not tp, and is used to centre the
        // label across the drawable's width, plus 2 pixels.
        float textWidth=paint.measureText(label);
        // The label's baseline sits textOffset pixels above the line baseline y.
        canvas.drawText(label, 2 + x + ((width - textWidth) / 2.0f), y - textOffset, tp);
    }
}
