/*
 * Binds one PublisherItem to three text views of a list row. Setting or changing the item sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings writes the index, the group's name
 * and the total amount once either bit is set and an item is present.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.qiniu.R;

/**
 * Binding of ad_publish_item: one publisher (PublisherItem, variable 5): place, group, amount.
 */
public class AdPublishItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ad_publish_index_text, 1);
        sViewsWithIds.put(R.id.ad_publish_name_text, 2);
        sViewsWithIds.put(R.id.ad_publish_amount_text, 3);
    }

    public final TextView indexText;
    public final TextView nameText;
    public final TextView amountText;
    private PublisherItem item;
    /**
     * Starts at -1, every bit dirty, until the constructor's invalidateAll sets it to 0x2.
     */
    private long dirtyFlags = -1;

    public AdPublishItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which setItem fills with the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.indexText = (TextView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.amountText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static AdPublishItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/ad_publish_item_0".equals(view.getTag())) {
            return new AdPublishItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setItem(PublisherItem item) {
        // Ties the item's change notifications to onFieldChange; binding a new item in a reused
        // row replaces the old registration.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is routed to setItem; any other id returns false.
        if (variableId == 5) {
            setItem((PublisherItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property change of the item counts as an item change, whatever its field id.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Read and cleared under the lock, so a change during the pass is kept for the next
            // one.
            this.dirtyFlags = 0;
        }
        PublisherItem item = this.item;
        // Without an item nothing is written, so a row bound before setItem keeps its layout text.
        if ((dirtyFlags & 0x3) != 0 && item != null) {
            // The index is written in decimal, so 3 becomes "3".
            indexText.setText(String.valueOf(item.index));
            // A publisher with no group shows an empty name instead of dereferencing null.
            nameText.setText(item.adPublish.group != null ? item.adPublish.group.name : "");
            // The amount is printed in Java float form, so 100f shows as "100.0".
            amountText.setText(String.valueOf(NullSafe.toFloat(item.adPublish.totalRmbAmount)));
        }
    }
}
