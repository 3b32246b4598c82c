/*
 * Fades a view out or in with an alpha animation from AnimationFactory. The target visibility is
 * set at once, and then the animation plays under a wrapping listener. That listener can make the
 * view unclickable while the fade runs, and it passes every callback on to the caller's listener
 * if one is given. The short overloads use 400 ms, no click blocking and no listener.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class FadeUtils {

    public static void fadeOut(final View view, long duration, final boolean group, final Animation.AnimationListener listener) {
        // A view that is already INVISIBLE is left alone and gets no callbacks, while a GONE view
        // passes this check and ends up INVISIBLE. Because the state is set first, a second call
        // during the fade returns early.
        if (view.getVisibility() != View.INVISIBLE) {
            view.setVisibility(View.INVISIBLE);
            AlphaAnimation fadeOut = AnimationFactory.createFadeOut(duration);

            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation anim) {
                    if (group) {
                        view.setClickable(false);
                    }
                    // The caller's listener is optional; when it is null, forwarding is skipped.
                    if (listener != null) {
                        listener.onAnimationStart(anim);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation anim) {
                    if (listener != null) {
                        listener.onAnimationRepeat(anim);
                    }
                }

                @Override
                public void onAnimationEnd(Animation anim) {
                    // At the end, clickability is set back to true whatever it was before the
                    // fade.
                    if (group) {
                        view.setClickable(true);
                    }
                    if (listener != null) {
                        listener.onAnimationEnd(anim);
                    }
                }
            });
            view.startAnimation(fadeOut);
        }
    }

    public static void fadeOut(final View view) {
        fadeOut(view, 400, false, null);
    }

    public static void fadeIn(final View view, long duration, final boolean group, final Animation.AnimationListener listener) {
        // Views that are INVISIBLE or GONE are both made VISIBLE and faded in.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            AlphaAnimation fadein = AnimationFactory.createFadeIn(duration);
            fadein.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation anim) {
                    if (group) {
                        view.setClickable(false);
                    }
                    if (listener != null) {
                        listener.onAnimationStart(anim);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation anim) {
                    if (listener != null) {
                        listener.onAnimationRepeat(anim);
                    }
                }

                @Override
                public void onAnimationEnd(Animation anim) {
                    if (group) {
                        view.setClickable(true);
                    }
                    if (listener != null) {
                        listener.onAnimationEnd(anim);
                    }
                }
            });
            view.startAnimation(fadein);
        }
    }

    public static void fadeIn(final View view, long duration) {
        fadeIn(view, duration, false, null);
    }

    public static void fadeIn(final View view) {
        fadeIn(view, 400, false, null);
    }

}
