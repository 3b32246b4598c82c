package unnamed;

import android.view.View;

import com.garvavio.mobile.score.common.BaseActivity;

/** A refresh button: reloads the screen (its onRefresh). */
public class RefreshClickListener implements View.OnClickListener {
    BaseActivity activity;

    public RefreshClickListener(BaseActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { activity.onRefresh(); }
}
