package unnamed;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;

/**
 * Captures only a charge product. When run, it calls the static
 * GroupSettingsOwnerActivity.RenewCallback.runProductTask with it, and no activity instance is involved.
 */
public final class GroupSettingsOwnerProductTaskRunnable implements Runnable {
  private final PBGroupChargeProduct product;

  private GroupSettingsOwnerProductTaskRunnable(PBGroupChargeProduct product) {this.product = product;}

  public static Runnable create(PBGroupChargeProduct product) {
    return new GroupSettingsOwnerProductTaskRunnable(product);
  }

  @Override
  public void run() {
    GroupSettingsOwnerActivity.RenewCallback.runProductTask(product);
  }
}
