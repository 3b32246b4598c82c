/*
 * Forwards a view click to SystemInfoActivity.onRetryClick along with the activity captured by
 * create and the clicked view; it keeps no other state.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;

public final class SystemInfoClickListener implements View.OnClickListener {
   private final SystemInfoActivity activity;

   private SystemInfoClickListener(SystemInfoActivity activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(SystemInfoActivity activity) {
      return new SystemInfoClickListener(activity);
   }

   @Override
   public void onClick(View view) {
      SystemInfoActivity.onRetryClick(this.activity, view);
   }
}
