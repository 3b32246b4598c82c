/*
 * Holds the views of a screen that has a list, three tabs, labels and an action button, and binds
 * no data. There are no variables or observed fields, so executeBindings only clears the dirty
 * bit. Views are fetched from the slot array that mapBindings fills from the static id table.
 */
package unnamed;

public class MineWinBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The ids take slots 1 to 14 and slot 0 is the root, so mapBindings is sized 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.win_amount, 2);
        sViewsWithIds.put(R.id.win_channels, 3);
        sViewsWithIds.put(R.id.tab_three, 4);
        sViewsWithIds.put(R.id.tab_one, 5);
        sViewsWithIds.put(R.id.tab_two, 6);
        sViewsWithIds.put(R.id.win_google, 7);
        sViewsWithIds.put(R.id.label1, 8);
        sViewsWithIds.put(R.id.action_button, 9);
        sViewsWithIds.put(R.id.footer_layout, 10);
        sViewsWithIds.put(R.id.header_icon, 11);
        sViewsWithIds.put(R.id.label3, 12);
        sViewsWithIds.put(R.id.label4, 13);
        sViewsWithIds.put(R.id.label5, 14);
    }
    // views
    public final android.widget.Button actionButton;
    public final android.widget.CheckedTextView tabOne;
    public final android.widget.CheckedTextView tabTwo;
    public final android.widget.CheckedTextView tabThree;
    public final android.widget.ImageView headerIcon;
    public final android.widget.LinearLayout contentLayout1;
    public final android.widget.LinearLayout contentLayout2;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView itemList;
    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    /**
     * Starts with all bits set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public MineWinBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // No observable slots, since nothing here is bound to data.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        // The slot decides the view: actionButton is slot 9 (action_button), and tabOne, tabTwo
        // and tabThree are slots 5, 6 and 4 (tab_one, tab_two, tab_three).
        this.actionButton = (android.widget.Button) bindings[9];
        this.tabOne = (android.widget.CheckedTextView) bindings[5];
        this.tabTwo = (android.widget.CheckedTextView) bindings[6];
        this.tabThree = (android.widget.CheckedTextView) bindings[4];
        this.headerIcon = (android.widget.ImageView) bindings[11];
        // contentLayout1 is slot 7 (win_google) and contentLayout2 slot 3 (win_channels).
        this.contentLayout1 = (android.widget.LinearLayout) bindings[7];
        this.contentLayout2 = (android.widget.LinearLayout) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root is the only bound view, so its tag is the only one cleared.
        this.rootLayout.setTag(null);
        // itemList is slot 1 (recycler_view) and label2 slot 2 (win_amount); label1, label3,
        // label4 and label5 are slots 8, 12, 13 and 14.
        this.itemList = (android.support.v7.widget.RecyclerView) bindings[1];
        this.footerLayout = (android.widget.RelativeLayout) bindings[10];
        this.label1 = (android.widget.TextView) bindings[8];
        this.label2 = (android.widget.TextView) bindings[2];
        this.label3 = (android.widget.TextView) bindings[12];
        this.label4 = (android.widget.TextView) bindings[13];
        this.label5 = (android.widget.TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single full-refresh bit; the pass it triggers has nothing to bind.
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the bit is all a pass does, so hasPendingBindings turns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static MineWinBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, with a RuntimeException that
        // includes the tag it found.
        if (!"layout/mine_win_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineWinBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
