/*
 * Turns a view click into a call to FeaturesSetActivity.openAbout, passing the bound activity and
 * the clicked view, so the activity handles the click through a static method.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.features.FeaturesSetActivity;

public final class FeaturesSetAboutClickListener implements View.OnClickListener {
    private final FeaturesSetActivity activity;

    private FeaturesSetAboutClickListener(FeaturesSetActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a new listener tied to the given activity.
     */
    public static View.OnClickListener create(FeaturesSetActivity activity) {
        return new FeaturesSetAboutClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        FeaturesSetActivity.openAbout(activity, view);
    }
}
