/*
 * Android data-binding class for a layout whose views carry no binding expressions: the
 * constructor maps the root and three views once, and the dirty flag only tracks whether a rebind
 * is pending, because executeBindings has nothing to write.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiniu.R;

/**
 * Binds group_fragment_top_bar, the top bar included in the Groups tab: a title, a right text and a right image.
 * It declares no variables.
 */
public class GroupFragmentTopBarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot in the array mapBindings returns; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.right_text, 2);
        sViewsWithIds.put(R.id.right_image, 3);
    }

    private final RelativeLayout rootLayout;
    public final TextView title;
    public final TextView rightText;
    public final ImageView rightImage;
    private long mDirtyFlags = -1;

    public GroupFragmentTopBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 sizes that array: the root plus the three id'd views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludedLayouts, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // With the root's layout tag cleared, a later bind() on this same view throws.
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.rightText = (TextView) bindings[2];
        this.rightImage = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag; hasPendingBindings reports true from here until
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static GroupFragmentTopBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from any other layout before any cast in the constructor can
        // fail.
        if (!"layout/group_fragment_top_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupFragmentTopBarBinding(bindingComponent, view);
    }
}
