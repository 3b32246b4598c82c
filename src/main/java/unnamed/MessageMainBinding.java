/*
 * Holds the views of a message screen layout with an included top bar, and has no data variables.
 * The constructor maps the eight views once, using the id table for indices 2 to 7 and the include
 * table for index 1. After that only the top bar binding has anything to bind, so executeBindings
 * clears the local flag and flushes the top bar. Callers drive the list, loading and refresh views
 * directly through the public fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.braviro.bobo.utils.ptr.MPtrClassicFrameLayout;
import com.braviro.bobo.view.swipelist.OriSwipeMenuListView;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

public class MessageMainBinding extends ViewDataBinding {

    /**
     * Include table: the top bar layout becomes binding index 1 under the root.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout contentFrame;
    public final LinearLayout listContainer;
    public final LinearLayout emptyContainer;
    public final LoadingView loadingView;
    public final OriSwipeMenuListView swipeMenuList;
    /**
     * Private, so it is reached only through this binding's lifecycle calls.
     */
    private final CoreFragmentTopBarBinding topBar;
    private final LinearLayout rootLayout;
    public final MPtrClassicFrameLayout refreshLayout;
    private long dirtyFlags = -1L;

    public MessageMainBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since there are no model fields to listen to.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.contentFrame = (FrameLayout) bindings[2];
        this.listContainer = (LinearLayout) bindings[4];
        this.emptyContainer = (LinearLayout) bindings[3];
        this.loadingView = (LoadingView) bindings[5];
        this.swipeMenuList = (OriSwipeMenuListView) bindings[7];
        this.topBar = (CoreFragmentTopBarBinding) bindings[1];
        this.setContainedBinding(this.topBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (MPtrClassicFrameLayout) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until the next pass clears
            // it.
            this.dirtyFlags = 1L;
        }

        this.topBar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // The top bar may still have queued work even when this binding is clean.
        return this.topBar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Delegates to the top bar, whose own flags decide what it rewrites.
        executeBindingsOn(this.topBar);
    }

    public static MessageMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/message_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MessageMainBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"core_fragment_top_bar"}, new int[]{1}, new int[]{R.layout.core_fragment_top_bar});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array the constructor reads.
        sViewsWithIds.put(R.id.contentFrame, 2);
        sViewsWithIds.put(R.id.message_empty_container, 3);
        sViewsWithIds.put(R.id.ad_container, 4);
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.message_swipe_list, 7);
    }
}
