/*
 * Binds the group settings screen to a GroupInfoViewModel. The constructor locates 28 views;
 * setViewModel or a change of all the model's properties sets bit 0x1, invalidateAll sets bit 0x2,
 * and executeBindings copies the model's texts, check states and visibility flags into the views
 * whenever either bit is pending. Single-property notifications are ignored, so a model change
 * shows only after a notification for all properties or a new setViewModel call. Several views
 * share one source value: isJoined drives five views' visibility, two of them inverted,
 * isAssistant drives two, and isSilenced drives both check boxes in opposite senses.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupsSettingsOwnerActivityBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    static {
        INCLUDES = null;
    }

    /**
     * Slots 20 through 27 are found by id; every slot below 20 is found through a binding tag that
     * the constructor then clears.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.about_panel, 20);
        viewIdMap.put(R.id.qq_group_hint, 21);
        viewIdMap.put(R.id.service_label, 22);
        viewIdMap.put(R.id.container, 23);
        viewIdMap.put(R.id.service_row, 24);
        viewIdMap.put(R.id.service_icon, 25);
        viewIdMap.put(R.id.clear_panel, 26);
        viewIdMap.put(R.id.exit_consult, 27);
    }

    public final TextView titleView;
    public final TextView infoView;
    public final TextView descView;
    public final TextView extraView;
    public final TextView ownerView;
    public final TextView nameView;
    public final TextView inviteView;
    public final TextView idView;
    public final TextView hintView;
    public final TextView versionView;
    public final TextView labelView;
    public final TextView subtitleView;
    public final TextView captionView;
    public final RelativeLayout container;
    public final CircleImageView avatar;
    public final ImageView qrView;
    public final LinearLayout ownerPanel;
    public final LinearLayout sharePanel;
    public final LinearLayout exitPanel;
    private final LinearLayout mainPanel;
    private final LinearLayout aboutPanel;
    private final RelativeLayout ownerRow;
    private final RelativeLayout clearRow;
    private final LinearLayout notifyRow;
    public final Button actionButton;
    public final CheckBox muteCheck;
    public final CheckBox pushCheck;
    public final SwitchButton toggle;
    /**
     * The bound model; null is allowed and makes executeBindings write defaults.
     */
    private GroupInfoViewModel viewModel;
    /**
     * Bit 0x1 marks a model change and 0x2 a full refresh; the -1 start value is overwritten by
     * the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    public GroupsSettingsOwnerActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the view model in slot 0.
        super(bindingComponent, root, 1);
        // Fills 28 slots from the inflated tree; slot 0 is the root mainPanel.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 28, INCLUDES, viewIdMap);
        this.titleView = (TextView) bindings[15];
        this.titleView.setTag(null);
        // Id-mapped views such as this one keep their tags; only tag-located views have theirs
        // cleared.
        this.container = (RelativeLayout) bindings[23];
        this.actionButton = (Button) bindings[19];
        this.actionButton.setTag(null);
        this.infoView = (TextView) bindings[18];
        this.infoView.setTag(null);
        this.descView = (TextView) bindings[16];
        this.descView.setTag(null);
        this.extraView = (TextView) bindings[27];
        this.ownerView = (TextView) bindings[11];
        this.ownerView.setTag(null);
        this.nameView = (TextView) bindings[12];
        this.nameView.setTag(null);
        this.muteCheck = (CheckBox) bindings[13];
        this.muteCheck.setTag(null);
        this.pushCheck = (CheckBox) bindings[9];
        this.pushCheck.setTag(null);
        this.inviteView = (TextView) bindings[3];
        this.inviteView.setTag(null);
        this.idView = (TextView) bindings[2];
        this.idView.setTag(null);
        this.avatar = (CircleImageView) bindings[20];
        this.qrView = (ImageView) bindings[24];
        this.ownerPanel = (LinearLayout) bindings[8];
        this.ownerPanel.setTag(null);
        this.sharePanel = (LinearLayout) bindings[25];
        this.exitPanel = (LinearLayout) bindings[26];
        this.mainPanel = (LinearLayout) bindings[0];
        this.mainPanel.setTag(null);
        this.aboutPanel = (LinearLayout) bindings[1];
        this.aboutPanel.setTag(null);
        this.ownerRow = (RelativeLayout) bindings[10];
        this.ownerRow.setTag(null);
        this.clearRow = (RelativeLayout) bindings[4];
        this.clearRow.setTag(null);
        this.notifyRow = (LinearLayout) bindings[6];
        this.notifyRow.setTag(null);
        this.toggle = (SwitchButton) bindings[14];
        this.toggle.setTag(null);
        this.hintView = (TextView) bindings[21];
        this.versionView = (TextView) bindings[17];
        this.versionView.setTag(null);
        this.labelView = (TextView) bindings[22];
        this.subtitleView = (TextView) bindings[7];
        this.subtitleView.setTag(null);
        this.captionView = (TextView) bindings[5];
        this.captionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test in executeBindings, so the next pass rewrites every
            // bound view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 5 is the only one this layout accepts; other ids return false.
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setViewModel((GroupInfoViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(GroupInfoViewModel viewModel) {
        // Re-points observed slot 0 to the new model so its notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Returns the model last passed to setViewModel, or null before any was set.
     */
    public GroupInfoViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((GroupInfoViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelChanged(GroupInfoViewModel viewModel, int fieldId) {
        // Only BR._all is handled: a notification for one property returns false and sets no bit,
        // so views bound to it keep their old values until the next full notification or rebind.
        switch (fieldId) {
            case BR._all:
                {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelCaption = null;
        String viewModelSubtitle = null;
        boolean viewModelAssistant = false;
        boolean viewModelToggleChecked = false;
        boolean viewModelSilence = false;
        String viewModelInvite = null;
        String viewModelDesc = null;
        boolean viewModelActionVisible = false;
        String viewModelTitle = null;
        String viewModelName = null;
        String viewModelId = null;
        boolean viewModelPushChecked = false;
        String viewModelOwnerName = null;
        boolean viewModelTitleVisible = false;
        // Copies and clears the pending bits under the lock, so a bit set during the view updates
        // below schedules a new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GroupInfoViewModel viewModel = this.viewModel;
        // With a null model every local keeps its default: null texts and false booleans.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelCaption = viewModel.getRemainDaysText();
                viewModelSubtitle = viewModel.getMemberCountText();
                viewModelAssistant = viewModel.isAssistant();
                viewModelToggleChecked = viewModel.isNewMessageNotice();
                viewModelSilence = viewModel.isSilenced();
                viewModelInvite = viewModel.getDesc();
                viewModelDesc = viewModel.getRewardOption();
                viewModelTitle = viewModel.getFollowOption();
                viewModelName = viewModel.getSilenceDurationText();
                viewModelId = viewModel.getName();
                viewModelOwnerName = viewModel.getSilenceStartText();
                viewModelTitleVisible = viewModel.isJoined();
            }
            // The mute and push check boxes always show opposite states; with a null model silence
            // is false, so pushCheck ends up checked.
            viewModelPushChecked = !viewModelSilence;
            // Example: a joined group (isJoined true) shows titleView, descView and versionView
            // and hides actionButton and infoView; not joined gives the reverse, as does a null
            // model.
            viewModelActionVisible = !viewModelTitleVisible;
        }
        // Same mask as the read above, so views are written exactly when the values were just
        // read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            this.titleView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelTitleVisible));
            this.actionButton.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelActionVisible));
            this.infoView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelActionVisible));
            TextViewBindingAdapter.setText(this.descView, viewModelDesc);
            this.descView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelTitleVisible));
            TextViewBindingAdapter.setText(this.ownerView, viewModelOwnerName);
            TextViewBindingAdapter.setText(this.nameView, viewModelName);
            CompoundButtonBindingAdapter.setChecked(this.muteCheck, viewModelSilence);
            CompoundButtonBindingAdapter.setChecked(this.pushCheck, viewModelPushChecked);
            TextViewBindingAdapter.setText(this.inviteView, viewModelInvite);
            TextViewBindingAdapter.setText(this.idView, viewModelId);
            // ownerPanel and ownerRow both follow isAssistant.
            this.ownerPanel.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelAssistant));
            this.ownerRow.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelAssistant));
            // toggle is a SwitchButton passed to the CompoundButton adapter, so it is handled as a
            // CompoundButton.
            CompoundButtonBindingAdapter.setChecked(this.toggle, viewModelToggleChecked);
            this.versionView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelTitleVisible));
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
            TextViewBindingAdapter.setText(this.captionView, viewModelCaption);
        }
    }

    public static GroupsSettingsOwnerActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for any other layout, or untagged, throws a RuntimeException naming the
        // tag found.
        if (!"layout/groups_settings_owner_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupsSettingsOwnerActivityBinding(bindingComponent, view);
    }
}
