package unnamed;

import android.view.animation.AlphaAnimation;

/**
 * Fades of a given length, from fully shown to hidden and back.
 */
public class AnimationFactory {

    public static AlphaAnimation createFadeIn(long durationMillis) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(durationMillis);
        return animation;
    }

    public static AlphaAnimation createFadeOut(long durationMillis) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(durationMillis);
        return animation;
    }
}
