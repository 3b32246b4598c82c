/*
 * Binds a PersonCenterHeaderViewModel to the person center header: avatar, name, follow text and
 * count, several rank and form texts, and the visibility of some views. setVariable or
 * setViewModel stores the model, registers it as observed field 0 and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the bits. When either bit is
 * set, it reads every getter once and pushes the values to the views through BindingAdapters and
 * TextViewBindingAdapter. A null model or user leaves texts and avatar null and booleans false.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.user.PBWinUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonCenterHeaderBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, all thirteen views, slots 0 to 12, are found by their layout binding tags,
     * which is why each one's tag is cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final CircleImageView avatarView;
    public final LinearLayout bottomLayout;
    private final LinearLayout rootLayout;
    private final RelativeLayout headerLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView scoreView;
    public final TextView recordView;
    public final TextView nameView;
    public final TextView statusView;
    public final TextView moneyView;
    public final TextView rankView;
    public final TextView extraView;
    /**
     * Read by executeBindings; may be null, in which case every value binds as null or false.
     */
    private PersonCenterHeaderViewModel viewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidate; the initial -1
     * covers both.
     */
    private long mDirtyFlags = -1L;

    public PersonCenterHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, used by updateRegistration(0, ...) for the view
        // model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.avatarView = (CircleImageView) bindings[2];
        this.avatarView.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[8];
        this.bottomLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.titleView = (TextView) bindings[10];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[9];
        this.subtitleView.setTag(null);
        this.scoreView = (TextView) bindings[7];
        this.scoreView.setTag(null);
        this.recordView = (TextView) bindings[5];
        this.recordView.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.statusView = (TextView) bindings[12];
        this.statusView.setTag(null);
        this.moneyView = (TextView) bindings[6];
        this.moneyView.setTag(null);
        this.rankView = (TextView) bindings[4];
        this.rankView.setTag(null);
        this.extraView = (TextView) bindings[11];
        this.extraView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses its own bit, so it never collides with the view model bit. executeBindings
            // tests both with 0x3: for example, 0x2 & 0x3 = 0x2, so a bare invalidate still
            // rebinds every view.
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
        // Only variable id 5 is accepted. A value of another type under that id fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 5:
                setViewModel((PersonCenterHeaderViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(PersonCenterHeaderViewModel viewModel) {
        // Moves the slot-0 observation to the new model, so change notifications from an earlier
        // model stop marking this binding dirty. Passing null clears the slot.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 5 changed, then schedules the rebind
        // rather than running it now.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public PersonCenterHeaderViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelFieldChange((PersonCenterHeaderViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onViewModelFieldChange(PersonCenterHeaderViewModel viewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole model as changed. Notifications for any other property id
            // return false and do not refresh the header.
            case 0: {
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
            // Snapshot and clear under the lock, so a change arriving while the views update sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PersonCenterHeaderViewModel viewModel = this.viewModel;
        String viewModelAvatar = null;
        boolean viewModelSubtitleEnabled = false;
        String viewModelTitle = null;
        Spanned viewModelShowWinRate = null;
        String viewModelAwardDesc = null;
        String viewModelTitleText = null;
        String viewModelUserName = null;
        Spanned viewModelShowRecentStatus = null;
        boolean viewModelIsMine = false;
        PBWinUser viewModelUser = null;
        boolean viewModelIsOneself = false;
        boolean viewModelExtraVisibile = false;
        Spanned viewModelShowRank = null;
        Spanned viewModelShowWinMoney = null;

        // Both bits lead to the same full read; nothing narrows the work to single views.
        if ((dirtyFlags & 0x3L) != 0) {


            // Each getter is called once per pass. If the model is null, all these locals keep
            // their null or false defaults.
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.user;
                // read viewModel.getMonthRankText()
                viewModelShowWinRate = viewModel.getMonthRankText();
                // read viewModel.isCurrentUser()
                viewModelIsMine = viewModel.isCurrentUser();
                // read viewModel.getRemindText()
                viewModelAwardDesc = viewModel.getRemindText();
                // read viewModel.isFollowed()
                viewModelIsOneself = viewModel.isFollowed();
                // read viewModel.getFollowText()
                viewModelTitleText = viewModel.getFollowText();
                // read viewModel.getFollowCountText()
                viewModelTitle = viewModel.getFollowCountText();
                // read viewModel.getWeekRankText()
                viewModelShowRank = viewModel.getWeekRankText();
                // read viewModel.getRecentForm()
                viewModelShowRecentStatus = viewModel.getRecentForm();
                // read viewModel.getOverallRankText()
                viewModelShowWinMoney = viewModel.getOverallRankText();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // read viewModel.isFollowed() ? false : true
                viewModelSubtitleEnabled = !viewModelIsOneself;
            }


            // A null user leaves avatar and name null even when the model exists.
            if (viewModelUser != null) {
                // read viewModel.user.avatar
                viewModelAvatar = viewModelUser.avatar;
                // read viewModel.user.userName
                viewModelUserName = viewModelUser.userName;
            }

            // read !viewModel.isCurrentUser()
            viewModelExtraVisibile = !viewModelIsMine;
        }
        // Every value is pushed, nulls included, so text from an earlier model is replaced even
        // when the new value is null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.bindAvatar(this.avatarView, viewModelAvatar);
            // bottomLayout and extraView share one flag, the negation of isCurrentUser, while
            // scoreView below takes isCurrentUser itself, so the two groups always receive
            // opposite flags.
            this.bottomLayout.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelExtraVisibile));
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
            // The subtitle is enabled only when isFollowed returns false.
            this.subtitleView.setEnabled(viewModelSubtitleEnabled);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelTitleText);
            this.scoreView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelIsMine));
            // recordView gets getMonthRankText, moneyView gets getOverallRankText and rankView
            // gets getWeekRankText, as assigned in the reads above.
            TextViewBindingAdapter.setText(this.recordView, viewModelShowWinRate);
            TextViewBindingAdapter.setText(this.nameView, viewModelUserName);
            TextViewBindingAdapter.setText(this.statusView, viewModelShowRecentStatus);
            TextViewBindingAdapter.setText(this.moneyView, viewModelShowWinMoney);
            TextViewBindingAdapter.setText(this.rankView, viewModelShowRank);
            this.extraView.setVisibility(BindingAdapters.visibilityFromBoolean(viewModelExtraVisibile));
            TextViewBindingAdapter.setText(this.extraView, viewModelAwardDesc);
        }
    }

    public static PersonCenterHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag isn't this layout's tag by throwing before construction.
        if (!"layout/king_pan_person_center_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonCenterHeaderBinding(bindingComponent, view);
    }

}
