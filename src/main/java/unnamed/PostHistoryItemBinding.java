/*
 * Data-binding class for a post history row. It maps thirteen view slots once, observes one view
 * model, and turns the model's post and group fields into text, short counts and visibility. Dirty
 * bit 0x1 marks a new or changed model and 0x2 a full invalidation. setViewModel and onFieldChange
 * set bits, and requestRebind schedules executeBindings, which snapshots and clears the bits under
 * the lock before reading the model.
 */
package unnamed;

import android.view.View;

import com.qiniu.R;

/**
 * Binds one post history row to a PostHistoryItemViewModel. Every shown value is recomputed together
 * whenever the model is replaced or reports a change.
 */
public class PostHistoryItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only headerLayout and replyLayout are found by id; the other slots come from binding
        // tags, with slot 0 being the root contentLayout.
        sViewsWithIds.put(R.id.headerLayout, 11);
        sViewsWithIds.put(R.id.replyLayout, 12);
    }
    // views
    public final android.widget.ImageView tagImage;
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout replyLayout;
    public final android.widget.LinearLayout titleLayout;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView nameText;
    public final android.widget.TextView timeText;
    public final android.widget.TextView contentText;
    public final android.widget.TextView rewardText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView groupNameText;
    public final android.widget.TextView viewCountText;
    // variables
    private PostHistoryItemViewModel mViewModel;

    /**
     * All bits start set so the first pass runs even before any view model is assigned.
     */
    private long mDirtyFlags = -1L;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the view model registered in setViewModel; no other observed field
        // exists, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((PostHistoryItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(PostHistoryItemViewModel ViewModel, int fieldId) {
        // Only field id 0 dirties the row; any other property id returns false and triggers no
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public PostHistoryItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable field slot, reserved for the view model.
        super(bindingComponent, root, 1);
        // 13 slots: the root at 0, tagged views 1 to 10, and the two id-mapped layouts at 11 and
        // 12.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.tagImage = (android.widget.ImageView) bindings[8];
        // Each tagged view has its binding tag cleared once found; the id-mapped header and reply
        // layouts keep their tags.
        this.tagImage.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.replyLayout = (android.widget.LinearLayout) bindings[12];
        this.titleLayout = (android.widget.LinearLayout) bindings[7];
        this.titleLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[11];
        this.nameText = (android.widget.TextView) bindings[6];
        this.nameText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[10];
        this.contentText.setTag(null);
        this.rewardText = (android.widget.TextView) bindings[3];
        this.rewardText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[9];
        this.titleText.setTag(null);
        this.groupNameText = (android.widget.TextView) bindings[2];
        this.groupNameText.setTag(null);
        this.viewCountText = (android.widget.TextView) bindings[4];
        this.viewCountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the invalidate-all bit; executeBindings tests the mask 0x3, so either
                // this bit or the model bit causes a full rebind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 5 identifies the viewModel variable, the only one this layout accepts; any other
            // id returns false.
            if (5 == variableId) {
                setViewModel((PostHistoryItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(PostHistoryItemViewModel ViewModel) {
        // Moves the change listener from the previous model to the new one before storing it, so
        // changes in a replaced model no longer dirty this row.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed, then schedules a rebind rather
        // than binding at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a change arriving during binding
            // sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer postUpCount = null;
        com.braviro.bobo.protocol.group.PBGroup postGroup = null;
        java.lang.Integer postViewCount = null;
        java.lang.String postShowTitle = null;
        PostHistoryItemViewModel viewModel = mViewModel;
        java.lang.Boolean postIsTop = null;
        java.lang.Integer postRewardAmount = null;
        java.lang.String viewModelContentText = null;
        java.lang.String groupName = null;
        java.lang.String rewardAmountText = null;
        java.lang.String groupAvatar = null;
        java.lang.String upCountText = null;
        boolean showTitleVisible = false;
        java.lang.String viewModelNameText = null;
        boolean isTop = false;
        java.lang.String postViewCountText = null;

        // Every derived value starts null or false. A null model or a null post therefore leaves
        // name, content, title and group null, and the null counts go to NullSafe.toInt.
        if ((dirtyFlags & 0x3L) != 0) {
            com.braviro.bobo.protocol.post.PBPost viewModelPost = null;

            if (viewModel != null) {
                viewModelNameText = viewModel.getNameText();
                viewModelPost = viewModel.post;
                viewModelContentText = viewModel.getContentText();
            }

            if (viewModelPost != null) {
                postUpCount = viewModelPost.upCount;
                postGroup = viewModelPost.group;
                postViewCount = viewModelPost.viewCount;
                postShowTitle = viewModelPost.showTitle;
                postIsTop = viewModelPost.isTop;
                postRewardAmount = viewModelPost.rewardAmount;
            }

            // timeText later receives this formatted upCount, not a timestamp; view and reward
            // counts use the same short formatter.
            upCountText = FormatUtils.formatCountShort(NullSafe.toInt(postUpCount));
            postViewCountText = FormatUtils.formatCountShort(NullSafe.toInt(postViewCount));
            // The title row is visible only when showTitle passes StringUtils.isNotEmpty.
            showTitleVisible = StringUtils.isNotEmpty(new String[]{postShowTitle});
            // safeUnbox turns a null isTop into false, which hides the tag image.
            isTop = android.databinding.DynamicUtil.safeUnbox(postIsTop);
            rewardAmountText = FormatUtils.formatCountShort(NullSafe.toInt(postRewardAmount));

            // Group name and avatar stay null when the post has no group.
            if (postGroup != null) {
                groupName = postGroup.name;
                groupAvatar = postGroup.avatar;
            }
        }
        // Writes all views in one pass under the same 0x3 mask, so the values used are the ones
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tagImage.setVisibility(BindingAdapters.visibilityFromBoolean(isTop));
            // Avatar loading is handed to BindingAdapters.bindGroupAvatar together with the
            // possibly null avatar string.
            BindingAdapters.bindGroupAvatar(this.avatarImage, groupAvatar);
            this.titleLayout.setVisibility(BindingAdapters.visibilityFromBoolean(showTitleVisible));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelNameText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, upCountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelContentText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardText, rewardAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, postShowTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.groupNameText, groupName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.viewCountText, postViewCountText);
        }
    }

    public static PostHistoryItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; a mismatch throws a RuntimeException
        // naming the tag found.
        if (!"layout/post_history_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PostHistoryItemBinding(bindingComponent, view);
    }
}
