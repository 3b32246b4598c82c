/*
 * Holds references to the three LinearLayouts of the detail screen's layout and nothing else. It
 * has no variables and observes no fields, so setVariable and onFieldChange always return false,
 * and a pass only clears the single refresh bit without touching any view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class KingPanDetailActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
    }

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.header_panel, 1);
        viewIdMap.put(R.id.content_panel, 2);
    }

    public final LinearLayout headerPanel;
    public final LinearLayout contentPanel;
    private final LinearLayout rootPanel;
    private long dirtyFlags = -1L;
    public KingPanDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; mapBindings fills three slots, slot 0 being the root and
        // slots 1 and 2 coming from the id map.
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, viewIdMap);
        this.headerPanel = (LinearLayout) bindings[2];
        this.contentPanel = (LinearLayout) bindings[1];
        this.rootPanel = (LinearLayout) bindings[0];
        // Only the root was located by a binding tag, so only its tag is cleared.
        this.rootPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses; it just records that a pass is pending.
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
        long dirtyFlags = 0;
        // Clearing the bits is all a pass does, and it is what lets hasPendingBindings turn false.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static KingPanDetailActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's binding tag.
        if (!"layout/king_pan_detail_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KingPanDetailActivityBinding(bindingComponent, view);
    }
}
