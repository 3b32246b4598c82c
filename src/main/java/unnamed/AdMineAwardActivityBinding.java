/*
 * Holds the six views mapped from the layout and one observable AwardHeader. Setting the header,
 * or any change on it, sets dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2.
 * executeBindings later writes the total, yesterday's and this month's amounts as float text when
 * either bit is set. The refresh layout, list and loading view get nothing from the binding and
 * are reached only through their fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binding of ad_mine_award_activity: the owner's ad award totals (header) above the pulled, paged income list.
 */
public class AdMineAwardActivityBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots of the bindings array; the array has 7 slots and these ids take slots
     * 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.award_total_text, 4);
        sViewsWithIds.put(R.id.award_yesterday_text, 5);
        sViewsWithIds.put(R.id.award_month_text, 6);
    }

    public final PtrFrameLayout refreshLayout;
    public final LoadMoreRecyclerView recyclerView;
    public final LoadingView loadingView;
    public final TextView totalText;
    public final TextView yesterdayText;
    public final TextView monthText;
    private AwardHeader header;
    /**
     * Starts at -1, with every bit set, so everything counts as dirty until the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1;

    public AdMineAwardActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields; slot 0 is used for the header.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, null, sViewsWithIds);
        this.refreshLayout = (PtrFrameLayout) bindings[1];
        this.recyclerView = (LoadMoreRecyclerView) bindings[2];
        this.loadingView = (LoadingView) bindings[3];
        this.totalText = (TextView) bindings[4];
        this.yesterdayText = (TextView) bindings[5];
        this.monthText = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static AdMineAwardActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/ad_mine_award_activity_0".equals(view.getTag())) {
            return new AdMineAwardActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setHeader(AwardHeader header) {
        // Registers the header as local field 0, so its property changes reach onFieldChange; a
        // new header replaces the old registration.
        updateRegistration(0, header);
        this.header = header;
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
        // Variable id 5 is routed to setHeader; any other id returns false so the caller knows it
        // was not taken.
        if (variableId == 5) {
            setHeader((AwardHeader) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change on the header marks it dirty, whatever field changed. Returning true tells
        // the framework a rebind is needed.
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a change arriving during this pass
            // sets a fresh bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AwardHeader header = this.header;
        // Mask 0x3 covers both a header change and a full invalidation. Without a header the three
        // texts keep what the layout gave them.
        if ((dirtyFlags & 0x3) != 0 && header != null) {
            // String.valueOf prints the float in Java's form, so 12.5f shows as "12.5" and 3f as
            // "3.0".
            totalText.setText(String.valueOf(NullSafe.toFloat(header.award.totalRmbAmount)));
            yesterdayText.setText(String.valueOf(NullSafe.toFloat(header.award.yesterdayRmbAmount)));
            monthText.setText(String.valueOf(NullSafe.toFloat(header.award.thisMonthRmbAmount)));
        }
    }
}
