/*
 * Action1 adapter that passes each emitted value, still boxed, to the static
 * GroupSettingsOwnerActivity.onIntegerSelected with the captured activity.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;

public final class GroupSettingsOwnerIntegerCallback implements Action1 {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerIntegerCallback(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerIntegerCallback(activity);
  }

  @Override
  public void call(Object o) {
    // The cast keeps the value boxed, so a null reaches onIntegerSelected, while a non-Integer
    // throws ClassCastException.
    GroupSettingsOwnerActivity.onIntegerSelected(activity,(Integer) o);
  }
}
