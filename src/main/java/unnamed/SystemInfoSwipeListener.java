/*
 * Passes a swipe-menu item click (row position, menu and item index) and the captured activity to
 * SystemInfoActivity.showDeleteConfirm, returning that method's boolean to the list view
 * unchanged.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;
import com.braviro.bobo.view.swipelist.SwipeMenuListView;

public final class SystemInfoSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
   private final SystemInfoActivity activity;

   private SystemInfoSwipeListener(SystemInfoActivity activity) {
      this.activity = activity;
   }

   public static SwipeMenuListView.OnMenuItemClickListener create(SystemInfoActivity activity) {
      return new SystemInfoSwipeListener(activity);
   }

   @Override
   public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
      return SystemInfoActivity.showDeleteConfirm(this.activity, position, menu, index);
   }
}
