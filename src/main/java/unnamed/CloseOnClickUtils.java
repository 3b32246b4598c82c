/*
 * Wires a view's click to closing its host: one helper finishes an Activity and the other
 * dismisses a Dialog, each replacing any click listener already set on the view.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class CloseOnClickUtils {

    public static void bindFinishOnClick(final Activity activity, View v) {
        // A null activity or view leaves the view untouched.
        if (activity == null || v == null) return;
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public static void bindDismissOnClick(final Dialog dialog, View v) {
        if (dialog == null || v == null) return;
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                dialog.dismiss();
            }
        });
    }
}
