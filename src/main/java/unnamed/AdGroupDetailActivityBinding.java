/*
 * Holds the views of a refreshable list layout: a header, a loading view, a pull-to-refresh frame
 * and a load-more list. No data is bound to them. The constructor fills a five-slot array from
 * four id-mapped views plus the root, keeps each view and calls invalidateAll. The flag methods
 * only track whether a rebind is pending, and bind accepts only a view tagged with this layout
 * name.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class AdGroupDetailActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Each id gets a fixed slot from 1 to 4; slot 0 is reserved for the root, hence the array size
     * of 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.header_layout, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    public final LinearLayout headerLayout;
    public final LoadingView loadingView;
    private final LinearLayout rootLayout;
    public final PtrFrameLayout refreshLayout;
    /**
     * Non-zero means a rebind is pending; the constructor's invalidateAll replaces this -1 with
     * 0x1.
     */
    private long dirtyFlags = -1;
    public final LoadMoreRecyclerView recyclerView;

    public AdGroupDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, since nothing calls updateRegistration and setVariable rejects
        // every id.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        this.headerLayout = (LinearLayout) bindings[2];
        this.loadingView = (LoadingView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag on the root once it has been read into slot 0.
        this.rootLayout.setTag(null);
        this.refreshLayout = (PtrFrameLayout) bindings[3];
        this.recyclerView = (LoadMoreRecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AdGroupDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or mismatched tag makes this check fail and throws instead of returning a
        // binding.
        if ("layout/ad_group_detail_activity_0".equals(view.getTag()))
            return new AdGroupDetailActivityBinding(bindingComponent, view);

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
            // Clearing the flags is the only effect; hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
