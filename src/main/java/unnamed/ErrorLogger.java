/*
 * Shared stateless Action1 that casts each emitted value to Throwable and passes it to the static
 * ChatFragment.logError.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

public final class ErrorLogger implements Action1 {
   private static final ErrorLogger instance = new ErrorLogger();

   private ErrorLogger() {
   }

   public static Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object value) {
      ChatFragment.logError((Throwable)value);
   }
}
