/*
 * Routes a dialog button press to the static GroupQuizActivity.onRechargeDialogClick with the
 * captured activity, the dialog and the pressed button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.quiz.GroupQuizActivity;

public final class GroupQuizDialogListener implements DialogInterface.OnClickListener {
  private final GroupQuizActivity activity;

  private GroupQuizDialogListener(GroupQuizActivity activity) {this.activity = activity;}

  public static DialogInterface.OnClickListener create(GroupQuizActivity activity) {
    return new GroupQuizDialogListener(activity);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    // The button index is passed through unchanged, so the activity method decides which button
    // was pressed.
    GroupQuizActivity.onRechargeDialogClick(activity,dialogInterface,i);
  }
}
