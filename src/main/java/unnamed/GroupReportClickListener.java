/*
 * Forwards each click to the static GroupReportActivity.submitReportFromClick, passing the
 * captured activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.groups.activity.report.GroupReportActivity;

public final class GroupReportClickListener implements View.OnClickListener {
  private final GroupReportActivity activity;

  /**
   * The private constructor leaves create as the only way to obtain an instance.
   */
  private GroupReportClickListener(GroupReportActivity activity) {this.activity = activity;}

  public static View.OnClickListener create(GroupReportActivity activity) {
    return new GroupReportClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    GroupReportActivity.submitReportFromClick(activity,view);
  }
}
