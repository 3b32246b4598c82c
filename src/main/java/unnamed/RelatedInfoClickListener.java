/*
 * Forwards each view click to the static RelatedInfoActivity.onRetryClicked, together with the
 * activity captured by create and the clicked view, so the activity can hand out a plain
 * OnClickListener.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;

public final class RelatedInfoClickListener implements View.OnClickListener {
   private final RelatedInfoActivity activity;

   private RelatedInfoClickListener(RelatedInfoActivity activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(RelatedInfoActivity activity) {
      return new RelatedInfoClickListener(activity);
   }

   @Override
   public void onClick(View view) {
      RelatedInfoActivity.onRetryClicked(this.activity, view);
   }
}
