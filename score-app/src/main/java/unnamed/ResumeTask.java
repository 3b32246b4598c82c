package unnamed;

import com.garvavio.mobile.score.common.BaseActivity;

/** Runs a second after a screen resumes: its after-load step and any pending goal/card popup. */
public class ResumeTask implements Runnable {
    BaseActivity activity;

    public ResumeTask(BaseActivity activity) { this.activity = activity; }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        activity.onPostLoad();
        if (!AppConfig.pendingLives.isEmpty()) activity.showRealtimeScorePopup();
    }
}
