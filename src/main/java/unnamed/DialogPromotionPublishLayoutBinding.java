package unnamed;

/**
 * Binds a PromotionDurationModel to the publish form: the hours input and the total cost. Dirty
 * bits: 0x1 promotion, 0x2 promotion.hoursText, 0x4 promotion.totalCost, 0x8 full refresh.
 */
public class DialogPromotionPublishLayoutBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.EditText hoursEdit;
    public final android.widget.TextView costText;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private PromotionDurationModel mPromotion;
    /** The watcher of the bound model, removed when another model is bound. */
    private android.text.TextWatcher mHoursWatcher;
    private long mDirtyFlags = -1L;

    public DialogPromotionPublishLayoutBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot: the promotion model, slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.hoursEdit = (android.widget.EditText) bindings[1];
        this.hoursEdit.setTag(null);
        this.costText = (android.widget.TextView) bindings[2];
        this.costText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        boolean variableSet = true;
        switch(variableId) {
            case 18 :
                setPromotion((PromotionDurationModel) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setPromotion(PromotionDurationModel promotion) {
        updateRegistration(0, promotion);
        this.mPromotion = promotion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePromotion((PromotionDurationModel) object, fieldId);
        }
        return false;
    }
    /**
     * 9 is hoursText and 3 is totalCost, the ids PromotionDurationModel notifies.
     */
    private boolean onChangePromotion(PromotionDurationModel promotion, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 3: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromotionDurationModel promotion = mPromotion;
        java.lang.String promotionHoursText = null;
        java.lang.String promotionTotalCost = null;
        android.text.TextWatcher promotionHoursWatcher = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if (((dirtyFlags & 0xbL) != 0)) {
                    if (promotion != null) {
                        // read promotion.hoursText
                        promotionHoursText = promotion.getHoursText();
                    }
            }
            if (((dirtyFlags & 0xdL) != 0)) {
                    if (promotion != null) {
                        // read promotion.totalCost
                        promotionTotalCost = java.lang.String.valueOf(promotion.getTotalCost());
                    }
            }
            if (((dirtyFlags & 0x9L) != 0)) {
                    if (promotion != null) {
                        promotionHoursWatcher = promotion.createHoursWatcher();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.hoursEdit, promotionHoursText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.costText, promotionTotalCost);
        }
        // The watcher goes on after the text, so setting the starting text does not count as input.
        if ((dirtyFlags & 0x9L) != 0) {

            if (mHoursWatcher != null) {
                this.hoursEdit.removeTextChangedListener(mHoursWatcher);
            }
            mHoursWatcher = promotionHoursWatcher;
            if (promotionHoursWatcher != null) {
                this.hoursEdit.addTextChangedListener(promotionHoursWatcher);
            }
        }
    }

    public static DialogPromotionPublishLayoutBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/dialog_promotion_publish_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPromotionPublishLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): promotion
        flag 1 (0x2L): promotion.hoursText
        flag 2 (0x4L): promotion.totalCost
        flag 3 (0x8L): null
    flag mapping end*/
}
