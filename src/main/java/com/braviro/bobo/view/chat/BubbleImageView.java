/*
 * An ImageView that draws its image clipped to a speech bubble: a rounded rectangle with a
 * triangular arrow on the left when side is 0 and on the right otherwise. The image is turned into
 * a Bitmap and wrapped in a clamped BitmapShader, and a matrix scales it to cover the whole view
 * and centres it. onDraw then fills the bubble path with that shader's paint. The shader is
 * rebuilt whenever an image is set, the size changes, or onDraw finds a drawable other than the
 * cached one. Layout attributes override the dp defaults.
 */
package com.braviro.bobo.view.chat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.braviro.bobo.R;

import unnamed.Logger;

public class BubbleImageView extends AppCompatImageView {
    private Rect bounds;
    private Paint paint;
    /**
     * Corner radius in px. Field initialisers run after the super constructor, so getContext()
     * already works here.
     */
    private int radius = dpToPx(10);
    /**
     * Y of the arrow's upper base corner, measured from the view's top edge; padding is not added
     * to it.
     */
    private int arrowY = dpToPx(40);
    /**
     * Horizontal depth of the arrow: the body's edge on the arrow side sits this far in from the
     * bounding edge, and the tip touches that edge.
     */
    private int arrowInset = dpToPx(20);
    /**
     * Vertical length of the arrow's base, from arrowY down to arrowY plus this value.
     */
    private int arrowHeight = dpToPx(20);
    /**
     * Raises the tip above arrowY by this amount; 0 puts the tip level with the upper base corner.
     */
    private int arrowOffset = 0;
    private int side = 0;
    /**
     * Bitmap size cached by updateShader and read by updateMatrix to compute the scale.
     */
    private int bitmapWidth;
    private int bitmapHeight;
    private static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;
    private BitmapShader shader;
    private Matrix matrix;

    private Bitmap bitmap;
    /**
     * The drawable the current bitmap came from; onDraw compares it by identity to detect a new
     * image.
     */
    private Drawable shaderDrawable;

