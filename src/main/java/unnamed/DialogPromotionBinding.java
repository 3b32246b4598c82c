/*
 * Binding for the promotion dialog. The constructor maps six slots and wraps the two ViewStubs in
 * ViewStubProxy so they can be inflated later. No variable is bound, so setVariable and
 * onFieldChange always return false. executeBindings only clears the dirty flags, which serve just
 * to tell the framework whether a rebind is pending.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import com.qiniu.R;

/**
 * Binding of dialog_promotion: the promotion dialog's two stubs (publish a promotion, a running one), rule link and buttons.
 */
public class DialogPromotionBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array returned by mapBindings. The constructor reads
     * slots 1 to 5 by these numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.promotion_publish_stub, 1);
        sViewsWithIds.put(R.id.promotion_published_stub, 2);
        sViewsWithIds.put(R.id.promotion_rule_text, 3);
        sViewsWithIds.put(R.id.promotion_cancel_button, 4);
        sViewsWithIds.put(R.id.promotion_confirm_button, 5);
    }

    public final ViewStubProxy publishStub;
    public final ViewStubProxy publishedStub;
    public final TextView ruleText;
    public final TextView cancelButton;
    public final TextView confirmButton;
    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll then narrows it to 0x2.
     * Any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1;

    public DialogPromotionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.publishStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Links the proxy back to this binding so the layout the stub inflates is tied to it.
        this.publishStub.setContainingBinding(this);
        this.publishedStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.publishedStub.setContainingBinding(this);
        this.ruleText = (TextView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        this.confirmButton = (TextView) bindings[5];
        setRootTag(root);
        // invalidateAll runs last, after every view field is assigned, so the rebind it requests
        // finds all views in place.
        invalidateAll();
    }

    public static DialogPromotionBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/dialog_promotion_0".equals(view.getTag())) {
            return new DialogPromotionBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // Reading and clearing the flags under the lock means a flag set by another thread is
            // either seen by this pass or kept for the next one.
            this.dirtyFlags = 0;
        }
    }
}
