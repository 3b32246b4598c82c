/*
 * Keeps the settings refresh-span label in step with the seek bar and stores the value when the
 * user lets go. Both places add RefreshMode.spanOffset to the progress, so progress 0 means
 * spanOffset seconds.
 */
package unnamed;

import android.widget.SeekBar;

import com.garvavio.mobile.score.activity.more.MoreSettingActivity;

/** Settings' refresh-span bar: shows and saves the span (progress + RefreshMode.spanOffset seconds). */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    MoreSettingActivity activity;

    public SeekBarListener(MoreSettingActivity activity) { this.activity = activity; }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Runs on every progress change, including changes made in code, but only updates the
        // label.
        activity.spanText.setText((progress + RefreshMode.spanOffset) + "秒");
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) { }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Saving on release writes the preference once per drag instead of once per step.
        AppConfig.putInt(activity, "ShareKey_ClientSet_More_Span", bar.getProgress() + RefreshMode.spanOffset);
    }
}