    public BubbleImageView(Context context) {
        super(context);
        readAttributes(null);
    }

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public BubbleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Reads styleable entries by position (0 arrowY, 1 arrowInset, 2 arrowHeight, 3 arrowOffset, 4
     * radius, 5 side), so these indexes must follow the styleable array's order. Dimensions are
     * cut to whole pixels, and the array is recycled after use.
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleImageView);
            radius = (int) array.getDimension(4, radius);
            arrowHeight = (int) array.getDimension(2, arrowHeight);
            arrowOffset = (int) array.getDimension(3, arrowOffset);
            arrowY = (int) array.getDimension(0, arrowY);
            arrowInset = (int) array.getDimension(1, arrowInset);
            side = array.getInt(5, side);
            array.recycle();
        }
    }

    /**
     * super.onDraw is never called, so the only thing drawn is the bubble path, and it is drawn
     * only when both a drawable and a paint exist.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            if (drawable != shaderDrawable) {
                shaderDrawable = drawable;
                bitmap = toBitmap(drawable);
                updateShader();
            }
            // paint stays null when no bitmap was ever produced, for example after toBitmap
            // returned null; then nothing is drawn.
            if (paint == null) {
                return;
            }
            // The bubble fills the view in its own coordinates, minus padding on each side.
            RectF boundingRect = new RectF(getPaddingLeft(), getPaddingTop(), getRight() - getLeft() - getPaddingRight(), getBottom() - getTop() - getPaddingBottom());
            Path myPath = new Path();
            if (side == 0) {
                drawLeftBubble(boundingRect, myPath);
            } else {
                drawRightBubble(boundingRect, myPath);
            }
            canvas.drawPath(myPath, paint);
        }
    }

    /**
     * Traced clockwise from the top-left: top edge, top-right corner pulled in by arrowInset, down
     * to arrowY, out to the tip on the right edge, back in at arrowY+arrowHeight, then down, along
     * the bottom, and up the left side. With the defaults, the arrow base spans 40 to 60 dp and
     * the tip sits at 40 dp.
     */
    private void drawRightBubble(RectF boundingRect, Path myPath) {
        myPath.moveTo(radius, boundingRect.top);
        myPath.lineTo(boundingRect.width(), boundingRect.top);
        myPath.arcTo(new RectF(boundingRect.right - radius * 2 - arrowInset, boundingRect.top, boundingRect.right - arrowInset, boundingRect.top + radius * 2), 270F, 90F);
        myPath.lineTo(boundingRect.right - arrowInset, arrowY);
        myPath.lineTo(boundingRect.right, arrowY - arrowOffset);
        myPath.lineTo(boundingRect.right - arrowInset, arrowY + arrowHeight);
        myPath.lineTo(boundingRect.right - arrowInset, boundingRect.height() - radius);
        myPath.arcTo(new RectF(boundingRect.right - radius * 2 - arrowInset, boundingRect.bottom - radius * 2, boundingRect.right - arrowInset, boundingRect.bottom), 0F, 90F);
        myPath.lineTo(boundingRect.left, boundingRect.bottom);
        myPath.arcTo(new RectF(boundingRect.left, boundingRect.bottom - radius * 2, boundingRect.left + radius * 2, boundingRect.bottom), 90F, 90F);
        myPath.lineTo(boundingRect.left, boundingRect.top);
        myPath.arcTo(new RectF(boundingRect.left, boundingRect.top, boundingRect.left + radius * 2, boundingRect.top + radius * 2), 180F, 90F);
        myPath.close();
    }

    /**
     * Mirror of the right bubble with the body pulled in from the left. On the way up the left
     * side it meets arrowY+arrowHeight first, then the tip, then arrowY.
     */
    private void drawLeftBubble(RectF boundingRect, Path myPath) {
        myPath.moveTo(radius + arrowInset, boundingRect.top);
        myPath.lineTo(boundingRect.width(), boundingRect.top);
        myPath.arcTo(new RectF(boundingRect.right - radius * 2, boundingRect.top, boundingRect.right, boundingRect.top + radius * 2), 270F, 90F);
        myPath.lineTo(boundingRect.right, boundingRect.top);
        myPath.arcTo(new RectF(boundingRect.right - radius * 2, boundingRect.bottom - radius * 2, boundingRect.right, boundingRect.bottom), 0F, 90F);
        myPath.lineTo(boundingRect.left + arrowInset, boundingRect.bottom);
        myPath.arcTo(new RectF(boundingRect.left + arrowInset, boundingRect.bottom - radius * 2, boundingRect.left + radius * 2 + arrowInset, boundingRect.bottom), 90F, 90F);
        myPath.lineTo(boundingRect.left + arrowInset, arrowY + arrowHeight);
        myPath.lineTo(boundingRect.left, arrowY - arrowOffset);
        myPath.lineTo(boundingRect.left + arrowInset, arrowY);
        myPath.lineTo(boundingRect.left + arrowInset, boundingRect.top);
        myPath.arcTo(new RectF(boundingRect.left + arrowInset, boundingRect.top, boundingRect.left + radius * 2 + arrowInset, boundingRect.top + radius * 2), 180F, 90F);
        myPath.close();
    }

    /**
     * The matrix depends on the view's size, so it is recomputed here; before the first layout the
     * size is 0 and the scale is 0.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShader();
    }


    /**
     * Each image setter stores the new bitmap and rebuilds the shader right away, without waiting
     * for onDraw.
     */
    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
        updateShader();
    }

    /**
     * A null drawable gives a null bitmap, and updateShader then returns early, leaving the old
     * paint in place; onDraw still draws nothing because getDrawable() is null.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        bitmap = toBitmap(drawable);
        updateShader();
    }

    /**
     * getDrawable() is read after super has resolved the resource id into a drawable.
     */
    @Override
    public void setImageResource(int id) {
        super.setImageResource(id);
        this.bitmap = toBitmap(getDrawable());
        updateShader();
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is rendered into a new
     * ARGB_8888 bitmap. Null input gives null, and so does running out of memory, after the error
     * is logged.
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap result = null;
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                result = ((BitmapDrawable) drawable).getBitmap();
            } else {
                try {
                    Bitmap bitmap;
                    if (drawable instanceof ColorDrawable || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
                        // A ColorDrawable or other drawable may report no intrinsic size, so one
                        // pixel is drawn; CLAMP then spreads that colour over the whole bubble.
                        bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                    } else {
                        // Has a positive intrinsic width and height; only OutOfMemoryError is
                        // caught here.
                        bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                    }
                    Canvas canvas = new Canvas(bitmap);
                    // The drawable is sized to the whole bitmap so that it fills it.
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    result = bitmap;
                } catch (final OutOfMemoryError e) {
                    Logger.logError(e, "execution occurs error:" + e);
                }
            }
        }
        return result;

    }

    /**
     * With no bitmap, it keeps the previous shader and paint. The bitmap size is cached before
     * updateMatrix because the scale uses it, and invalidate then asks for a redraw.
     */
    private void updateShader() {
        if (bitmap == null) {
            return;
        }
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);
        bitmapHeight = bitmap.getHeight();
        bitmapWidth = bitmap.getWidth();
        updateMatrix();
        invalidate();
    }

    /**
     * Centre-crop: it scales by the axis that needs the larger factor, so the image covers the
     * view, and centres the overflow. Example: a 200x100 bitmap in a 100x100 view gives 200*100 >
     * 100*100, so scale is 1 and dx is -50, cutting 50 px from each side.
     */
    private void updateMatrix() {
        float scale;
        float dx;
        float dy;
        matrix = new Matrix();
        matrix.set(null);
        // Uses the full view size, padding included, so the scaling does not take padding into
        // account.
        bounds = new Rect(0, 0, getRight() - getLeft(), getBottom() - getTop());
        if (bitmapWidth * bounds.height() > bounds.width() * bitmapHeight) {
            //fill height, center horizontally
            scale = (float) bounds.height() / (float) bitmapHeight;
            dx = (bounds.width() - bitmapWidth * scale) * 0.5f;
            dy = 0;
        } else {
            //fill width, center vertically
            scale = (float) bounds.width() / (float) bitmapWidth;
            dx = 0;
            dy = (bounds.height() - bitmapHeight * scale) * 0.5f;
        }
        matrix.setScale(scale, scale);
        // Adds 0.5 and truncates, so a positive offset rounds to the nearest pixel: 12.6 becomes
        // 13.
        matrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        shader.setLocalMatrix(matrix);
    }

    /**
     * Converts with the display density and drops the fraction.
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
