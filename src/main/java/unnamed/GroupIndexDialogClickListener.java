/*
 * Turns a dialog button press into a call on the GroupIndexActivity$1 object captured at creation.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity$1;

public final class GroupIndexDialogClickListener implements DialogInterface.OnClickListener {
  private final GroupIndexActivity$1 host;

  private GroupIndexDialogClickListener(GroupIndexActivity$1 host) {
    this.host = host;
  }

  public static DialogInterface.OnClickListener create(GroupIndexActivity$1 host) {
    return new GroupIndexDialogClickListener(host);
  }

  /**
   * Passes the dialog and the button index unchanged, so the host's handler decides what each
   * button means.
   */
  @Override public void onClick(DialogInterface dialog, int which) {
    GroupIndexActivity$1.callOnDialogClick(this.host, dialog, which);
  }
}
