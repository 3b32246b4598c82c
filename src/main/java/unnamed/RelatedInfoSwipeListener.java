/*
 * Routes a swipe-menu item click (row position, menu and item index) to
 * RelatedInfoActivity.onMenuItemClicked with the captured activity, and returns that method's
 * boolean unchanged to the list view.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;
import com.braviro.bobo.view.swipelist.SwipeMenuListView;

public final class RelatedInfoSwipeListener implements SwipeMenuListView.OnMenuItemClickListener {
   private final RelatedInfoActivity activity;

   private RelatedInfoSwipeListener(RelatedInfoActivity activity) {
      this.activity = activity;
   }

   public static SwipeMenuListView.OnMenuItemClickListener create(RelatedInfoActivity activity) {
      return new RelatedInfoSwipeListener(activity);
   }

   @Override
   public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
      return RelatedInfoActivity.onMenuItemClicked(this.activity, position, menu, index);
   }
}
