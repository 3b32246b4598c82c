/*
 * Shows one gift transaction as two text lines: the user name and the gift name of a
 * GiftTransactionViewModel. setRewardItem stores the model, observes it in slot 0, marks bit 0x1
 * and schedules a rebind. A whole-object change notice from the model sets the same bit.
 * executeBindings then copies both strings into their text views. When no model is set, both views
 * get null.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class GroupPostInfoRewardItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id. All three are located through binding tags.
        sViewsWithIds = null;
    }

    private final TextView nameText;
    private final TextView valueText;
    private final LinearLayout linearLayout;
    /**
     * The current model. It may be null, which blanks both texts on the next pass.
     */
    private GiftTransactionViewModel mRewardItem;
    /**
     * Bit 0x1 means the model was replaced or changed, and bit 0x2 comes from invalidateAll. The
     * starting value of -1 marks everything pending.
     */
    private long mDirtyFlags = -1;

    public GroupPostInfoRewardItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which updateRegistration(0, ...) uses for the model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludedLayouts, sViewsWithIds);
        this.linearLayout = (LinearLayout) bindings[0];
        this.linearLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-refresh bit. It lies inside the 0x3 mask used in
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the only variable accepted. Other ids return false, telling the caller the
        // variable is not bound here.
        switch (variableId) {
            case 5:
                setRewardItem((GiftTransactionViewModel) variable);
                return true;
        }
        return false;
    }

    public void setRewardItem(GiftTransactionViewModel RewardItem) {
        // Moves the change listener in slot 0 to the new model, so notices from the old model stop
        // reaching this binding.
        updateRegistration(0, RewardItem);
        this.mRewardItem = RewardItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered slot, so every notice that matters arrives here.
                return onRewardItemChanged((GiftTransactionViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onRewardItemChanged(GiftTransactionViewModel object, int fieldId) {
        switch (fieldId) {
            // Only whole-object notices mark the binding dirty. Any other field id returns false
            // and no rebind is requested.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change during the pass sets a fresh bit
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String rewardItemUserName = null;
        GiftTransactionViewModel rewardItem = mRewardItem;
        java.lang.String rewardItemGiftName = null;

        // Mask 0x3 covers both a new model (0x1) and invalidateAll (0x2). For example, the first
        // pass after construction has flags 0x2 and still reads the model.
        if ((dirtyFlags & 0x3L) != 0) {
                if (rewardItem != null) {
                    // read rewardItem.userName
                    rewardItemUserName = rewardItem.getUserName();
                    // read rewardItem.giftName
                    rewardItemGiftName = rewardItem.getGiftName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same mask guards the setters, so both texts change together or not at all.
            TextViewBindingAdapter.setText(this.nameText, rewardItemUserName);
            TextViewBindingAdapter.setText(this.valueText, rewardItemGiftName);
        }
    }

    public static GroupPostInfoRewardItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag naming any other layout throws a RuntimeException with the tag found.
        if (!"layout/group_post_info_reward_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupPostInfoRewardItemBinding(bindingComponent, view);
    }
}
