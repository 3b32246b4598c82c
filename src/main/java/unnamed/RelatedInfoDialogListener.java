/*
 * Binds a dialog button click to a list position: create captures the activity and position, and
 * onClick passes both, plus the dialog and button index, to RelatedInfoActivity.onDeleteConfirmed.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;

public final class RelatedInfoDialogListener implements DialogInterface.OnClickListener {
   private final RelatedInfoActivity activity;
   private final int position;

   private RelatedInfoDialogListener(RelatedInfoActivity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   public static DialogInterface.OnClickListener create(RelatedInfoActivity activity, int position) {
      return new RelatedInfoDialogListener(activity, position);
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      RelatedInfoActivity.onDeleteConfirmed(this.activity, this.position, dialog, which);
   }
}
