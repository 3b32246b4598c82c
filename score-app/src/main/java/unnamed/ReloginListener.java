/*
 * Handles the session-invalid dialog's relogin button: it calls LoginActivity.start with null and
 * 20141021, ignoring the dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvavio.mobile.score.activity.guess.LoginActivity;
import com.garvavio.mobile.score.common.BaseActivity;

/** "重新登录" of the session-invalid dialog: opens Login. */
public class ReloginListener implements DialogInterface.OnClickListener {
    BaseActivity activity;

    public ReloginListener(BaseActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) { LoginActivity.start(activity, null, 20141021); }
}
