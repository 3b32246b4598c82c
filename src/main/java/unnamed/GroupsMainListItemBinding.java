/*
 * Binds one list row of the groups screen to a PostViewModel. The constructor pulls the row's
 * views out of the inflated layout. setViewModel or a property change on the model sets bits in
 * dirtyFlags and requests a rebind. executeBindings then reads the model's getters and writes
 * texts, an image, a colour and visibility into the views. Bit 0x1 means the model was replaced or
 * all its properties changed, 0x2 means property 18 changed, and 0x4 means a full refresh;
 * together they decide which views a pass touches. Each update of the dirtyFlags field inside the
 * methods happens while synchronized on the binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupsMainListItemBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null here and views are located only through
     * binding tags and the id map.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
    }

    /**
     * Maps view ids to slot indexes in the array mapBindings returns, for views located by id
     * rather than by a binding tag.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The slots the constructor reads them from: badge 15, emptyPanel 16.
        viewIdMap.put(R.id.badge, 15);
        viewIdMap.put(R.id.empty_panel, 16);
    }

    public final CircleImageView avatar;
    public final ImageView badge;
    public final RelativeLayout container;
    public final LinearLayout detailPanel;
    public final LinearLayout emptyPanel;
    public final LinearLayout ownerPanel;
    public final LinearLayout tagPanel;
    public final TextView tagView;
    public final TextView timeView;
    private final TextView nameView;
    private final ImageView arrowView;
    private final ImageView lockView;
    private final TextView statusView;
    private final TextView memberCountView;
    public final TextView noticeView;
    public final TextView lastMessageView;
    private final TextView subtitleView;
    /**
     * The bound model; it may be null, in which case executeBindings writes default values into
     * every bound view.
     */
    private PostViewModel viewModel;
    /**
     * Pending-update bit set; it starts at all ones, but the constructor's call to invalidateAll
     * replaces it with 0x4.
     */
    private long dirtyFlags = -1L;
    /**
     * Called by bind after the root tag check; the 1 passed to super is the count of observed
     * local fields, here only the view model in slot 0.
     */
    public GroupsMainListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills 17 slots; slot 0 is the root view.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, INCLUDES, viewIdMap);
        this.avatar = (CircleImageView) bindings[7];
        // Clears the binding tag mapBindings used to find this view, so the tag is free again;
        // badge and emptyPanel are found by id and keep theirs.
        this.avatar.setTag(null);
        this.badge = (ImageView) bindings[15];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.detailPanel = (LinearLayout) bindings[6];
        this.detailPanel.setTag(null);
        this.ownerPanel = (LinearLayout) bindings[4];
        this.ownerPanel.setTag(null);
        this.emptyPanel = (LinearLayout) bindings[16];
        this.tagPanel = (LinearLayout) bindings[1];
        this.tagPanel.setTag(null);
        this.nameView = (TextView) bindings[10];
        this.nameView.setTag(null);
        this.subtitleView = (TextView) bindings[11];
        this.subtitleView.setTag(null);
        this.arrowView = (ImageView) bindings[14];
        this.arrowView.setTag(null);
        this.lockView = (ImageView) bindings[2];
        this.lockView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.memberCountView = (TextView) bindings[9];
        this.memberCountView.setTag(null);
        this.noticeView = (TextView) bindings[12];
        this.noticeView.setTag(null);
        this.lastMessageView = (TextView) bindings[5];
        this.lastMessageView.setTag(null);
        this.tagView = (TextView) bindings[13];
        this.tagView.setTag(null);
        this.timeView = (TextView) bindings[8];
        this.timeView.setTag(null);
        setRootTag(root);
        // Queues the first full pass, so the views show defaults before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: 0x4 alone passes both the 0x5 and 0x7 tests in
            // executeBindings, so every bound view is rewritten.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still waiting for executeBindings to consume it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 5 is known; any other id returns false so the caller learns the layout
        // has no such variable, and an object of the wrong type for id 5 fails the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setViewModel((PostViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PostViewModel viewModel) {
        // Moves the property-change listener in observed slot 0 from the old model to the new one,
        // so later changes on it arrive through onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x1 makes the next pass rewrite every model-driven view, including the arrow.
            dirtyFlags |= 0x1L;
        }
        // Tells this binding's own observers that variable 5 changed, before the rebind is queued.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, registered by setViewModel.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((PostViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(PostViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // A notification for all properties is handled like a new model.
            case BR._all:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // Property 18 sets only 0x2, which passes the 0x7 test but not the 0x5 one, so the
            // next pass updates just arrowView's visibility and skips the texts, image and panels.
            case 18:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
        }
        // Other property ids return false and leave the flags unchanged, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelName = null;
        String viewModelNotice = null;
        String viewModelAvatar = null;
        String viewModelMemberCount = null;
        String viewModelLastMessageDesc = null;
        String viewModelStatus = null;
        boolean viewModelTagVisible = false;
        String viewModelTagText = null;
        boolean viewModelDetailVisible = false;
        String viewModelSubtitle = null;
        String viewModelTime = null;
        boolean viewModelLocked = false;
        boolean viewModelOwnerVisible = false;
        int viewModelStatusColor = 0;
        int viewModelBadgeVisible = 0;
        // Takes the pending bits and clears them in one locked step; a change flagged after this
        // point sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PostViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x7L) != 0) {
            // Getters are read only when the model was replaced or a full refresh is pending; with
            // a null model every local keeps its default, so texts become null, booleans false and
            // the colour 0.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getUserName();
                    viewModelNotice = viewModel.getMessageCount();
                    viewModelAvatar = viewModel.getAvatarUrl();
                    viewModelMemberCount = viewModel.getQuizCoinCount();
                    viewModelLastMessageDesc = viewModel.getConfigTitle();
                    viewModelStatus = viewModel.getTitle();
                    viewModelTagVisible = viewModel.isJoined();
                    viewModelTagText = viewModel.getRewardCount();
                    viewModelSubtitle = viewModel.getPublishText();
                    viewModelTime = viewModel.getGroupName();
                    viewModelLocked = viewModel.isShowIcon();
                    viewModelOwnerVisible = viewModel.isFromConfig();
                    viewModelStatusColor = viewModel.getViewLabel();
                }
                // detailPanel and ownerPanel follow the same value in opposite senses; with a null
                // model ownerVisible stays false, so detailPanel gets the visible value.
                viewModelDetailVisible = !viewModelOwnerVisible;
            }
            // isPromotion is read on every pass that reaches here, including one caused by
            // property 18 alone.
            boolean viewModelAuditGone = false;
            if (viewModel != null) {
                viewModelAuditGone = viewModel.isPromotion();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelAuditGone) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Raw View visibility constants: 0 is VISIBLE and 8 is GONE, so a promotion shows the
            // arrow and anything else, a null model included, hides it.
            viewModelBadgeVisible = viewModelAuditGone ? 0 : 8;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindImage(this.avatar, viewModelAvatar);
            this.detailPanel.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelDetailVisible));
            this.ownerPanel.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelOwnerVisible));
            this.tagPanel.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelTagVisible));
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            this.lockView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelLocked));
            TextViewBindingAdapter.setText(this.statusView, viewModelStatus);
            // The int goes straight to setTextColor as an ARGB colour; the default 0 has zero
            // alpha and so is fully transparent.
            this.statusView.setTextColor(viewModelStatusColor);
            TextViewBindingAdapter.setText(this.memberCountView, viewModelMemberCount);
            TextViewBindingAdapter.setText(this.noticeView, viewModelNotice);
            TextViewBindingAdapter.setText(this.lastMessageView, viewModelLastMessageDesc);
            TextViewBindingAdapter.setText(this.tagView, viewModelTagText);
            TextViewBindingAdapter.setText(this.timeView, viewModelTime);
        }
        // Example: dirtyFlags 0x2 fails the 0x5 test above but passes this one, so only the arrow
        // changes.
        if ((dirtyFlags & 0x7L) != 0) {
            this.arrowView.setVisibility(viewModelBadgeVisible);
        }
    }

    public static GroupsMainListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, null included, throws
        // before any view is read.
        if (!"layout/groups_main_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupsMainListItemBinding(bindingComponent, view);
    }
}
