/*
 * Holds references to the views of layout group_win_quiz_match: a LinearLayout root plus a loading
 * view, a pull-to-refresh frame and a recycler view found by id. It declares no variables and
 * observes nothing, so the dirty-flag cycle only sets, schedules and clears one bit. All content
 * comes from callers working through the public view fields.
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

import in.srain.cube.views.ptr.PtrFrameLayout;

public class GroupWinQuizMatchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Ids of the three non-root views, mapped to slots 1 to 3. Slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.loading_view, 1);
        viewIdMap.put(R.id.refresh_layout, 2);
        viewIdMap.put(R.id.recycler_view, 3);
    }

    public final LoadingView loadingView;
    /**
     * Kept private; callers reach the root through getRoot.
     */
    private final LinearLayout rootLayout;
    public final PtrFrameLayout refreshLayout;
    public final RecyclerView recyclerView;
    private long dirtyFlags = -1;
    public GroupWinQuizMatchBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots, and four binding slots: the root plus the three mapped views.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap);
        this.loadingView = (LoadingView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (PtrFrameLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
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
        // Takes and clears the flag. There is no expression to apply.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Throws a RuntimeException unless the root's tag is exactly "layout/group_win_quiz_match_0".
     * A null or non-String tag fails the same way.
     */
    public static GroupWinQuizMatchBinding bind(View view, DataBindingComponent bindingComponent) {
        View root = view;
        Object tagObj = root.getTag();
        boolean isInclude = false;
        if (tagObj instanceof String) {
            String tag = (String)tagObj;
            isInclude = tag.endsWith("_0") && "layout/group_win_quiz_match_0".equals(tag);
        }
        if (isInclude) {
            return new GroupWinQuizMatchBinding(bindingComponent, root);
        }
        throw new RuntimeException("view tag isn't correct on view:" + tagObj);
    }

}
