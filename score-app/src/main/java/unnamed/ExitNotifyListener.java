package unnamed;

import android.view.View;
import android.widget.CheckedTextView;

import com.garvavio.mobile.score.common.BaseActivity;

/** The exit dialog's "notify scores after exit" box: flips it and saves the choice. */
public class ExitNotifyListener implements View.OnClickListener {
    BaseActivity activity;
    CheckedTextView cb;

    public ExitNotifyListener(BaseActivity activity, CheckedTextView cb) {
        this.activity = activity;
        this.cb = cb;
    }

    @Override
    public void onClick(View v) {
        cb.setChecked(!cb.isChecked());
        AppConfig.putBoolean(activity, "Key_More_Exit_Notify_Score", cb.isChecked());
    }
}
