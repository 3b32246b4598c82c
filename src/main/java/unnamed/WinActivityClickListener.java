/*
 * Click listener that keeps a WinActivity$2 instance and a GroupItem3. On each click it passes
 * both, together with the clicked view, to the static WinActivity$2.onItemClickFor, so the handler
 * learns which item was tapped.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.user.activity.win.WinActivity$2;

public final class WinActivityClickListener implements View.OnClickListener {
  private final WinActivity$2 listenerActivity;
  private final GroupItem3 item;

  private WinActivityClickListener(WinActivity$2 listenerActivity,
      GroupItem3 item) {
    this.listenerActivity = listenerActivity;
    this.item = item;
  }

  public static View.OnClickListener create(WinActivity$2 listenerActivity,
      GroupItem3 item) {
    return new WinActivityClickListener(listenerActivity, item);
  }

  @Override
  public void onClick(View view) {
    WinActivity$2.onItemClickFor(listenerActivity, item, view);
  }
}
