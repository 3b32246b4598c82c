/*
 * Action1 that sends each emitted List, with the ChatFragment fixed at creation, to the static
 * ChatFragment.markTimeStamps; a value that is not a List fails the cast.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;

import java.util.List;

public final class ChatListHandler implements Action1 {
   private final ChatFragment fragment;

   private ChatListHandler(ChatFragment fragment) {
      this.fragment = fragment;
   }

   public static Action1 create(ChatFragment fragment) {
      return new ChatListHandler(fragment);
   }

   @Override
   public void call(Object value) {
      ChatFragment.markTimeStamps(this.fragment, (List)value);
   }
}
