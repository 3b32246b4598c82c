package unnamed;

import android.view.View;

import com.braviro.bobo.modules.main.ui.WelcomeActivity;

public final class WelcomeClickListener implements View.OnClickListener {

    /**
     * Holds a strong reference to the activity, so it lives as long as this listener.
     */
    private final WelcomeActivity activity;

    private WelcomeClickListener(WelcomeActivity welcomeActivity) {
        this.activity = welcomeActivity;
    }

    public static View.OnClickListener create(WelcomeActivity welcomeActivity) {
        return new WelcomeClickListener(welcomeActivity);
    }

    @Override
    public void onClick(View view) {
        WelcomeActivity.handleClick(this.activity, view);
    }
}
