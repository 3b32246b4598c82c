/*
 * Android data-binding class for the post-list screen's layout; its views have no expressions, so
 * the class only maps them once and keeps a pending-rebind flag that executeBindings clears
 * without writing to any view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Binds group_index_post_list_fragment: the pull-to-refresh layout, its post list and the loading view. It declares
 * no variables.
 */
public class GroupIndexPostListFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array from mapBindings, with slot 0 taken by the root.
        sViewsWithIds.put(R.id.ptr, 1);
        sViewsWithIds.put(R.id.auto_rule_list, 2);
        sViewsWithIds.put(R.id.auto_retry, 3);
    }

    public final PtrFrameLayout ptr;
    public final LoadMoreRecyclerView autoRuleList;
    public final LoadingView autoRetry;
    private long mDirtyFlags = -1;

    public GroupIndexPostListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 covers the root and the three id'd views; the root's layout tag is then cleared,
        // so calling bind() on the same root again throws.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // The casts assume the layout uses these exact widget classes for the three ids; any other
        // type throws ClassCastException here.
        this.ptr = (PtrFrameLayout) bindings[1];
        this.autoRuleList = (LoadMoreRecyclerView) bindings[2];
        this.autoRetry = (LoadingView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists; it marks the whole layout dirty until executeBindings resets
            // it.
            mDirtyFlags = 0x1L;
        }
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
        // No variables are declared, so false tells the caller the id was not taken.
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

    public static GroupIndexPostListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/group_index_post_list_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupIndexPostListFragmentBinding(bindingComponent, view);
    }
}
