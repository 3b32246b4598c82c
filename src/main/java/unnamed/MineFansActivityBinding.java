/*
 * Wraps a layout that holds a loading view and a paging recycler list, and binds no data. Two ids
 * in the static table give indices 1 and 2, and the root takes 0. The constructor stores these
 * views in fields so callers can drive the list and loading state directly. invalidateAll,
 * hasPendingBindings and executeBindings only set, report and clear one flag.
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

public class MineFansActivityBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    public final LoadingView loadingView;
    public final LoadMoreRecyclerView fansList;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public MineFansActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two indexed views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.loadingView = (LoadingView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag removes the layout marker mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.fansList = (LoadMoreRecyclerView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Single bit, cleared by the next executeBindings.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables, so nothing is ever set.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static MineFansActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails, since equals on null returns false.
        if (!"layout/mine_fans_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MineFansActivityBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The indices here must match the casts in the constructor: 1 is the loading view and 2 is
        // the list.
        sViewsWithIds.put(R.id.loading_view, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
}
