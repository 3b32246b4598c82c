package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.qiniu.R;

/**
 * Binding of group_index_post_list_item: one post (PostStatsViewModel, variable 5): title, author, counts.
 */
public class GroupIndexPostListItemBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.post_item_layout, 1);
        sViewsWithIds.put(R.id.post_title_text, 2);
        sViewsWithIds.put(R.id.post_user_text, 3);
        sViewsWithIds.put(R.id.post_count_text, 4);
    }

    public final View itemView;
    public final TextView titleText;
    public final TextView userText;
    public final TextView countText;
    private PostStatsViewModel model;
    private long dirtyFlags = -1;

    public GroupIndexPostListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.itemView = (View) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.userText = (TextView) bindings[3];
        this.countText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static GroupIndexPostListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/group_index_post_list_item_0".equals(view.getTag())) {
            return new GroupIndexPostListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setModel(PostStatsViewModel model) {
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 5) {
            setModel((PostStatsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostStatsViewModel model = this.model;
        if ((dirtyFlags & 0x3) != 0 && model != null) {
            titleText.setText(model.getTitleText());
            userText.setText(model.getUserName());
            countText.setText(ViewUtils.getString(R.string.group_post_counts, model.getViewCount(), model.getUpCount(), model.getRewardAmount()));
        }
    }
}
