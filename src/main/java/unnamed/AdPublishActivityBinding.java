/*
 * Maps the four views of the layout into public fields and binds no variable. setVariable and
 * onFieldChange return false. executeBindings only reads and clears the dirty flags and touches no
 * view, so these views change only through their fields.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.braviro.commons.ui.widget.LoadingView;
import com.qiniu.R;

/**
 * Binding of ad_publish_activity: last month's publishers, their state view, the business phone and its call button.
 */
public class AdPublishActivityBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.ad_publish_phone_text, 3);
        sViewsWithIds.put(R.id.ad_publish_call_button, 4);
    }

    public final RecyclerView recyclerView;
    public final LoadingView stateView;
    public final TextView phoneText;
    public final View callButton;
    private long dirtyFlags = -1;

    public AdPublishActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since the layout has no variable.
        super(bindingComponent, root, 0);
        // The array has 5 slots, and the four mapped ids take slots 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        this.stateView = (LoadingView) bindings[2];
        this.phoneText = (TextView) bindings[3];
        // The call button is kept as a plain View, so any view type in the layout fits the cast.
        this.callButton = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static AdPublishActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/ad_publish_activity_0".equals(view.getTag())) {
            return new AdPublishActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, so hasPendingBindings stays true until the next executeBindings
            // clears it.
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing is all this pass does, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}
