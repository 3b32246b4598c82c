/*
 * Dialog button handler that cancels the DownloadTask it was built with. The activity passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvavio.mobile.score.common.BaseActivity;

/** Cancels an APK download. */
public class CancelDownloadListener implements DialogInterface.OnClickListener {
    DownloadTask task;

    public CancelDownloadListener(BaseActivity activity, DownloadTask task) { this.task = task; }

    @Override
    public void onClick(DialogInterface dialog, int which) { task.cancel(); }
}
