/*
 * Shared stateless Func1 that casts each emitted value to PBSystemPostConfig and returns the
 * result of the static ChatFragment.transformPostConfig; one instance is reused for all calls.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import rx.functions.Func1;

public final class PostConfigTransformer implements Func1 {
   private static final PostConfigTransformer instance = new PostConfigTransformer();

   private PostConfigTransformer() {
   }

   public static Func1 getInstance() {
      return instance;
   }

   @Override
   public Object call(Object value) {
      return ChatFragment.transformPostConfig((PBSystemPostConfig)value);
   }
}
