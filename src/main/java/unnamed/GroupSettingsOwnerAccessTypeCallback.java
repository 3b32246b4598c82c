/*
 * Adapts an RxJava Action1 so each emitted value goes to the static
 * GroupSettingsOwnerActivity.onAccessTypeSelected together with the captured activity.
 */
package unnamed;

import rx.functions.Action1;
import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;
import com.braviro.bobo.protocol.group.PBGroupAccessType;

public final class GroupSettingsOwnerAccessTypeCallback implements Action1 {
  private final GroupSettingsOwnerActivity activity;

  private GroupSettingsOwnerAccessTypeCallback(GroupSettingsOwnerActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(GroupSettingsOwnerActivity activity) {
    return new GroupSettingsOwnerAccessTypeCallback(activity);
  }

  @Override
  public void call(Object o) {
    // Raw Action1 takes Object, so the value is cast to PBGroupAccessType; any other type throws
    // ClassCastException here.
    GroupSettingsOwnerActivity.onAccessTypeSelected(activity,(PBGroupAccessType) o);
  }
}
