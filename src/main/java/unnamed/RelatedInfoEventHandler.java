package unnamed;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;

/**
 * Stateless singleton that adds the delete entry to each swipe menu it is given.
 */
public final class RelatedInfoEventHandler implements ItemConsumer {
   private static final RelatedInfoEventHandler INSTANCE = new RelatedInfoEventHandler();

   private RelatedInfoEventHandler() {
   }

   public static ItemConsumer getInstance() {
      return INSTANCE;
   }

   @Override
   public void accept(SwipeMenu menu) {
      RelatedInfoActivity.addDeleteMenu(menu);
   }
}
