/*
 * Android data-binding class for a layout holding a loading view above a load-more list, with no
 * bound variables. The constructor maps the root view tree once into three slots and caches the
 * views, then sets one dirty bit and requests a rebind. executeBindings only consumes that bit.
 * bind accepts only a root tagged for this layout.
 */
package unnamed;

import android.view.View;

import com.qiniu.R;

public class PersonRecordFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-to-slot table for mapBindings; slot 0 is left for the root, which is located by its
        // tag.
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    public final com.braviro.commons.ui.widget.LoadingView loadingView;
    private final android.widget.LinearLayout rootLayout;
    public final com.braviro.commonui.view.paging.LoadMoreRecyclerView recyclerView;

    /**
     * All bits set at first, so the binding counts as pending until its first executeBindings
     * pass.
     */
    private long mDirtyFlags = -1L;

    public PersonRecordFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, then the loading view and the list at the indexes registered
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loadingView = (com.braviro.commons.ui.widget.LoadingView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the root's binding tag after it has been found.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.braviro.commonui.view.paging.LoadMoreRecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // One bit covers the whole layout, since there are no variables to mark
                // individually.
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
        // No variable ids are known here, so every call reports false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is never a
        // field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; there are no views to update from them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PersonRecordFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag identifies the layout that produced the view; any other tag throws a
        // RuntimeException naming it.
        if (!"layout/person_record_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonRecordFragmentBinding(bindingComponent, view);
    }
}
