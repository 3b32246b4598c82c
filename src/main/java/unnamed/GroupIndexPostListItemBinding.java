/*
 * Data-binding class for one post row: setViewModel registers the model in observable slot 0 and
 * marks everything dirty, onFieldChange marks only the reward text dirty, and executeBindings
 * reads and clears the flags under the lock, then writes the views from the model.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qiniu.R;

/**
 * Binds one post of a group's post list to a PostStatsViewModel (variable 5): the author's avatar and name, the
 * title, the reward text and the view and praise counts. Field 15 (the reward text) rebinds on its own.
 */
public class GroupIndexPostListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.post_avatar, 1);
        sViewsWithIds.put(R.id.post_user_name, 2);
        sViewsWithIds.put(R.id.post_title, 3);
        sViewsWithIds.put(R.id.post_reward, 4);
        sViewsWithIds.put(R.id.post_counts, 5);
    }

    public final View itemView;
    private final ImageView avatarView;
    private final TextView nameView;
    private final TextView titleView;
    private final TextView rewardView;
    private final TextView countsView;
    private PostStatsViewModel viewModel;
    /**
     * Bit 0x2 means rewrite every view and bit 0x1 means only the reward text changed; all bits
     * start set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public GroupIndexPostListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves one observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds);
        this.itemView = (View) bindings[0];
        this.itemView.setTag(null);
        this.avatarView = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.rewardView = (TextView) bindings[4];
        this.countsView = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == ItemDelegate.ITEM_VARIABLE) {
            setViewModel((PostStatsViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PostStatsViewModel viewModel) {
        // Moves the property-change observer from the old model to this one; passing null only
        // unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change for the whole model (BR._all) also sets only 0x1, so it refreshes the reward
        // text but not the name, title, avatar or counts; setViewModel sets 0x2 and redraws those.
        if (localFieldId == 0 && (fieldId == BR._all || fieldId == 15)) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a flag set while the views
            // below are written is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PostStatsViewModel model = viewModel;
        // With a null model the views keep whatever they last showed, and the flags are already
        // cleared.
        if (model == null || dirtyFlags == 0) {
            return;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            BindingAdapters.bindImage(avatarView, model.getAvatarUrl());
            TextViewBindingAdapter.setText(nameView, model.getUserName());
            titleView.setText(model.getTitleText());
            // Example: viewCount 120 and upCount 8 produce the text 120阅读 · 8赞.
            TextViewBindingAdapter.setText(countsView, model.getViewCount() + "阅读 · " + model.getUpCount() + "赞");
        }
        // Runs on either flag, so a field-15 change (flags 0x1) updates only this view.
        TextViewBindingAdapter.setText(rewardView, model.getRewardText());
    }

    public static GroupIndexPostListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards the constructor's casts against a view from another layout.
        if (!"layout/group_index_post_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupIndexPostListItemBinding(bindingComponent, view);
    }
}
