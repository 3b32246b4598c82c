/*
 * Click listener for one share item. It captures the builder that created the item, the item's
 * name, the context and the dialog. On each click it passes these, together with the clicked view,
 * to ShareDialogBuilder.performShare. There the name decides between the in-app share and a
 * platform share, and the dialog is dismissed either way. Instances are made only through create.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

final class ShareItemClickListener implements View.OnClickListener {
    private final ShareDialog.ShareDialogBuilder builder;
    private final String platformName;
    private final Context context;
    private final Dialog dialog;

    private ShareItemClickListener(ShareDialog.ShareDialogBuilder builder, String platformName, Context context, Dialog dialog) {
        this.builder = builder;
        this.platformName = platformName;
        this.context = context;
        this.dialog = dialog;
    }

    public static View.OnClickListener create(ShareDialog.ShareDialogBuilder builder, String platformName, Context context, Dialog dialog) {
        return new ShareItemClickListener(builder, platformName, context, dialog);
    }

    @Override
    public void onClick(View view) {
        builder.performShare(platformName, context, dialog, view);
    }
}
