/*
 * Binds a sign-in form to a PasswordInputViewModel in both directions. setItem registers the model
 * and onChangeItem maps property ids to dirty bits. executeBindings reads only the getters whose
 * bits are set and applies text, watchers, the icon, the enabled state and visibility; on a full
 * refresh it also installs inverse listeners that push edited text back through the model's
 * setters. A reused ClickHandlerImpl forwards clicks on clearButton to the model's
 * onToggleEncryption. The bits in mDirtyFlags are read and written under the instance lock, and
 * the two stored TextWatcher fields must hold whatever was last added, so that the next pass can
 * remove it.
 */
package unnamed;

public class MineSignInBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id-only views get slots 6 to 11. Slots 0 to 5 are the root and the five bound views,
     * which makes 12 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_in_forgot_password, 6);
        sViewsWithIds.put(R.id.mine_sign_link2, 7);
        sViewsWithIds.put(R.id.sign_in_register, 8);
        sViewsWithIds.put(R.id.sign_in_clear, 9);
        sViewsWithIds.put(R.id.sign_in_show_password, 10);
        sViewsWithIds.put(R.id.sign_in_logo, 11);
    }
    // views
    public final android.widget.TextView titleText;
    /**
     * accountInput is slot 2 and passwordInput slot 1. The bindings below cross them: accountInput
     * shows and writes the password, and passwordInput the account.
     */
    public final com.braviro.bobo.view.DeleteEditText accountInput;
    public final com.braviro.bobo.view.DeleteEditText passwordInput;
    public final android.widget.ImageView clearButton;
    public final android.widget.ImageView signIcon1;
    public final android.widget.ImageView signIcon2;
    public final android.widget.ImageView signIcon3;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout clearContainer;
    public final android.widget.TextView dayLabel1;
    public final android.widget.TextView dayLabel2;
    public final android.widget.TextView dayLabel3;
    // variables
    private PasswordInputViewModel mItem;
    /**
     * Created lazily on the first pass that has an item, then reused; later passes only change
     * which item it points at.
     */
    private ClickHandlerImpl mboundView1ViewModel;
    /**
     * These hold the watchers last added to each input, so that the next pass can remove them
     * before adding the new item's watchers; without them, the old item's watchers would stay
     * attached.
     */
    private android.text.TextWatcher mAccountInputItemWatcher;
    private android.text.TextWatcher mPasswordInputItemWatcher;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    /**
     * Installed on accountInput during a full refresh. On each text change it reads the field's
     * text and passes it to item.setPassword, skipping the call while no item is set.
     */
    private android.databinding.InverseBindingListener accountInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.getPassword()
            //         is item.setPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(accountInput);
            boolean itemJavaLangObjectNull = false;
            PasswordInputViewModel item = mItem;


            // mItem is copied once, so the null check and the setter call act on the same item.
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setPassword(callbackArg_0);
            }
        }
    };
    /**
     * Installed on passwordInput during a full refresh; its text goes to item.setAccount, again
     * only while an item is set.
     */
    private android.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of item.getAccount()
            //         is item.setAccount((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            boolean itemJavaLangObjectNull = false;
            PasswordInputViewModel item = mItem;


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {




                item.setAccount(callbackArg_0);
            }
        }
    };

    public MineSignInBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observable slot, used for the item.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.titleText = (android.widget.TextView) bindings[4];
        this.titleText.setTag(null);
        this.accountInput = (com.braviro.bobo.view.DeleteEditText) bindings[2];
        this.accountInput.setTag(null);
        this.passwordInput = (com.braviro.bobo.view.DeleteEditText) bindings[1];
        this.passwordInput.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[3];
        this.clearButton.setTag(null);
        // signIcon1 to signIcon3 are slots 9 to 11 (sign_in_clear, sign_in_show_password,
        // sign_in_logo), and dayLabel1 to dayLabel3 are slots 6 to 8 (sign_in_forgot_password,
        // mine_sign_link2, sign_in_register). executeBindings touches none of them.
        this.signIcon1 = (android.widget.ImageView) bindings[9];
        this.signIcon2 = (android.widget.ImageView) bindings[10];
        this.signIcon3 = (android.widget.ImageView) bindings[11];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearContainer = (android.widget.LinearLayout) bindings[5];
        this.clearContainer.setTag(null);
        this.dayLabel1 = (android.widget.TextView) bindings[6];
        this.dayLabel2 = (android.widget.TextView) bindings[7];
        this.dayLabel3 = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit. Every mask tested in executeBindings includes it,
                // and it alone installs the inverse listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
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
                setItem((PasswordInputViewModel) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(PasswordInputViewModel item) {
        // Moves the change listener in slot 0 from the old item to the new one, so the new item's
        // reports reach onChangeItem.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            // 0x1 makes the next pass reread every getter and replace the watchers and the click
            // handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((PasswordInputViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PasswordInputViewModel item, int fieldId) {
        // Field id 0 means the whole item changed. Id 1 marks submittable (0x8), id 6 marks
        // encrypted (0x2) and id 22 marks clearVisible (0x4).
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 1: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 6: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other ids mark nothing, so account, password and valid are reread only on a whole-item
        // change or a full refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step; changes made during this pass set fresh bits
            // for a later pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemGetAccount = null;
        int itemGetClearVisibleViewVISIBLEViewGONE = 0;
        ClickHandlerImpl mboundView1ViewModelOnToggleEncryptionAndroidViewView = null;
        android.graphics.drawable.Drawable CasSetImageClearButtonAndroidDrawableItemGetEncryptedCcAndroidDrawableAccountInputPropertyFalse = null;
        boolean itemClearVisible = false;
        boolean itemGetEncrypted = false;
        java.lang.String itemGetPassword = null;
        boolean itemSubmittable = false;
        android.text.TextWatcher itemCreateAccountWatcher = null;
        boolean itemValid = false;
        android.text.TextWatcher itemCreatePasswordWatcher = null;
        int itemGetValidViewVISIBLEViewGONE = 0;
        // Read once, so the whole pass uses one item.
        PasswordInputViewModel item = mItem;

        // 0x1f covers all five bits this binding sets.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x11 is 0x1|0x10: account, password, valid, both watcher factories and the click
            // handler have no bits of their own.
            if ((dirtyFlags & 0x11L) != 0) {


                    // With no item every value keeps its default: texts null, valid false, and the
                    // watchers and click listener null.
                    if (item != null) {
                        // read item.account
                        itemGetAccount = item.getAccount();
                        // read item.createPasswordWatcher()
                        itemCreatePasswordWatcher = item.createPasswordWatcher();
                        // read item.valid
                        itemValid = item.getValid();
                        // read item.createAccountWatcher()
                        itemCreateAccountWatcher = item.createAccountWatcher();
                        // read item.password
                        itemGetPassword = item.getPassword();
                        // reuse one click handler, pointed at the current item
                        mboundView1ViewModelOnToggleEncryptionAndroidViewView = ((mboundView1ViewModel == null) ? (mboundView1ViewModel = new ClickHandlerImpl()) : mboundView1ViewModel).setValue(item);
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(itemValid) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read item.valid ? View.VISIBLE : View.GONE
                    itemGetValidViewVISIBLEViewGONE = ((itemValid) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x19 is 0x1|0x8|0x10, the bits that can change submittable.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (item != null) {
                        // read item.submittable
                        itemSubmittable = item.getSubmittable();
                    }
            }
            // 0x13 is 0x1|0x2|0x10, the bits that can change encrypted. With encrypted true the
            // icon is mine_sign_eye_close; with false it is mine_sign_eye_open.
            if ((dirtyFlags & 0x13L) != 0) {


                    if (item != null) {
                        // read item.encrypted
                        itemGetEncrypted = item.getEncrypted();
                    }
                if((dirtyFlags & 0x13L) != 0) {
                    if(itemGetEncrypted) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // pick the toggle icon for the encryption state
                    CasSetImageClearButtonAndroidDrawableItemGetEncryptedCcAndroidDrawableAccountInputPropertyFalse = ((itemGetEncrypted) ? (getDrawableFromResource(clearButton, R.drawable.mine_sign_eye_close)) : (getDrawableFromResource(clearButton, R.drawable.mine_sign_eye_open)));
            }
            // 0x15 is 0x1|0x4|0x10, the bits that can change clearVisible.
            if ((dirtyFlags & 0x15L) != 0) {


                    if (item != null) {
                        // read item.clearVisible
                        itemClearVisible = item.getClearVisible();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(itemClearVisible) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read item.clearVisible ? View.VISIBLE : View.GONE
                    itemGetClearVisibleViewVISIBLEViewGONE = ((itemClearVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // titleText is enabled only while submittable is true; with no item it is disabled.
        if ((dirtyFlags & 0x19L) != 0) {

            this.titleText.setEnabled(itemSubmittable);
        }
        // Example: field 6 fires and the snapshot is 0x2. It passes 0x1f and 0x13 only, so just
        // applyEncryption on accountInput and the clearButton icon are redone.
        if ((dirtyFlags & 0x13L) != 0) {

            PasswordInputViewModel.applyEncryption(this.accountInput, itemGetEncrypted);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.clearButton, CasSetImageClearButtonAndroidDrawableItemGetEncryptedCcAndroidDrawableAccountInputPropertyFalse);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The text is set before the watcher swap below, so the previous item's watchers are
            // still attached to both inputs while it changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountInput, itemGetPassword);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, itemGetAccount);
            // The remove runs before the stored field is overwritten, so the watcher removed is
            // the old one; swapping these steps would leave each earlier item's watcher on the
            // input.
            this.accountInput.removeTextChangedListener(mAccountInputItemWatcher);
            this.passwordInput.removeTextChangedListener(mPasswordInputItemWatcher);
            mAccountInputItemWatcher = itemCreatePasswordWatcher;
            mPasswordInputItemWatcher = itemCreateAccountWatcher;
            this.accountInput.addTextChangedListener(itemCreatePasswordWatcher);
            this.passwordInput.addTextChangedListener(itemCreateAccountWatcher);
            // The click listener is null when there is no item, because that path never calls
            // setValue; clearButton then stops forwarding clicks.
            this.clearButton.setOnClickListener(mboundView1ViewModelOnToggleEncryptionAndroidViewView);
            // clearContainer is visible only while valid is true, and GONE otherwise, including
            // when there is no item.
            this.clearContainer.setVisibility(itemGetValidViewVISIBLEViewGONE);
        }
        // Runs only when 0x10 is set, so setItem alone does not reinstall these listeners. They
        // read mItem at change time, so they follow a new item anyway.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.accountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, accountInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // clearButton's visibility follows clearVisible, while its image follows encrypted;
            // with no item it is GONE.
            this.clearButton.setVisibility(itemGetClearVisibleViewVISIBLEViewGONE);
        }
    }

    public static MineSignInBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's marker, with a RuntimeException that
        // includes the tag it found.
        if (!"layout/mine_sign_in_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineSignInBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class ClickHandlerImpl implements android.view.View.OnClickListener {
        /**
         * The item that clicks are forwarded to; it is replaced on each whole-item pass.
         */
        private PasswordInputViewModel value;
        public ClickHandlerImpl setValue(PasswordInputViewModel value) {
            this.value = value;
            // Returning null for a null item lets the caller clear the click listener instead of
            // installing a handler with no target.
            return ((value) == (null)) ? (null) : (this);
        }
        @Override
        public void onClick(android.view.View arg0)
        {
            // Passes the clicked view to the item's onToggleEncryption.
            value.onToggleEncryption(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.encrypted
        flag 2 (0x4L): item.clearVisible
        flag 3 (0x8L): item.submittable
        flag 4 (0x10L): null
        flag 5 (0x20L): item.encrypted icon choice
        flag 6 (0x40L): item.encrypted icon choice
        flag 7 (0x80L): item.clearVisible ? View.VISIBLE : View.GONE
        flag 8 (0x100L): item.clearVisible ? View.VISIBLE : View.GONE
        flag 9 (0x200L): item.valid ? View.VISIBLE : View.GONE
        flag 10 (0x400L): item.valid ? View.VISIBLE : View.GONE
    flag mapping end*/
}
