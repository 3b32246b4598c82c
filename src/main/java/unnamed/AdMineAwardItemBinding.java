/*
 * The constructor only maps the root and tags it: one binding slot and no id table. Every hook is
 * empty or returns false, so setting a variable, a field change or a rebind request changes
 * nothing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding of layout ad_mine_award_item (an item row of the mine-award list): binds no variable and no view; DataBinderMapper builds it
 * for the layout's root.
 */
public class AdMineAwardItemBinding extends ViewDataBinding {

    public AdMineAwardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since no observable object is ever registered.
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Never reports pending work, so executePendingBindings has nothing to run.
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

    public static AdMineAwardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal the layout tag exactly; any other tag, null included, throws
        // RuntimeException.
        if (!"layout/ad_mine_award_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdMineAwardItemBinding(bindingComponent, view);
    }
}
