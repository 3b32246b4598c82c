/*
 * Forwards a view click to RelatedMsgSettingActivity.onSwitchClicked, together with the activity
 * captured by create and the clicked view, so the activity can register a plain OnClickListener.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.message.activity.related.RelatedMsgSettingActivity;

public final class RelatedMsgSettingClickListener implements View.OnClickListener {
   private final RelatedMsgSettingActivity activity;

   private RelatedMsgSettingClickListener(RelatedMsgSettingActivity activity) {
      this.activity = activity;
   }

   public static View.OnClickListener create(RelatedMsgSettingActivity activity) {
      return new RelatedMsgSettingClickListener(activity);
   }

   @Override
   public void onClick(View view) {
      RelatedMsgSettingActivity.onSwitchClicked(this.activity, view);
   }
}
