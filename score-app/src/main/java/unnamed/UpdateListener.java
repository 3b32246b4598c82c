/*
 * Handles the update dialog's button by opening the activity's download dialog for the APK. Which
 * button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvavio.mobile.score.common.BaseActivity;

import java.io.File;

/** "立即更新": downloads the new APK into the app's cache folder. */
public class UpdateListener implements DialogInterface.OnClickListener {
    BaseActivity activity;
    String fileName, url;

    public UpdateListener(BaseActivity activity, String fileName, String url) {
        this.activity = activity;
        this.fileName = fileName;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The target path is the app cache directory plus fileName; an existing file of that name
        // is not checked for here.
        activity.showDownloadDialog(fileName, url, new File(activity.getCacheDir(), fileName).getPath());
    }
}
