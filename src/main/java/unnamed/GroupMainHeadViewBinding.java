/*
 * Data-binding class for a layout with no variables and no id'd views, so it keeps no view fields
 * and never has bindings pending.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout group_main_head_view (the groups main header): binds no variable and no view; DataBinderMapper builds it
 * for the layout's root.
 */
public class GroupMainHeadViewBinding extends ViewDataBinding {

    public GroupMainHeadViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 1 holds only the root; the result is discarded because no view is kept.
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state exists, so a rebind is never pending.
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
    }

    public static GroupMainHeadViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check still rejects roots of other layouts.
        if (!"layout/group_main_head_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupMainHeadViewBinding(bindingComponent, view);
    }
}
