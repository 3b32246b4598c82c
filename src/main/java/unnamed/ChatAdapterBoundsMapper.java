/*
 * Adapts ChatAdapter.buildPhotoInfo to an RxJava Func1 by pairing the rectangle, message and item
 * list fixed at creation with each emitted value.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;
import rx.functions.Func1;

final class ChatAdapterBoundsMapper implements Func1 {
   private final Rect bounds;
   private final GroupChatMessage message;
   private final List items;

   private ChatAdapterBoundsMapper(Rect bounds, GroupChatMessage message, List items) {
      this.bounds = bounds;
      this.message = message;
      this.items = items;
   }

   public static Func1 create(Rect bounds, GroupChatMessage message, List items) {
      return new ChatAdapterBoundsMapper(bounds, message, items);
   }

   @Override
   public Object call(Object value) {
      // The emitted value must be a GroupChatMessage; any other type throws ClassCastException
      // before buildPhotoInfo runs.
      return ChatAdapter.buildPhotoInfo(this.bounds, this.message, this.items, (GroupChatMessage)value);
   }
}
