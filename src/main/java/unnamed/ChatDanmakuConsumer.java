/*
 * Action1 that casts each emitted value to List and passes it, together with the ChatFragment
 * fixed at creation, to the static ChatFragment.showLiveDanmaku.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

import java.util.List;

public final class ChatDanmakuConsumer implements Action1 {
   private final ChatFragment fragment;

   private ChatDanmakuConsumer(ChatFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(ChatFragment fragment) {
      return new ChatDanmakuConsumer(fragment);
   }

   @Override
   public void call(Object value) {
      ChatFragment.showLiveDanmaku(this.fragment, (List)value);
   }
}
