/*
 * Action1 that calls the static ChatFragment.applyChatPage with the fragment and the
 * PBGroupChatList fixed at creation, plus each emitted value cast to List, so the captured list
 * and the emitted List arrive together.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groupchat.activity.ChatFragment;
import com.braviro.bobo.protocol.chat.PBGroupChatList;

import java.util.List;

public final class FragmentListLoader implements Action1 {
   private final ChatFragment fragment;
   private final PBGroupChatList list;

   private FragmentListLoader(ChatFragment fragment, PBGroupChatList list) {
      this.fragment = fragment;
      this.list = list;
   }

   public static Action1 create(ChatFragment fragment, PBGroupChatList list) {
      return new FragmentListLoader(fragment, list);
   }

   @Override
   public void call(Object value) {
      ChatFragment.applyChatPage(this.fragment, this.list, (List)value);
   }
}
