/*
 * Shared stateless Action1 that casts its argument to Throwable and passes it to the static
 * handleError; a non-Throwable argument fails with ClassCastException.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity$5;
import rx.functions.Action1;

public final class SystemNoticeErrorAction implements Action1 {
   private static final SystemNoticeErrorAction INSTANCE = new SystemNoticeErrorAction();

   private SystemNoticeErrorAction() {
   }

   public static Action1 getInstance() {
      return INSTANCE;
   }

   @Override
   public void call(Object value) {
      SystemInfoActivity$5.handleError((Throwable) value);
   }
}
