/*
 * Binds one order row from an AdGroupDetailItem: a time string as title, a view count and a
 * subtitle. setItem observes the item as field 0 and sets bit 0x1, invalidateAll sets 0x2, and a
 * change the item reports for field id 0 sets 0x1. executeBindings clears the flags, and when
 * either bit is set it reads the subtitle, the time text and the view count null-safely before
 * writing all three text views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.advertisement.PBAdOrder;

public class AdGroupDetailItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * All three text views and the root carry binding tags, so no id map is needed for the four
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private AdGroupDetailItem item;
    private final LinearLayout rootLayout;
    private final TextView countText;
    private final TextView subtitleText;
    private final TextView titleText;
    /**
     * Bit 0x1 tracks item changes and bit 0x2 tracks invalidateAll; executeBindings rebinds when
     * either is set.
     */
    private long dirtyFlags = -1;

    public AdGroupDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        this.countText = (TextView) bindings[2];
        this.countText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdGroupDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/ad_group_detail_item_0".equals(view.getTag()))
            return new AdGroupDetailItemBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setItem(AdGroupDetailItem item) {
        // Ties this row's change listener to the new item under local slot 0, matching the one
        // field declared in the constructor.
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
            // Replaces the flags rather than adding to them; 0x2 on its own still rebinds every
            // view.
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
            // Id 5 is the only accepted variable; the cast fails if the value is not an
            // AdGroupDetailItem.
            case 5: {
                setItem((AdGroupDetailItem) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemChanged((AdGroupDetailItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onItemChanged(AdGroupDetailItem item, int fieldId) {
        // Changes with any field id other than 0 are ignored and return false.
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
        AdGroupDetailItem item = this.item;
        PBAdOrder itemOrderOrder = null;
        String stringValueOfViewCount = null;
        String itemTimeText = null;
        String itemSubtitle = null;
        Integer itemOrderViewCount = null;
        String itemTitle = null;

        // A null item or order leaves every value null, and the count falls back to "0" because
        // safeUnbox returns 0 for null.
        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {
                itemSubtitle = item.getSubtitle();
            }
            if (item != null) {
                itemOrderOrder = item.order;
            }
            if (itemOrderOrder != null) {
                itemOrderViewCount = itemOrderOrder.viewCount;
            }
            if (item != null) {
                itemTimeText = item.getTimeText();
            }
            // Example: a viewCount of 42 becomes the text "42".
            stringValueOfViewCount = String.valueOf(DynamicUtil.safeUnbox(itemOrderViewCount));
            // The title shows the item's time text, not a separate title field.
            itemTitle = itemTimeText;
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
            TextViewBindingAdapter.setText(this.countText, stringValueOfViewCount);
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitle);
        }
    }
}
