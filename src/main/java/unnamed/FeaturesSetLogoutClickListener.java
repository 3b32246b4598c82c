/*
 * Click adapter binding one FeaturesSetActivity to its static logout confirmation handler, so a
 * plain View.OnClickListener can call it.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

/**
 * Passes each click, with the activity captured at creation, to
 * FeaturesSetActivity.showLogoutConfirm.
 */
public final class FeaturesSetLogoutClickListener implements View.OnClickListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetLogoutClickListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a fresh listener on each call; the constructor is private, so this is the only way to
     * make one.
     */
    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetLogoutClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.showLogoutConfirm(activity, view);
    }
}
