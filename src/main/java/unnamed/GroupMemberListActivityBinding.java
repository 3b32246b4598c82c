/*
 * Binds a layout that has no variables. It maps the tab strip, the pager and the container views
 * into fields for the caller, and keeps only a dirty flag. The constructor maps the views, tags
 * the root and invalidates. executeBindings only clears the flag, because no values are bound.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.braviro.commonui.view.NoScrollViewPager;
import com.braviro.commonui.view.tab.SmartTabLayout;

public class GroupMemberListActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * Holds only the two views looked up by id, at slots 2 and 3. Slots 0 and 1 come from binding
     * tags placed in the layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public final View view;
    public final SmartTabLayout tabLayout;
    public final NoScrollViewPager viewPager;
    public final RelativeLayout relativeLayout;
    private final LinearLayout linearLayout;
    private long mDirtyFlags = -1;

    public GroupMemberListActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 4 slots indexed by binding tag or by the id table above. Each field below is
        // cast from its slot index.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds);
        this.relativeLayout = (RelativeLayout) bindings[1];
        // Clearing the binding tag leaves the view's tag free once it has been mapped.
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.view = (View) bindings[1];
        this.view.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[2];
        this.viewPager = (NoScrollViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the -1 a new instance starts with, counts as pending.
            if (mDirtyFlags != 0) {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only effect of a pass, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    public static GroupMemberListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout, for example one inflated from another
        // layout, fails with a RuntimeException that shows the tag found.
        if (!"layout/group_member_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupMemberListActivityBinding(bindingComponent, view);
    }
}
