/*
 * Passes dialog button clicks to the static FeedbackActivity.onDialogConfirmed with the dialog and
 * the clicked-button index. It holds no state, so one instance is shared.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.user.activity.features.FeedbackActivity;

public final class FeedbackDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Created once at class initialization and returned by every getInstance call.
     */
    private static final FeedbackDialogClickListener instance = new FeedbackDialogClickListener();

    private FeedbackDialogClickListener() {
    }

    public static DialogInterface.OnClickListener getInstance() {
        return instance;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        FeedbackActivity.onDialogConfirmed(dialogInterface, i);
    }
}
