/*
 * Lazy value source: each get call asks GroupIndexActivity's static group method for the captured
 * activity's current value. Results are never cached here, so two calls may return different
 * objects.
 */
package unnamed;

import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;

public final class GroupIndexValueSupplier implements Suppliers.ResultSupplier {
  private final GroupIndexActivity activity;

  private GroupIndexValueSupplier(GroupIndexActivity activity) {
    this.activity = activity;
  }

  public static Suppliers.ResultSupplier create(GroupIndexActivity activity) {
    return new GroupIndexValueSupplier(activity);
  }

  @Override public Object get() {
    return GroupIndexActivity.callGroup(this.activity);
  }
}
