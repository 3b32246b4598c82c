/*
 * Captures the recycler view and loading view of a list layout and binds no data to them. The
 * constructor fills a three-slot array via mapBindings, keeps the views by index and calls
 * invalidateAll. Its flag methods only track whether a rebind is pending, and bind checks the
 * layout tag before building an instance.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

public class AdAwardFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Each id in this map is routed to a fixed array slot, here 1 and 2, with slot 0 left for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    /**
     * Any non-zero value, including this initial -1, makes hasPendingBindings return true until
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public AdAwardFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.loadingView = (LoadingView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind relied on, once the root has been taken from slot
        // 0.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static AdAwardFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the exact layout tag passes; a null tag makes equals return false and leads to the
        // exception.
        if ("layout/ad_award_fragment_0".equals(view.getTag()))
            return new AdAwardFragmentBinding(bindingComponent, view);

        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1;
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
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting to 0 is all a rebind does here, since setVariable accepts no ids and
            // nothing is observed.
            this.dirtyFlags = 0;
        }
    }
}
