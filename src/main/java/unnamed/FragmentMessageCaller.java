/*
 * Func1 that maps each emitted GroupChatMessage to the result of the static
 * ChatFragment.isChatSendable for the fragment fixed at creation; a value that is not a message
 * fails the cast.
 */
package unnamed;

import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import rx.functions.Func1;

public final class FragmentMessageCaller implements Func1 {
   private final ChatFragment fragment;

   private FragmentMessageCaller(ChatFragment fragment) {
      this.fragment = fragment;
   }

   public static Func1 create(ChatFragment fragment) {
      return new FragmentMessageCaller(fragment);
   }

   @Override
   public Object call(Object value) {
      return ChatFragment.isChatSendable(this.fragment, (GroupChatMessage)value);
   }
}
