/*
 * Stateless singleton whose accept passes each SwipeMenu to SystemInfoActivity.createDeleteMenu;
 * getInstance returns the one shared instance, as there are no fields to vary.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;

public final class SystemInfoEventHandler implements ItemConsumer {
   private static final SystemInfoEventHandler INSTANCE = new SystemInfoEventHandler();

   private SystemInfoEventHandler() {
   }

   public static ItemConsumer getInstance() {
      return INSTANCE;
   }

   @Override
   public void accept(SwipeMenu menu) {
      SystemInfoActivity.createDeleteMenu(menu);
   }
}
