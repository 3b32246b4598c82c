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
 * Binding of group_index_post_list_fragment: the group's post list (pulled, paged) and its state view.
 */
public class GroupIndexPostListFragmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
    }

    public final PtrFrameLayout ptr;
    public final LoadMoreRecyclerView autoRuleList;
    public final LoadingView autoRetry;
    private long dirtyFlags = -1;

    public GroupIndexPostListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ptr = (PtrFrameLayout) bindings[1];
        this.autoRuleList = (LoadMoreRecyclerView) bindings[2];
        this.autoRetry = (LoadingView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static GroupIndexPostListFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/group_index_post_list_fragment_0".equals(view.getTag())) {
            return new GroupIndexPostListFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
