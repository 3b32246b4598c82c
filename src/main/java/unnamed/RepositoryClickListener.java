/*
 * Click listener that passes the captured activity and the clicked view to the static
 * RepositoryActivity.dispatchSearchClick; instances come only from create.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.live.activity.repositories.RepositoryActivity;

public final class RepositoryClickListener implements View.OnClickListener {
   private final RepositoryActivity activity;

   private RepositoryClickListener(RepositoryActivity activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(RepositoryActivity activity) {
      return new RepositoryClickListener(activity);
   }

   @Override
   public void onClick(View view) {
      RepositoryActivity.dispatchSearchClick(this.activity, view);
   }
}
