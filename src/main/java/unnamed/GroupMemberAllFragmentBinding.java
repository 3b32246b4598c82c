/*
 * Android data-binding class for the all-members screen's layout: it holds the list and loading
 * views mapped once at construction, and because no expression is bound its dirty flag only
 * records that a rebind is pending until executeBindings clears it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

/**
 * Binds group_member_all_fragment: the member list and its loading view (the keyword field is found by id). It
 * declares no variables.
 */
public class GroupMemberAllFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the mapBindings array; slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    public final LoadMoreRecyclerView recyclerView;
    public final LoadingView loadingView;
    private long mDirtyFlags = -1;

    public GroupMemberAllFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the array size, the root plus two views; the root's layout tag is then cleared, so
        // a second bind() on this root throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (LoadMoreRecyclerView) bindings[1];
        this.loadingView = (LoadingView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static GroupMemberAllFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only views inflated from group_member_all_fragment pass; any other tag, including null,
        // throws.
        if (!"layout/group_member_all_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupMemberAllFragmentBinding(bindingComponent, view);
    }
}
