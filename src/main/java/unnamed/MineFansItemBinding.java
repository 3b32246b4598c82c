/*
 * Binds one fan-list row to a UserProfileViewModel. setItem registers the model for change
 * callbacks, and onChangeItem turns each reported property into a dirty bit. executeBindings then
 * reads only the properties whose bits are set and pushes them into the row's views. The bits are
 * 0x1 for the whole item, 0x2 for followButtonText, 0x4 for followed and 0x8 for a full refresh;
 * they live in mDirtyFlags, which each method reads or writes under the instance lock. The
 * constructor ends with invalidateAll so that the first pass fills every bound view.
 */
package unnamed;

public class MineFansItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions; mapBindings stores each at the slot given
     * here, so pw_card lands in slot 6 and fans_vip_icon in slot 7.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pw_card, 6);
        sViewsWithIds.put(R.id.fans_vip_icon, 7);
    }
    // views
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    /**
     * vipIcon (slot 7) and badgeLayout (slot 6) carry no expressions, so executeBindings never
     * touches them.
     */
    public final android.widget.ImageView vipIcon;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout badgeLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView genderText;
    public final android.widget.TextView levelText;
    public final android.widget.TextView descriptionText;
    // variables
    private UserProfileViewModel mItem;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    public MineFansItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 gives the base class one observable slot, which setItem uses for the item. The
        // array of 8 holds the root in slot 0, the five bound views in slots 1 to 5 and the two
        // id-only views in slots 6 and 7.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.avatarView = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        // The tag that marked this view for mapBindings is cleared once the view has been taken
        // from its slot.
        this.avatarView.setTag(null);
        this.vipIcon = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeLayout = (android.widget.RelativeLayout) bindings[6];
        this.nameText = (android.widget.TextView) bindings[4];
        this.nameText.setTag(null);
        this.genderText = (android.widget.TextView) bindings[3];
        this.genderText.setTag(null);
        this.levelText = (android.widget.TextView) bindings[2];
        this.levelText.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[5];
        this.descriptionText.setTag(null);
        // Tags the root so that the root view can be mapped back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and every mask tested in executeBindings (0xb, 0x9,
                // 0xd) includes it, so all bound views are rewritten.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; there are no included bindings to consult.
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
            // 5 is the id of the item variable. Any other id is left unset and reported with
            // false.
            case 5 :
                setItem((UserProfileViewModel) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setItem(UserProfileViewModel item) {
        // Moves the change listener in slot 0 from the old item to the new one, so later property
        // changes of this item reach onFieldChange.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized(this) {
            // 0x1 stands for the whole item, so the next pass rereads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((UserProfileViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(UserProfileViewModel item, int fieldId) {
        switch (fieldId) {
            // Field id 0 means every property changed and is marked like a new item; id 7 sets the
            // followButtonText bit and id 10 the followed bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 7: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 10: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other property id returns false, so no rebind is requested for it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a change that arrives while
            // the views are being updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemGetFollowButtonText = null;
        java.lang.String itemGetUserName = null;
        boolean itemIsFollowed = false;
        java.lang.String itemGetAvatar = null;
        // The field is read once, so the whole pass works on one item.
        UserProfileViewModel item = mItem;
        java.lang.String itemGetPwFollowCount = null;
        java.lang.String itemGetPwUserFollowCount = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x1|0x2|0x8, so followButtonText is reread for a new item, for its own change
            // or for a full refresh.
            if (((dirtyFlags & 0xbL) != 0)) {

                    // With no item the value stays null, and descriptionText gets null text.
                    if (item != null) {
                        // read item.followButtonText
                        itemGetFollowButtonText = item.getFollowButtonText();
                    }
            }
            // 0x9 is 0x1|0x8. The name, the avatar and both counts have no bits of their own, so
            // they are reread only for a new item or a full refresh.
            if (((dirtyFlags & 0x9L) != 0)) {

                    if (item != null) {
                        // read item.userName
                        itemGetUserName = item.getUserName();
                        // read item.avatar
                        itemGetAvatar = item.getAvatar();
                        // read item.pwFollowCount
                        itemGetPwFollowCount = item.getPwFollowCount();
                        // read item.pwUserFollowCount
                        itemGetPwUserFollowCount = item.getPwUserFollowCount();
                    }
            }
            // 0xd is 0x1|0x4|0x8, the bits that can change followed.
            if (((dirtyFlags & 0xdL) != 0)) {

                    if (item != null) {
                        // read item.followed
                        itemIsFollowed = item.isFollowed();
                    }
            }
        }
        // Example: after field 7 fires the snapshot is 0x2. It fails 0x9 and 0xd and passes only
        // 0xb, so only descriptionText's text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.bindAvatar(this.avatarView, itemGetAvatar);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, itemGetPwUserFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.genderText, itemGetPwFollowCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.levelText, itemGetUserName);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, itemGetFollowButtonText);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // followed is passed to bindSelected with descriptionText; when there is no item,
            // false is passed.
            BindingAdapters.bindSelected(this.descriptionText, itemIsFollowed);
        }
    }

    public static MineFansItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must be this layout's marker. A view from any other layout fails here
        // with a RuntimeException that names the tag it found.
        if (!"layout/mine_fans_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFansItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.followButtonText
        flag 2 (0x4L): item.followed
        flag 3 (0x8L): null
    flag mapping end*/
}
