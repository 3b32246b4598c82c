/*
 * Binds a layout made of a root LinearLayout, a LoadingView and an ExpandableListView through
 * Android data binding, and exposes the two child views as public fields. The static id map puts
 * the loading view in slot 1 and the list in slot 2, and mapBindings fills slot 0 with the root.
 * The layout declares no variables, so a rebind only resets the dirty flags. bind checks the
 * root's layout tag before it builds the binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

public class ActivityGroupSelectBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with every bit set, so a binding is already pending before the constructor calls
     * invalidateAll. invalidateAll then sets it to 1, and executeBindings clears it to 0.
     */
    private long pendingFlags = -1;
    @NonNull
    public final ExpandableListView listView;
    @NonNull
    public final LoadingView loadingView;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // Slot numbers index the array that mapBindings returns. Slot 0 is held for the root,
        // which is why the constructor asks for an array of size 3.
        viewIdMap.put(R.id.loading_view, 1);
        viewIdMap.put(R.id.listView, 2);
    }

    public ActivityGroupSelectBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        Object[] args = mapBindings(component, view, 3, includedLayouts, viewIdMap);
        ExpandableListView expandableListView = (ExpandableListView) args[2];
        LoadingView loading = (LoadingView) args[1];
        LinearLayout root = (LinearLayout) args[0];
        this.listView = expandableListView;
        this.loadingView = loading;
        this.rootLayout = root;
        // Clears the layout-name tag from the root before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial all-ones value.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // The layout has no binding variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags under the lock, because this layout has no expressions to apply.
        synchronized (this) {
            long pendingFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
    }

    public static ActivityGroupSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a view whose tag equals this layout's name. Any other tag, including null,
        // ends in a RuntimeException that quotes the tag.
        if ("layout/activity_group_select_0".equals(view.getTag())) {
            return new ActivityGroupSelectBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
