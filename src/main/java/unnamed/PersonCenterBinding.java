/*
 * Binds the person center layout, whose root includes the king_pan_person_center_header layout as
 * a child binding, plus a tab panel, a tab layout and a view pager found by id. It has no
 * variables of its own and forwards refresh work to the header: invalidateAll invalidates the
 * header too, hasPendingBindings also reports the header's pending work, and executeBindings runs
 * the header's pending bindings after clearing its own flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.braviro.bobo.view.SlidableViewPage;
import com.braviro.commonui.view.tab.SmartTabLayout;

public class PersonCenterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        // Sized for the five slots; index 0 tells mapBindings that inside the root view (slot 0)
        // the header layout goes into slot 1 as a binding, not as a plain view.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0,
                new String[]{"king_pan_person_center_header"},
                new int[]{1},
                new int[]{R.layout.king_pan_person_center_header});
    }

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tab_panel, 2);
        viewIdMap.put(R.id.tab_layout, 3);
        viewIdMap.put(R.id.view_pager, 4);
    }

    public final PersonCenterHeaderBinding headerBinding;
    public final LinearLayout tabPanel;
    public final SmartTabLayout tabLayout;
    public final SlidableViewPage viewPager;
    private final LinearLayout rootPanel;
    private long dirtyFlags = -1L;
    public PersonCenterBinding(DataBindingComponent bindingComponent, View root) {
        // One observed slot; onFieldChange treats slot 0 as the header binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, viewIdMap);
        // Slot 1 holds the header's own binding object, created by mapBindings from INCLUDES.
        this.headerBinding = (PersonCenterHeaderBinding) bindings[1];
        // Marks the header as contained in this binding, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.headerBinding);
        this.tabPanel = (LinearLayout) bindings[2];
        this.rootPanel = (LinearLayout) bindings[0];
        this.rootPanel.setTag(null);
        this.tabLayout = (SmartTabLayout) bindings[3];
        this.viewPager = (SlidableViewPage) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh here; the header is invalidated separately right after.
            dirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this binding's own flags are
        // clear.
        if (headerBinding.hasPendingBindings()) {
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
            case 0:
                return onHeaderBinding((PersonCenterHeaderBinding) object, fieldId);
        }
        return false;
    }

    /**
     * A notification for all of the header's properties sets bit 0x1; other ids are ignored and
     * return false.
     */
    private boolean onHeaderBinding(PersonCenterHeaderBinding localFieldId, int fieldId) {
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings within this pass; this binding itself writes no view.
        executeBindingsOn(headerBinding);
    }

    public static PersonCenterBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag checked is that of the king_pan_person_center layout; a mismatch throws.
        if (!"layout/king_pan_person_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonCenterBinding(bindingComponent, view);
    }
}
