/*
 * Animates the preview image between a thumbnail's on-screen rect and its full laid-out size,
 * using the view's scale and translation, and reports the end of each run to a TransformListener.
 * Touches go only to a GestureDetector, which forwards confirmed single taps to the tap listener.
 */
package com.braviro.preview_image;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoViewAttacher;

/**
 * The preview's image: grows out of the thumbnail's screen rect when opened (transformIn) and shrinks back into
 * it when closed (transformOut); a single tap goes to the tap listener.
 */
public class SmoothImageView extends ImageView {

    public enum TransformState {
        STATE_IN, STATE_OUT
    }

    public interface TransformListener {
        void onTransformComplete(TransformState state);
    }

    private float minimumScale = 1f;
    private PhotoViewAttacher.OnViewTapListener tapListener;
    private final GestureDetector tapDetector;

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector receive the rest of the gesture;
                // otherwise the view gets no further events and no tap is ever confirmed.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes without a second tap; with no
                // listener set the tap is still consumed.
                if (tapListener != null) {
                    tapListener.onViewTap(SmoothImageView.this, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /** The smallest scale the image is drawn at (the start and end of the transforms). */
    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return tapDetector.onTouchEvent(event);
    }

    public void transformIn(Rect from, TransformListener listener) {
        transform(from, true, TransformState.STATE_IN, listener);
    }

    public void transformOut(Rect to, TransformListener listener) {
        transform(to, false, TransformState.STATE_OUT, listener);
    }

    /** Animates between the rect (null or empty: the view's centre at minimum scale) and the full view. */
    private void transform(Rect rect, boolean in, final TransformState state, final TransformListener listener) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // With minimumScale at its default of 1 the image never starts or ends below full size, so
        // setMinimumScale must lower it for a visible grow or shrink.
        float scale = minimumScale;
        float dx = 0;
        float dy = 0;
        // The size check avoids dividing by zero before layout; without a usable rect or size the
        // view just scales about its centre with no offset.
        if (rect != null && !rect.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            // Worked: a 1080x1920 view at screen (0,0) and a 270x480 rect centred at (200,300),
            // minimumScale 0.1, give scale min(0.25, 0.25) = 0.25, dx = 200 - 540 = -340, dy = 300
            // - 960 = -660; the smaller ratio keeps the whole view inside the rect.
            scale = Math.max(minimumScale, Math.min(rect.width() / (float) getWidth(), rect.height() / (float) getHeight()));
            // Scaling uses the default pivot, the view's centre, so moving by the difference of
            // centres lands the scaled image on the rect's centre.
            dx = rect.centerX() - (location[0] + getWidth() / 2f);
            dy = rect.centerY() - (location[1] + getHeight() / 2f);
        }
        if (in) {
            // Jumps to the thumbnail state first, then animates back to identity.
            setScaleX(scale);
            setScaleY(scale);
            setTranslationX(dx);
            setTranslationY(dy);
            animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0);
        } else {
            // Starts from whatever scale and translation the view has now.
            animate().scaleX(scale).scaleY(scale).translationX(dx).translationY(dy);
        }
        animate().setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The view's animator is shared and keeps its listener, so it is cleared here to
                // stop later animations of this view from calling this listener again.
                animate().setListener(null);
                if (listener != null) {
                    listener.onTransformComplete(state);
                }
            }
        }).start();
    }
}
