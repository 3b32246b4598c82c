package unnamed;

import android.animation.ValueAnimator;

import com.braviro.preview_image.SmoothImageView;

import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards every animation frame to the static SmoothImageView.applyAnimationUpdate for the held
 * view. Instances are made only through create().
 */
public final class SmoothAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final SmoothImageView view;

    private SmoothAnimationListener(SmoothImageView view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener create(SmoothImageView view) {
        return new SmoothAnimationListener(view);
    }

    @Override
    @LambdaForm$Hidden
    public void onAnimationUpdate(ValueAnimator animation) {
        SmoothImageView.applyAnimationUpdate(view, animation);
    }
}
