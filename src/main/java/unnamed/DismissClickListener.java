/*
 * Click listener that holds one ShareDialog. On each click it passes the dialog and the clicked
 * view to ShareDialogBuilder.dismissOnClick, which logs and dismisses it. The constructor is
 * private, so instances come only from create.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    private final ShareDialog dialog;

    private DismissClickListener(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

    public static View.OnClickListener create(ShareDialog shareDialog) {
        return new DismissClickListener(shareDialog);
    }

    @Override
    public void onClick(View view) {
        ShareDialog.ShareDialogBuilder.dismissOnClick(dialog, view);
    }
}
