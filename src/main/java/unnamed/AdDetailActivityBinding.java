/*
 * Captures a recycler view and a loading view from a detail list layout, with no data bound. The
 * constructor fills three slots, keeps the views and calls invalidateAll. bind guards construction
 * with a tag check, and the flag methods only record whether a rebind is still pending.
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

public class AdDetailActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Routes the two id-only views to slots 1 and 2; slot 0 is always the root, which gives the
     * array size of 3 used below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
    }

    public final LoadingView loadingView;
    public final RecyclerView recyclerView;
    /**
     * Starts non-zero, then is set to 0x1 by invalidateAll during construction, so
     * hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public AdDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        this.loadingView = (LoadingView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout-name tag is no longer needed once it is captured, so it is cleared.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static AdDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this exact layout string, including null, ends in the
        // RuntimeException below.
        if ("layout/ad_detail_activity_0".equals(view.getTag()))
            return new AdDetailActivityBinding(bindingComponent, view);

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
            // The snapshot is cleared under the lock; there are no variables, so clearing is the
            // whole effect.
            this.dirtyFlags = 0;
        }
    }
}
