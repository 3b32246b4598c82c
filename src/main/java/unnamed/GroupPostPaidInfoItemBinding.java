/*
 * Shows a single icon image whose source is the sourceName of a NamePair item. setPaidInfoItem
 * stores the item, marks bit 0x1 and schedules a rebind. executeBindings reads sourceName and
 * passes it to BindingAdapters.bindImage, or passes null when no item is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

public class GroupPostPaidInfoItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No id table is used. The icon is the root view, found through its binding tag.
        sViewsWithIds = null;
    }

    public final ImageView iconImage;
    /**
     * The item is not registered for change notices. Changes inside it appear only after
     * setPaidInfoItem or invalidateAll.
     */
    private NamePair mPaidInfoItem;
    /**
     * Bit 0x1 means a new item and bit 0x2 comes from invalidateAll. The starting value of -1
     * marks everything pending.
     */
    private long mDirtyFlags = -1;

    public GroupPostPaidInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, matching the setter, which registers nothing.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds);
        this.iconImage = (ImageView) bindings[0];
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the only variable accepted. Other ids return false.
        switch (variableId) {
            case 5:
                setPaidInfoItem((NamePair) variable);
                return true;
        }
        return false;
    }

    public void setPaidInfoItem(NamePair PaidInfoItem) {
        this.mPaidInfoItem = PaidInfoItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every notice returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paidInfoItemSourceName = null;
        NamePair paidInfoItem = mPaidInfoItem;

        // Mask 0x3 covers both bits. For example, the first pass after construction has flags 0x2
        // and binds the icon from the current item, or from null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (paidInfoItem != null) {
                    // read paidInfoItem.sourceName
                    paidInfoItemSourceName = paidInfoItem.getSourceName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                BindingAdapters.bindImage(this.iconImage, paidInfoItemSourceName);
        }
    }

    public static GroupPostPaidInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout throws a RuntimeException naming the tag found.
        if (!"layout/group_post_paid_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupPostPaidInfoItemBinding(bindingComponent, view);
    }
}
