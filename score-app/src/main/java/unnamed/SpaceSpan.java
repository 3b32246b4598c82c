package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/** A blank of a fixed width (to centre text in a column). */
public class SpaceSpan extends ReplacementSpan {
    final int width;

    public SpaceSpan(int width) { this.width = width; }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) { return width; }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) { }
}
