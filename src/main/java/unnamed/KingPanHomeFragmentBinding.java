/*
 * Gives typed access to the views of the home fragment layout: a title, a background image,
 * loading and empty panels, a loading view, a pull-to-refresh frame and a RecyclerView. No data is
 * bound: invalidateAll only sets bit 0x1 and executeBindings only clears it, so this class itself
 * never changes a view's content or visibility. bind accepts only a root tagged as this layout.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class KingPanHomeFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
    }

    /**
     * Slots 1 to 7 are all found by id, using the ids of the imported R class; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_view, 1);
        viewIdMap.put(R.id.background_view, 2);
        viewIdMap.put(R.id.loading_panel, 3);
        viewIdMap.put(R.id.empty_panel, 4);
        viewIdMap.put(R.id.loading_view, 5);
        viewIdMap.put(R.id.refresh_layout, 6);
        viewIdMap.put(R.id.recycler_view, 7);
    }

    public final ImageView backgroundView;
    public final LinearLayout emptyPanel;
    public final LinearLayout loadingPanel;
    public final LoadingView loadingView;
    public final PtrFrameLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    private final LinearLayout rootPanel;
    private long dirtyFlags = -1L;
    public KingPanHomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields; mapBindings fills eight slots.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, viewIdMap);
        this.backgroundView = (ImageView) bindings[2];
        this.emptyPanel = (LinearLayout) bindings[4];
        this.loadingPanel = (LinearLayout) bindings[3];
        this.loadingView = (LoadingView) bindings[5];
        this.rootPanel = (LinearLayout) bindings[0];
        // The root is the only view located by binding tag, so only its tag is cleared; the
        // id-mapped views keep theirs.
        this.rootPanel.setTag(null);
        this.refreshLayout = (PtrFrameLayout) bindings[6];
        this.recyclerView = (RecyclerView) bindings[7];
        this.titleView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag just marks a pass as pending.
            dirtyFlags = 0x1L;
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

    /**
     * No variables are declared, so every setVariable call reports false.
     */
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
        long dirtyFlags = 0;
        // A pass only consumes the flag; no view is written.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static KingPanHomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other root tag, or none, throws.
        if (!"layout/king_pan_home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KingPanHomeFragmentBinding(bindingComponent, view);
    }
}
