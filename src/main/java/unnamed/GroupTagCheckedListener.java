/*
 * Checked-change listener for a CompoundButton inside a GroupTagView. It captures the tag view and
 * a CheckChangeListener when created and, on every toggle, passes both together with the button
 * and its new checked state to the static GroupTagView.onCheckChangedBridge, which holds the
 * actual handling.
 */
package unnamed;

import android.widget.CompoundButton;

import com.braviro.bobo.modules.groups.activity.create.GroupTagView;

public final class GroupTagCheckedListener
  implements CompoundButton.OnCheckedChangeListener
{
  private final GroupTagView.CheckChangeListener listener;
  private final GroupTagView tagView;

  private GroupTagCheckedListener(GroupTagView paramGroupTagView, GroupTagView.CheckChangeListener paramCheckChangeListener)
  {
    this.tagView = paramGroupTagView;
    this.listener = paramCheckChangeListener;
  }

  public static CompoundButton.OnCheckedChangeListener create(GroupTagView paramGroupTagView, GroupTagView.CheckChangeListener paramCheckChangeListener)
  {
    return new GroupTagCheckedListener(paramGroupTagView, paramCheckChangeListener);
  }

  @Override
  public void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    GroupTagView.onCheckChangedBridge(this.tagView, this.listener, paramCompoundButton, paramBoolean);
  }
}
