/*
 * Passes each ValueAnimator update to SmoothImageView.applyAnimationUpdate for the wrapped view;
 * instances come only from create, since the constructor is private.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.braviro.preview_image.SmoothImageView;

public final class SmoothAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final SmoothImageView view;

    private SmoothAnimationListener(SmoothImageView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(SmoothImageView view) {
        return new SmoothAnimationListener(view);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SmoothImageView.applyAnimationUpdate(view, animation);
    }
}
