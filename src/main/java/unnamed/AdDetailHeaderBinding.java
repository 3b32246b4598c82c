/*
 * Shows a single total from an AdDetailHeaderItem in one text view. setItem observes the item as
 * field 0 and sets bit 0x1, invalidateAll sets bit 0x2, and a change the item reports for field id
 * 0 sets 0x1 again. executeBindings follows item, summaryTotal and yesterdayTotalRmbAmount,
 * stopping at the first null, and writes the result of NullSafe.toFloat as text.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupListRsp;

public class AdDetailHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * No id-only views exist, so the map is null and only tagged views fill the two slots.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private AdDetailHeaderItem item;
    private final LinearLayout rootLayout;
    private final TextView totalAmountText;
    /**
     * Bit 0x1 means the item changed and bit 0x2 means invalidateAll ran; either one passes the
     * 0x3 mask in executeBindings.
     */
    private long dirtyFlags = -1;

    public AdDetailHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalAmountText = (TextView) bindings[1];
        this.totalAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static AdDetailHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/ad_detail_header_0".equals(view.getTag()))
            return new AdDetailHeaderBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setItem(AdDetailHeaderItem item) {
        // Slot 0 matches the single local field declared in the super call; re-registering moves
        // the listener to the new item.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        // The property id is the same id that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags instead of ORing them, which is enough because 0x2 alone
            // triggers a full rebind.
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
            case 5: {
                setItem((AdDetailHeaderItem) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemChanged((AdDetailHeaderItem) object, fieldId);
            }
        }
        return false;
    }

    private boolean onItemChanged(AdDetailHeaderItem item, int fieldId) {
        // Only field id 0 sets the dirty bit; other ids return false, so unrelated changes on the
        // item cause no work.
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
        AdDetailHeaderItem item = this.item;
        PBAdAdvertiserGroupListRsp itemGetSummaryTotal = null;
        String stringValueOfFloatSafeNull = null;
        Float itemGetSummaryTotalYesterdayTotalRmbAmount = null;

        // The lookups stop at the first null, so a missing item or summary leaves the amount null
        // before it reaches NullSafe.toFloat.
        if ((dirtyFlags & 0x3) != 0) {
            if (item != null) {
                itemGetSummaryTotal = item.summaryTotal;
            }
            if (itemGetSummaryTotal != null) {
                itemGetSummaryTotalYesterdayTotalRmbAmount = itemGetSummaryTotal.yesterdayTotalRmbAmount;
            }
            // String.valueOf on a float always prints a decimal part, so 12.5 shows as "12.5" and
            // 3 as "3.0".
            stringValueOfFloatSafeNull = String.valueOf(NullSafe.toFloat(itemGetSummaryTotalYesterdayTotalRmbAmount));
        }
        if ((dirtyFlags & 0x3) != 0) {
            TextViewBindingAdapter.setText(this.totalAmountText, stringValueOfFloatSafeNull);
        }
    }
}
