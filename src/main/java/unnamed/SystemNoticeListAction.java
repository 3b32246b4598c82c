/*
 * Action1 that casts the emitted value to a raw List and passes it, with the object captured by
 * create, to the static showNotices.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity$5;

import java.util.List;
import rx.functions.Action1;

public final class SystemNoticeListAction implements Action1 {
   private final SystemInfoActivity$5 activity;

   private SystemNoticeListAction(SystemInfoActivity$5 activity) {
      this.activity = activity;
   }

   public static Action1 create(SystemInfoActivity$5 activity) {
      return new SystemNoticeListAction(activity);
   }

   @Override
   public void call(Object value) {
      SystemInfoActivity$5.showNotices(this.activity, (List) value);
   }
}
