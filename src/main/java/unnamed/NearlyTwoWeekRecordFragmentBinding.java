/*
 * Android data-binding class for a layout holding a loading view, a pull-to-refresh frame and a
 * load-more list, with no bound variables. The constructor walks the root view tree once through
 * mapBindings and caches each view by its slot index, then marks itself dirty and requests a
 * rebind. executeBindings only clears the dirty flags because there is nothing to bind. bind
 * checks the root view's tag before building an instance.
 */
package unnamed;

import android.view.View;

import com.qiniu.R;

public class NearlyTwoWeekRecordFragmentBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array; slot 0 is the root layout, found by its
        // tag rather than an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.update_layout_refresh, 2);
        sViewsWithIds.put(R.id.week_filter_list_recyclerView, 3);
    }
    // views
    public final com.braviro.commons.ui.widget.LoadingView loadingView;
    private final android.widget.LinearLayout rootLayout;
    public final in.srain.cube.views.ptr.PtrFrameLayout refreshLayout;
    public final com.braviro.commonui.view.paging.LoadMoreRecyclerView recyclerView;

    /**
     * Starts with every bit set so hasPendingBindings reports true until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1L;

    public NearlyTwoWeekRecordFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree into 4 slots: the root plus the three id-mapped views, whose indexes must
        // match the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.loadingView = (com.braviro.commons.ui.widget.LoadingView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the data-binding tag on the root layout once it has been located.
        this.rootLayout.setTag(null);
        this.refreshLayout = (in.srain.cube.views.ptr.PtrFrameLayout) bindings[2];
        this.recyclerView = (com.braviro.commonui.view.paging.LoadMoreRecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A single bit is enough because this layout has no variables to track separately.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables declared, every variable id is rejected.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeros the flags under the lock; nothing further is bound, so this only
            // ends the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static NearlyTwoWeekRecordFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The inflated root's tag names its layout; a view with any other tag, or none, was not
        // inflated from this layout and is refused with a RuntimeException.
        if (!"layout/nearly_two_week_record_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearlyTwoWeekRecordFragmentBinding(bindingComponent, view);
    }
}
