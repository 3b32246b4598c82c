/*
 * Binds layout groups_main_fragment, which includes group_fragment_top_bar as a nested binding
 * inside the LinearLayout at slot 1. It declares no variables of its own. Its binding work
 * consists of keeping the nested top-bar binding in step: invalidateAll, hasPendingBindings and
 * executeBindings each forward to topBarBinding. The remaining views (app bar, collapsing toolbar,
 * toolbar, search edit, loading view, refresh frame and load-more list) are exposed for callers to
 * configure directly.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.bobo.view.EditTextDrawableListener;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupsMainFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        // Sized 12 to match the bindings array. setIncludes records that the view at slot 1
        // includes one layout, group_fragment_top_bar, and that its binding is stored in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        includedLayouts.setIncludes(
                1, new String[]{"group_fragment_top_bar"}, new int[]{2}, new int[]{R.layout.group_fragment_top_bar});
        // Ids of views without expressions, mapped to slots 3 to 11.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.app_bar_layout, 3);
        viewIdMap.put(R.id.collapsing_toolbar, 4);
        viewIdMap.put(R.id.search_edit, 5);
        viewIdMap.put(R.id.content_layout, 6);
        viewIdMap.put(R.id.bottom_layout, 7);
        viewIdMap.put(R.id.toolbar, 8);
        viewIdMap.put(R.id.loading_view, 9);
        viewIdMap.put(R.id.refresh_layout, 10);
        viewIdMap.put(R.id.recycler_view, 11);
    }

    public final AppBarLayout appBarLayout;
    public final LinearLayout contentLayout;
    public final EditTextDrawableListener searchEdit;
    /**
     * The included top bar's binding; its own views are reached through this object.
     */
    public final GroupFragmentTopBarBinding topBarBinding;
    public final LinearLayout bottomLayout;
    public final LoadingView loadingView;
    private final CoordinatorLayout coordinatorLayout;
    private final LinearLayout scrollRootLayout;
    public final PtrFrameLayout refreshLayout;
    public final LoadMoreRecyclerView recyclerView;
    public final Toolbar toolbar;
    public final CollapsingToolbarLayout collapsingToolbar;
    private long dirtyFlags = -1;

    public GroupsMainFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, which onFieldChange handles as the top bar.
        super(bindingComponent, root, 1);
        // Twelve slots: 0 is the coordinator root, 1 the scroll root, 2 the included binding, and
        // 3 to 11 the mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap);
        this.appBarLayout = (AppBarLayout) bindings[3];
        this.contentLayout = (LinearLayout) bindings[6];
        this.searchEdit = (EditTextDrawableListener) bindings[5];
        this.topBarBinding = (GroupFragmentTopBarBinding) bindings[2];
        // Makes this binding the top bar's containing binding, so the top bar's rebind requests go
        // through this binding and its pass runs from executeBindings here.
        setContainedBinding(this.topBarBinding);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.loadingView = (LoadingView) bindings[9];
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.scrollRootLayout = (LinearLayout) bindings[1];
        this.scrollRootLayout.setTag(null);
        this.refreshLayout = (PtrFrameLayout) bindings[10];
        this.recyclerView = (LoadMoreRecyclerView) bindings[11];
        this.toolbar = (Toolbar) bindings[8];
        this.collapsingToolbar = (CollapsingToolbarLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is this class's full-invalidation bit. The top bar is invalidated as well so
            // that both are refilled in the same pass.
            dirtyFlags = 0x2L;
        }
        topBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the nested top bar has unapplied changes, so a
        // caller checking this binding sees everything still to be done.
        if (topBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTopBarFieldChange((GroupFragmentTopBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onTopBarFieldChange(GroupFragmentTopBarBinding object, int fieldId) {
        // Field id 0 sets 0x1; any other id returns false. executeBindings tests neither 0x1 nor
        // 0x2, so a set bit only marks a rebind as pending.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot only clears the flags; no view here depends on them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the top bar's own pending bindings as part of this pass.
        executeBindingsOn(topBarBinding);
    }

    /**
     * Throws a RuntimeException unless the root's tag is exactly "layout/groups_main_fragment_0".
     * A null or non-String tag fails too.
     */
    public static GroupsMainFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        View root = view;
        Object tagObj = root.getTag();
        boolean isInclude = false;
        if (tagObj instanceof String) {
            String tag = (String)tagObj;
            isInclude = tag.endsWith("_0") && "layout/groups_main_fragment_0".equals(tag);
        }
        if (isInclude) {
            return new GroupsMainFragmentBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagObj);
    }
}
