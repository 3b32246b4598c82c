package unnamed;

/**
 * Binds a CountdownText to the published view: one text with the remaining hours and minutes.
 * CountdownText is not observable, so only setCountdown (0x1) and a full refresh (0x2) rebind it.
 */
public class DialogPromotionPublishedLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView countdownText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private CountdownText mCountdown;
    private long mDirtyFlags = -1L;

    public DialogPromotionPublishedLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.countdownText = (android.widget.TextView) bindings[1];
        this.countdownText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    public void setCountdown(CountdownText countdown) {
        this.mCountdown = countdown;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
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
        CountdownText countdown = mCountdown;
        java.lang.CharSequence countdownBuildSpannable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (countdown != null) {
                    // read countdown.buildSpannable()
                    countdownBuildSpannable = countdown.buildSpannable();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.countdownText, countdownBuildSpannable);
        }
    }

    public static DialogPromotionPublishedLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_promotion_published_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPromotionPublishedLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): countdown
        flag 1 (0x2L): null
    flag mapping end*/
}
