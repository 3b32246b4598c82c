/*
 * Lays out and draws an image span so that the image is vertically centred on the text line.
 * getSize reshapes the line's font metrics around the drawable's height, and draw shifts the
 * canvas to the chosen alignment before drawing the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * TextView layout with drawables高度计算
 */
public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        this(drawable, ALIGN_CENTER);
    }

    public CenteredImageSpan(Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }

    /**
     * The canvas is saved and restored around the translate, so later spans draw at the original
     * origin.
     */
    public void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        final Drawable b = getDrawable();
        canvas.save();
        final Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The default is bottom alignment: the drawable's bottom edge sits on the line's bottom.
        // ALIGN_BASELINE lifts it by the font descent.
        int transY = bottom - b.getBounds().bottom;

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fm.descent;
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // This centres the image on the text's middle. For example, with y=50, ascent=-40,
            // descent=10 and a drawable bottom of 20, the midpoint is (60+10)/2=35, so
            // transY=35-10=25 and the image spans 25 to 45.
            transY = (fm.descent + y + (fm.ascent + y)) / 2 - b.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);

        b.draw(canvas);
        canvas.restore();
    }

    public int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Half of the drawable's height goes above and half below a point a quarter of the
            // font height above the baseline. For a 40px drawable and a 48px font, descent=20-12=8
            // and ascent=-(20+12)=-32, so the line box is 40px tall.
            int descent = drHeight / 2 - fontHeight / 4;
            int ascent = -(drHeight / 2 + fontHeight / 4);
            fm.ascent = ascent;
            fm.top = ascent;
            fm.bottom = descent;
            fm.descent = descent;
        }
        // The drawable's right bound is returned as the span's advance width.
        return rect.right;
    }
}
