/*
 * Binds one row of a selectable list to a WinCoinViewModel. setItem registers the model and
 * onChangeItem turns its change reports into dirty bits. executeBindings then sets the check box
 * and label text and the check box's checked state. The bits are 0x1 for the whole item, 0x2 for
 * selected and 0x4 for a full refresh, all guarded by the instance lock.
 */
package unnamed;

public class MineWinItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * win_item_container takes slot 3 and win_item_icon slot 4; with the root in 0, the label in 1
     * and the check box in 2, mapBindings needs 5 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.win_item_container, 3);
        sViewsWithIds.put(R.id.win_item_icon, 4);
    }
    // views
    public final android.widget.ImageView avatarView;
    public final android.widget.RelativeLayout itemContainer;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.CheckBox checkBox;
    public final android.widget.TextView label;
    // variables
    private WinCoinViewModel mItem;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public MineWinItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatarView = (android.widget.ImageView) bindings[4];
        this.itemContainer = (android.widget.RelativeLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (android.widget.CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, included in every mask the pass tests.
                mDirtyFlags = 0x4L;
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
            // 5 is the item variable. Any other id is reported as not set.
            case 5 :
                setItem((WinCoinViewModel) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(WinCoinViewModel item) {
        // Moves the change listener in slot 0 from the old item to the new one.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            // 0x1 makes the next pass reread all three properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((WinCoinViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(WinCoinViewModel item, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole item changed, and id 21 marks selected. Any other id
            // returns false and requests nothing.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Snapshot and clear in one locked step, so a change made during this pass gets its
            // own pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemGetLabelText = null;
        java.lang.String itemGetCheckBoxText = null;
        boolean itemSelected = false;
        // Read once, so the whole pass uses one item.
        WinCoinViewModel item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 is 0x1|0x4: the two texts have no bits of their own.
            if ((dirtyFlags & 0x5L) != 0) {

                if (item != null) {
                    // read item.checkBoxText
                    itemGetCheckBoxText = item.getCheckBoxText();
                    // read item.labelText
                    itemGetLabelText = item.getLabelText();
                }
            }

                // selected needs no inner test, because the outer mask 0x7 already covers its own
                // bit, the item bit and the full-refresh bit.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
        }
        // Example: field 21 fires and the snapshot is 0x2. It passes 0x7 but not 0x5, so only the
        // checked state is set and the texts are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkBox, itemGetCheckBoxText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.label, itemGetLabelText);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // With no item, selected stays false, so the box is unchecked and both texts are null.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, itemSelected);
        }
    }

    public static MineWinItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, with a RuntimeException that
        // includes the tag it found.
        if (!"layout/mine_win_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineWinItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.selected
        flag 2 (0x4L): null
    flag mapping end*/
}
