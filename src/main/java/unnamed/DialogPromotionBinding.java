package unnamed;

/**
 * Holds view references for layout/dialog_promotion_0: the two stubs (publish form, published
 * countdown), the rule link and the two buttons. There are no variables; a pass only runs the
 * binding of whichever stub has been inflated.
 */
public class DialogPromotionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.publish_stub, 1);
        sViewsWithIds.put(R.id.published_stub, 2);
        sViewsWithIds.put(R.id.rule_text, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
    }
    // views
    public final android.databinding.ViewStubProxy publishStub;
    public final android.databinding.ViewStubProxy publishedStub;
    public final android.widget.TextView ruleText;
    public final android.widget.TextView cancelButton;
    public final android.widget.TextView confirmButton;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DialogPromotionBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        // A stub proxy binds the layout it inflates with this binding's component.
        this.publishStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[1]);
        this.publishStub.setContainingBinding(this);
        this.publishedStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.publishedStub.setContainingBinding(this);
        this.ruleText = (android.widget.TextView) bindings[3];
        this.cancelButton = (android.widget.TextView) bindings[4];
        this.confirmButton = (android.widget.TextView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if (publishStub.getBinding() != null) {
            executeBindingsOn(publishStub.getBinding());
        }
        if (publishedStub.getBinding() != null) {
            executeBindingsOn(publishedStub.getBinding());
        }
    }

    public static DialogPromotionBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_promotion_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPromotionBinding(bindingComponent, view);
    }
}
