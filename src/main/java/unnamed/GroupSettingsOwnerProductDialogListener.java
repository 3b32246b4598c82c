/*
 * Ties a dialog button press to one charge product: on click it calls the static
 * GroupSettingsOwnerActivity.handleProductDialog with the captured activity, the product, the
 * dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.braviro.bobo.modules.groups.activity.settings.GroupSettingsOwnerActivity;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;

public final class GroupSettingsOwnerProductDialogListener implements DialogInterface.OnClickListener {
  private final GroupSettingsOwnerActivity activity;
  /**
   * The product is fixed at creation, so each dialog offering a different product needs its own
   * listener from create.
   */
  private final PBGroupChargeProduct product;

  private GroupSettingsOwnerProductDialogListener(GroupSettingsOwnerActivity activity,
      PBGroupChargeProduct product) {
    this.activity = activity;
    this.product = product;
  }

  public static DialogInterface.OnClickListener create(GroupSettingsOwnerActivity activity,
      PBGroupChargeProduct product) {
    return new GroupSettingsOwnerProductDialogListener(activity,product);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    GroupSettingsOwnerActivity.handleProductDialog(activity,product,dialogInterface,i);
  }
}
