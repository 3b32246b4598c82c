/*
 * Whatever button it is set on, a click finishes the screen given at construction; neither the
 * dialog nor the button index is read.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvavio.mobile.score.common.BaseActivity;

/** A dialog button that closes its screen. */
public class FinishListener implements DialogInterface.OnClickListener {
    BaseActivity activity;

    public FinishListener(BaseActivity activity) { this.activity = activity; }

    @Override
    public void onClick(DialogInterface dialog, int which) { activity.finish(); }
}
