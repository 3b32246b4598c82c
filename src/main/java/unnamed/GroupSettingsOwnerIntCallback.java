/*
 * Action1 adapter that unboxes each emitted value and hands it to the static
 * GroupSettingsOwnerActivity.onIntSelected with the captured activity.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerIntCallback implements Action1 {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerIntCallback(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerIntCallback(activity);
  }

  @Override
  public void call(Object o) {
    // Casting Object to int unboxes an Integer; a null value throws NullPointerException and a
    // non-Integer throws ClassCastException.
    GroupSettingsOwnerActivity.onIntSelected(activity,(int) o);
  }
}
