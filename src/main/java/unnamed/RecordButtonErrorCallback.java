package unnamed;

import com.braviro.bobo.modules.live.activity.record.RecordButton;

public final class RecordButtonErrorCallback implements dgq {
   /**
    * One shared instance; the value must be a Throwable or null, else ClassCastException.
    */
   private static final RecordButtonErrorCallback INSTANCE = new RecordButtonErrorCallback();

   private RecordButtonErrorCallback() {
   }

   public static dgq getInstance() {
      return INSTANCE;
   }

   @Override
   public void call(Object value) {
      RecordButton.reportError((Throwable) value);
   }
}
