/*
 * Dialog button listener that passes the captured context, the dialog and the button index to
 * OddsFormatter.onDialogCancel when pressed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class RankingDialogCancelListener implements DialogInterface.OnClickListener {
  private final Context context;

  private RankingDialogCancelListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    OddsFormatter.onDialogCancel(context, dialogInterface, i);
  }

  public static DialogInterface.OnClickListener create(Context context) {
    return new RankingDialogCancelListener(context);
  }
}
