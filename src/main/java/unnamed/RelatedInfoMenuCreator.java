/*
 * Stateless SwipeMenuCreator that hands every menu to RelatedInfoActivity.createMenu; having no
 * fields, one shared instance from getInstance serves all callers.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;
import com.braviro.bobo.view.swipelist.SwipeMenuCreator;

public final class RelatedInfoMenuCreator implements SwipeMenuCreator {
   private static final RelatedInfoMenuCreator INSTANCE = new RelatedInfoMenuCreator();

   private RelatedInfoMenuCreator() {
   }

   public static SwipeMenuCreator getInstance() {
      return INSTANCE;
   }

   @Override
   public void accept(SwipeMenu menu) {
      RelatedInfoActivity.createMenu(menu);
   }
}
