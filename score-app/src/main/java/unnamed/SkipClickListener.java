package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.main.SplashScreenActivity;

/** The splash's skip button: opens the main tabs at once. */
public class SkipClickListener implements View.OnClickListener {
    SplashScreenActivity activity;

    public SkipClickListener(SplashScreenActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        SplashHandler.launch(activity);
    }
}
