/*
 * Shared stateless Func1 that casts each emitted value to PBSystemPostConfig and returns the
 * result of the static ChatFragment.convertPostConfig; getInstance returns one shared instance.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import rx.functions.Func1;

public final class PostConfigConverter implements Func1 {
   private static final PostConfigConverter instance = new PostConfigConverter();

   private PostConfigConverter() {
   }

   public static Func1 getInstance() {
      return instance;
   }

   @Override
   public Object call(Object value) {
      return ChatFragment.convertPostConfig((PBSystemPostConfig)value);
   }
}
