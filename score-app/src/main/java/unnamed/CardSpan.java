/*
 * Text span that replaces its characters with a card drawable, bottom-aligned in the line, and
 * writes the card count centred on the card in black. The drawable's bounds must be set before
 * use, because both the reserved width and the drawing come from them.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

/** Draws a yellow/red card (its drawable) with the card count written on it, in place of the spanned text. */
public class CardSpan extends ReplacementSpan {
    final String count;
    final Drawable card;
    final int padBottom, padTop, paintSize;

    public CardSpan(Context ctx, String count, Drawable card, int padBottom, int padTop, int paintSize) {
        this.count = count;
        this.card = card;
        this.padBottom = padBottom;
        this.padTop = padTop;
        this.paintSize = paintSize;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Reserves the card's width plus padTop as a trailing gap. The font metrics are not
        // changed, so the span leaves the line height as it is.
        return card.getBounds().width() + padTop;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        canvas.save();
        // Bottom-aligns the card in the line. For example, a bottom of 40, a card height of 20 and
        // padBottom 2 give a card top of 18.
        int cardTop = bottom - card.getBounds().height() - padBottom;
        canvas.translate(x, cardTop);
        card.draw(canvas);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.BLACK);
        p.setTextSize(paintSize);
        p.setTextAlign(Paint.Align.CENTER);
        // After the translate, coordinates are relative to the card. The baseline sits padTop
        // above the card's lower edge, and Align.CENTER centres the text horizontally on the card.
        canvas.drawText(count, card.getBounds().width() / 2f, card.getBounds().height() - padTop, p);
        canvas.restore();
    }
}
