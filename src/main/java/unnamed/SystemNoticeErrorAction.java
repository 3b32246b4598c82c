package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity$5;

/**
 * Stateless singleton. Each value must be a Throwable, which handleError receives.
 */
public final class SystemNoticeErrorAction implements dgq {
   private static final SystemNoticeErrorAction INSTANCE = new SystemNoticeErrorAction();

   private SystemNoticeErrorAction() {
   }

   public static dgq getInstance() {
      return INSTANCE;
   }

   @Override
   public void call(Object value) {
      SystemInfoActivity$5.handleError((Throwable) value);
   }
}
