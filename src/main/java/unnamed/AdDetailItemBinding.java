/*
 * Binds one detail row from an AdDetailItem: an avatar, a group name, a time string and an amount.
 * setItem and changes reported for field id 0 set bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings walks item to summary to group with a null check at each step. It then formats
 * the balance through NullSafe.toFloat and writes all four views together.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.advertisement.PBAdGroupOrderDetail;
import com.braviro.bobo.protocol.group.PBGroup;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdDetailItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Null because all five views carry binding tags and need no id-to-slot map.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CircleImageView avatarImage;
    private AdDetailItem item;
    public final LinearLayout rootLayout;
    private final TextView amountText;
    private final TextView nameText;
    private final TextView titleText;
    private long dirtyFlags = -1;

    public AdDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is declared for the item that setItem registers at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/ad_detail_item_0".equals(view.getTag()))
            return new AdDetailItemBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setItem(AdDetailItem item) {
        // Moves change tracking to the new item, so edits to a previously bound item no longer
        // dirty this row.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because the 0x3 mask in executeBindings treats 0x2
            // like any item change.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 5 is handled; the return value tells the caller whether the variable
            // belonged to this layout.
            case 5: {
                setItem((AdDetailItem) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemChanged((AdDetailItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onItemChanged(AdDetailItem item, int fieldId) {
        // Field id 0 is the only one that dirties the row; it returns true so a rebind is
        // requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AdDetailItem item = this.item;
        PBGroup itemGetSummaryGroupGroup = null;
        String pbGroupName = null;
        Float itemSummaryRmbBalance = null;
        PBAdGroupOrderDetail itemGetSummary = null;
        String itemGetTimeText = null;
        String pbGroupAvatar = null;
        String avatarImageGetRoot = null;
        String stringValueOfFloatSafeNull = null;

        // Each value starts as null and is filled only when its parent object exists, so a null
        // item or summary gives a null title, time and avatar without an exception.
        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {
                // The time string is placed in nameText, while the group name goes to titleText.
                itemGetTimeText = item.getTimeText();
            }
            if (item != null) {
                itemGetSummary = item.summary;
            }
            if (itemGetSummary != null) {
                itemGetSummaryGroupGroup = itemGetSummary.group;
            }
            if (itemGetSummaryGroupGroup != null) {
                pbGroupName = itemGetSummaryGroupGroup.name;
            }
            if (itemGetSummary != null) {
                itemSummaryRmbBalance = itemGetSummary.rmbBalance;
            }
            if (itemGetSummaryGroupGroup != null) {
                pbGroupAvatar = itemGetSummaryGroupGroup.avatar;
            }
            // String.valueOf prints the float with a decimal part, for example 8 becomes "8.0".
            stringValueOfFloatSafeNull = String.valueOf(NullSafe.toFloat(itemSummaryRmbBalance));
            avatarImageGetRoot = pbGroupAvatar;
        }
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.bindGroupAvatar(this.avatarImage, avatarImageGetRoot);
            TextViewBindingAdapter.setText(this.titleText, pbGroupName);
            TextViewBindingAdapter.setText(this.nameText, itemGetTimeText);
            TextViewBindingAdapter.setText(this.amountText, stringValueOfFloatSafeNull);
        }
    }
}
