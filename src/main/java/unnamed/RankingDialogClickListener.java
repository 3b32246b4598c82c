/*
 * Dialog button listener that passes the captured context, the dialog and the pressed button index
 * to OddsFormatter.onDialogClick.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

final class RankingDialogClickListener implements DialogInterface.OnClickListener {
  private final Context context;

  private RankingDialogClickListener(Context context) {
    this.context = context;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    OddsFormatter.onDialogClick(context, dialogInterface, i);
  }

  public static DialogInterface.OnClickListener create(Context context) {
    return new RankingDialogClickListener(context);
  }
}
