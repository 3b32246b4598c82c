/*
 * Binds a layout with a list, a frame container and a wrapper, none tied to a variable. The
 * constructor maps the views into fields, attaches itself to the root and invalidates. Each
 * binding pass only resets the single dirty bit, so callers fill the list and frame directly
 * through the public fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class GroupPostInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    /**
     * The recycler view and frame layout are found by id at slots 2 and 3. Slots 0 and 1 are found
     * through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
    }

    public final View view;
    public final RecyclerView recyclerView;
    private final RelativeLayout relativeLayout;
    public final FrameLayout frameLayout;
    private final LinearLayout linearLayout;
    private long mDirtyFlags = -1;

    public GroupPostInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 4 slots. The casts below depend on each slot holding a view of the matching
        // type.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds);
        this.frameLayout = (FrameLayout) bindings[3];
        this.view = (View) bindings[1];
        // Removes the binding marker tag now that the view has been mapped.
        this.view.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.linearLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag and then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A fresh instance starts at -1, so it reports pending work until its first pass.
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
            // Resetting the flags is all the pass does, since no variable feeds any view.
            mDirtyFlags = 0;
        }
    }

    public static GroupPostInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag, including null, throws with
        // the tag in the message.
        if (!"layout/group_post_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupPostInfoBinding(bindingComponent, view);
    }
}
