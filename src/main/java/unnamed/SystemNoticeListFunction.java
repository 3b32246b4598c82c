/*
 * Func1 that merges two notice lists: the one captured by create and the one it receives, passed
 * in that order to mergeNotices, whose result it returns.
 */
package unnamed;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity$5;
import com.braviro.bobo.protocol.notice.PBSystemNoticeList;
import rx.functions.Func1;

public final class SystemNoticeListFunction implements Func1 {
   private final PBSystemNoticeList list;

   private SystemNoticeListFunction(PBSystemNoticeList list) {
      this.list = list;
   }

   public static Func1 create(PBSystemNoticeList list) {
      return new SystemNoticeListFunction(list);
   }

   @Override
   public Object call(Object value) {
      return SystemInfoActivity$5.mergeNotices(this.list, (PBSystemNoticeList) value);
   }
}
