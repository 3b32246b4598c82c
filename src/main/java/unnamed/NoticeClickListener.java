/*
 * Turns a row click into a call to the given NoticeViewHolder's onItemClick with the clicked view;
 * create is the only way to build one.
 */
package unnamed;

import android.view.View;

final class NoticeClickListener implements View.OnClickListener {
   private final SystemNoticeAdapter.NoticeViewHolder holder;

   private NoticeClickListener(SystemNoticeAdapter.NoticeViewHolder holder) {
      this.holder = holder;
   }

   public static View.OnClickListener create(SystemNoticeAdapter.NoticeViewHolder holder) {
      return new NoticeClickListener(holder);
   }

   @Override
   public void onClick(View view) {
      this.holder.onItemClick(view);
   }
}
