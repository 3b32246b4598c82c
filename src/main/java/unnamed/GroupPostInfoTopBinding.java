/*
 * Renders a post header card from a PostItemViewModel: group avatar and name, poster name and role
 * badge, dates, content and title spans, up to three images, a paid-gift badge, counts and a
 * relation text. setPostInfo stores and observes the model. Notices for four specific field ids
 * each set their own dirty bit, while a replaced model or invalidateAll sets bits that redo
 * everything. executeBindings snapshots the flags, recomputes only the values whose mask matches,
 * and derives extra branch bits for the owner and member checks. It then pushes values into the
 * views, grouped by the same masks.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBUserGroupRelation;
import com.braviro.bobo.protocol.post.PBPost;

import de.hdodenhof.circleimageview.CircleImageView;

public class GroupPostInfoTopBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // These four views are found by id and placed in slots 20 to 23, above the slots 0 to 19
        // located through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 20);
        sViewsWithIds.put(R.id.header_group_date_text, 21);
        sViewsWithIds.put(R.id.content_layout, 22);
        sViewsWithIds.put(R.id.extra_text, 23);
    }

    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    private final TextView titleText;
    public final CircleImageView avatarImage;
    public final LinearLayout badgeLayout;
    public final RelativeLayout headerLayout;
    private final LinearLayout countLayout;
    private final TextView timeText;
    private final TextView countText;
    private final TextView subtitleText;
    private final TextView nameText;
    private final TextView detailText;
    private final TextView tagText;
    public final LinearLayout contentLayout;
    private final LinearLayout actionLayout;
    public final TextView relationText;
    public final TextView infoText;
    public final TextView statusText;
    public final LinearLayout rootLayout;
    public final TextView actionButton;
    public final TextView extraText;
    public final TextView descriptionText;
    public final TextView footerText;
    /**
     * May be null. Every derived value then falls back to null, false or "0".
     */
    private PostItemViewModel mPostInfo;
    /**
     * Bit 0x1 means model replaced, bits 0x2, 0x4, 0x8 and 0x10 each mark one observed field, and
     * bit 0x20 comes from invalidateAll. Bits from 0x40 up are only ever set on the local copy
     * inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public GroupPostInfoTopBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, which holds the model.
        super(bindingComponent, root, 1);
        // Returns 24 slots. Tagged views have their tags cleared below, while id-mapped views keep
        // their own tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludedLayouts, sViewsWithIds);
        this.firstImage = (ImageView) bindings[10];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[11];
        this.secondImage.setTag(null);
        this.thirdImage = (ImageView) bindings[12];
        this.thirdImage.setTag(null);
        this.avatarImage = (CircleImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.badgeLayout = (LinearLayout) bindings[13];
        this.badgeLayout.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[20];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[23];
        this.titleText = (TextView) bindings[14];
        this.titleText.setTag(null);
        this.countLayout = (LinearLayout) bindings[15];
        this.countLayout.setTag(null);
        this.timeText = (TextView) bindings[17];
        this.timeText.setTag(null);
        this.countText = (TextView) bindings[18];
        this.countText.setTag(null);
        this.subtitleText = (TextView) bindings[19];
        this.subtitleText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.detailText = (TextView) bindings[5];
        this.detailText.setTag(null);
        this.tagText = (TextView) bindings[8];
        this.tagText.setTag(null);
        this.actionLayout = (LinearLayout) bindings[9];
        this.actionLayout.setTag(null);
        this.relationText = (TextView) bindings[6];
        this.relationText.setTag(null);
        this.infoText = (TextView) bindings[2];
        this.infoText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        this.actionButton = (TextView) bindings[16];
        this.actionButton.setTag(null);
        this.extraText = (TextView) bindings[22];
        this.descriptionText = (TextView) bindings[7];
        this.descriptionText.setTag(null);
        this.footerText = (TextView) bindings[21];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x20 is inside every mask tested in executeBindings, so a full invalidation
            // refreshes every view.
            mDirtyFlags = 0x20L;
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
        // Variable id 5 is the only one handled. Other ids return false.
        switch (variableId) {
            case 5:
                setPostInfo((PostItemViewModel) variable);
                return true;
        }
        return false;
    }

    public void setPostInfo(PostItemViewModel PostInfo) {
        // Keeps slot 0 pointed at the current model so that its property notices reach
        // onPostInfoChanged.
        updateRegistration(0, PostInfo);
        this.mPostInfo = PostInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 5 changed.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPostInfoChanged((PostItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps an observed field id to its dirty bit: 17 to 0x2 (title text), 23 to 0x4 (view-priority
     * visibility), 28 to 0x8 (up count), and 19 to 0x10 (reward amount). Unknown ids return false,
     * so no rebind is requested.
     */
    private boolean onPostInfoChanged(PostItemViewModel object, int fieldId) {
        switch (fieldId) {
            // A whole-object notice is treated the same as a new model, which reruns every value
            // on the 0x21 path.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 28: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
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
            // Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder postInfoTitleText = null;
        PostItemViewModel postInfo = mPostInfo;
        String postInfoImageUrl1;
        boolean postInfoImageUrl3NotEmpty;
        String postInfoGroupAvatar;
        PBPost postInfoPost;
        Drawable postInfoRoleIcon;
        int postInfoHasViewPriorityVisibility;
        String postInfoModifyDateText;
        String postInfoImageUrl2;
        String postInfoImageUrl3;
        boolean postInfoImageUrl2NotEmpty;
        String postInfoRewardAmountText;
        String postInfoDateText;
        String postInfoGroupName;
        int postInfoHasPaidGiftVisibility;
        boolean postInfoHasImages;
        SpannableStringBuilder postInfoContentText;
        Spannable postInfoViewPaidSpan;
        String postInfoRoleText;
        String postInfoUserName;
        boolean postInfoNotNull;
        boolean postInfoPostNotUp;
        boolean postInfoImageUrl1NotEmpty;
        String postInfoUpCountText;

        // Mask 0x3f matches any model or field bit or invalidateAll. If none is set, the final
        // else gives every value its default and no view setter below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Mask 0x21 (new model or invalidateAll) recomputes every value not tied to one
            // observed field. For example, a notice for field 28 alone gives flags 0x8, which
            // skips this block and only refreshes the up count.
            if ((dirtyFlags & 0x21L) != 0) {
                boolean postInfoHasPaidGift;
                if (postInfo != null) {
                    postInfoViewPaidSpan = postInfo.getViewPaidSpan();
                    postInfoPost = postInfo.getPost();
                    postInfoRoleText = postInfo.getRoleText();
                    postInfoHasPaidGift = postInfo.hasPaidGift;
                    postInfoUserName = postInfo.getUserName();
                    postInfoGroupAvatar = postInfo.getGroupAvatar();
                    postInfoRoleIcon = postInfo.getRoleIcon();
                    postInfoImageUrl3 = postInfo.getImageUrl3();
                    postInfoDateText = postInfo.getDateText();
                    postInfoGroupName = postInfo.getGroupName();
                    postInfoImageUrl2 = postInfo.getImageUrl2();
                    postInfoHasImages = postInfo.hasImages();
                    postInfoContentText = postInfo.getContentText();
                    postInfoModifyDateText = postInfo.getModifyDateText();
                    postInfoImageUrl1 = postInfo.getImageUrl1();
                } else {
                    postInfoModifyDateText = null;
                    postInfoDateText = null;
                    postInfoImageUrl3 = null;
                    postInfoRoleIcon = null;
                    postInfoHasPaidGift = false;
                    postInfoGroupName = null;
                    postInfoViewPaidSpan = null;
                    postInfoImageUrl2 = null;
                    postInfoPost = null;
                    postInfoRoleText = null;
                    postInfoHasImages = false;
                    postInfoContentText = null;
                    postInfoUserName = null;
                    postInfoGroupAvatar = null;
                    postInfoImageUrl1 = null;
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    if (postInfoHasPaidGift) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
                postInfoNotNull = postInfo != null;
                // Bit 0x200 (model present) gates the owner check further down, and bit 0x100
                // marks the null case.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (postInfoNotNull) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // A missing post or null alreadyUp stays null here. Unboxing it in the next steps
                // gives false, so the up button ends up enabled.
                Boolean postInfoPostAlreadyUp = postInfoPost != null ? postInfoPost.alreadyUp : null;
                postInfoHasPaidGiftVisibility = postInfoHasPaidGift ? View.VISIBLE : View.GONE;
                // Each image view's visibility follows whether its own URL is non-empty, so a post
                // with two URLs shows two images.
                postInfoImageUrl3NotEmpty = StringUtils.isNotEmpty(new String[]{postInfoImageUrl3});
                postInfoImageUrl2NotEmpty = StringUtils.isNotEmpty(new String[]{postInfoImageUrl2});
                postInfoImageUrl1NotEmpty = StringUtils.isNotEmpty(new String[]{postInfoImageUrl1});
                // read !safe_unbox(postInfo.post.alreadyUp)
                postInfoPostNotUp = DynamicUtil.safeUnbox(Boolean.valueOf(!DynamicUtil.safeUnbox(postInfoPostAlreadyUp)));
            } else {
                // These defaults apply to passes without 0x21. The views that use them are also
                // set only under 0x21, so these values are never pushed.
                postInfoViewPaidSpan = null;
                postInfoPost = null;
                postInfoRoleText = null;
                postInfoUserName = null;
                postInfoGroupAvatar = null;
                postInfoNotNull = false;
                postInfoRoleIcon = null;
                postInfoPostNotUp = false;
                postInfoImageUrl3 = null;
                postInfoImageUrl2NotEmpty = false;
                postInfoImageUrl1NotEmpty = false;
                postInfoDateText = null;
                postInfoGroupName = null;
                postInfoImageUrl2 = null;
                postInfoHasPaidGiftVisibility = 0;
                postInfoHasImages = false;
                postInfoImageUrl3NotEmpty = false;
                postInfoContentText = null;
                postInfoModifyDateText = null;
                postInfoImageUrl1 = null;
            }
            // Field 17 alone (bit 0x2) also refreshes the title text, without touching anything
            // else.
            if ((dirtyFlags & 0x23L) != 0 && postInfo != null) {
                // read postInfo.titleText
                postInfoTitleText = postInfo.getTitleText();
            }
            // With no model the up count text reads "0". Field 28 (bit 0x8) refreshes it alone.
            if ((dirtyFlags & 0x29L) != 0) {
                // read String.valueOf(postInfo.upCount)
                postInfoUpCountText = String.valueOf(postInfo != null ? postInfo.getUpCount() : 0);
            } else {
                postInfoUpCountText = null;
            }
            // Field 23 (bit 0x4) re-reads the view-priority flag. Bits 0x40 and 0x80 record which
            // branch was taken.
            if ((dirtyFlags & 0x25L) != 0) {
                boolean postInfoHasViewPriority;
                if (postInfo != null) {
                    postInfoHasViewPriority = postInfo.getHasViewPriority();
                } else {
                    postInfoHasViewPriority = false;
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (postInfoHasViewPriority) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                postInfoHasViewPriorityVisibility = postInfoHasViewPriority ? View.VISIBLE : View.GONE;
            } else {
                postInfoHasViewPriorityVisibility = 0;
            }
            // Field 19 (bit 0x10) refreshes the reward amount. Without a model the text is "0".
            if ((dirtyFlags & 0x31L) != 0) {
                // read String.valueOf(postInfo.rewardAmount)
                postInfoRewardAmountText = String.valueOf(postInfo != null ? postInfo.getRewardAmount() : 0);
            } else {
                postInfoRewardAmountText = null;
            }
        } else {
            // No bit matched, so every value is a default and none is applied.
            postInfoImageUrl1 = null;
            postInfoViewPaidSpan = null;
            postInfoHasViewPriorityVisibility = 0;
            postInfoGroupAvatar = null;
            postInfoPostNotUp = false;
            postInfoImageUrl2NotEmpty = false;
            postInfoUpCountText = null;
            postInfoImageUrl2 = null;
            postInfoHasImages = false;
            postInfoModifyDateText = null;
            postInfoHasPaidGiftVisibility = 0;
            postInfoContentText = null;
            postInfoImageUrl3NotEmpty = false;
            postInfoRoleText = null;
            postInfoPost = null;
            postInfoNotNull = false;
            postInfoUserName = null;
            postInfoRoleIcon = null;
            postInfoImageUrl3 = null;
            postInfoDateText = null;
            postInfoTitleText = null;
            postInfoImageUrl1NotEmpty = false;
            postInfoGroupName = null;
            postInfoRewardAmountText = null;
        }

        // the relation text depends on the viewer's relation to the post's group
        Integer postInfoPostGroupUserRelation;
        PBGroup postInfoPostGroup;
        boolean postInfoNotOwner;
        // Runs only when a model was present on a 0x21 pass (bit 0x200). A missing post or group
        // leaves the relation null before NullSafe.toInt converts it.
        if ((dirtyFlags & 0x200L) != 0) {
            if (postInfoPost != null) {
                postInfoPostGroup = postInfoPost.group;
            } else {
                postInfoPostGroup = null;
            }
            if (postInfoPostGroup != null) {
                postInfoPostGroupUserRelation = postInfoPostGroup.userRelation;
            } else {
                postInfoPostGroupUserRelation = null;
            }
            // True unless the relation matches the owner value.
            postInfoNotOwner = NullSafe.toInt(postInfoPostGroupUserRelation) != PBUserGroupRelation.OWNER_RELATION.getValue();
        } else {
            postInfoPostGroupUserRelation = null;
            postInfoNotOwner = false;
            postInfoPostGroup = null;
        }
        // A null model forces not-owner to false. The result then sets 0x2000 (not owner) or
        // 0x1000 (owner).
        if ((dirtyFlags & 0x21L) != 0) {
            if (!postInfoNotNull) {
                postInfoNotOwner = false;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (postInfoNotOwner) {
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            postInfoNotOwner = false;
        }
        boolean postInfoNotOwnerNorMember;
        // Runs only for a non-owner. The group and relation already hold the values read under
        // 0x200, since 0x2000 requires a present model.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (postInfoPost != null) {
                postInfoPostGroup = postInfoPost.group;
            }
            if (postInfoPostGroup != null) {
                postInfoPostGroupUserRelation = postInfoPostGroup.userRelation;
            }
            postInfoNotOwnerNorMember = NullSafe.toInt(postInfoPostGroupUserRelation) != PBUserGroupRelation.MEMBER_RELATION.getValue();
        } else {
            postInfoNotOwnerNorMember = false;
        }
        // The final result is true only for a present model whose relation is neither owner nor
        // member. For example, a relation equal to the member value gives not-owner true, then
        // not-owner-nor-member false, so relationText receives visibilityFromBoolean(false).
        if ((dirtyFlags & 0x21L) != 0) {
            if (!postInfoNotOwner) {
                postInfoNotOwnerNorMember = false;
            }
        } else {
            postInfoNotOwnerNorMember = false;
        }

        // Setters use the same masks as the values they read, so a single-field notice touches
        // only its own view.
        if ((dirtyFlags & 0x21L) != 0) {
            this.firstImage.setVisibility(BindingAdapters.visibilityFromBoolean(postInfoImageUrl1NotEmpty));
            BindingAdapters.bindImage(this.firstImage, postInfoImageUrl1);
            this.secondImage.setVisibility(BindingAdapters.visibilityFromBoolean(postInfoImageUrl2NotEmpty));
            BindingAdapters.bindImage(this.secondImage, postInfoImageUrl2);
            this.thirdImage.setVisibility(BindingAdapters.visibilityFromBoolean(postInfoImageUrl3NotEmpty));
            BindingAdapters.bindImage(this.thirdImage, postInfoImageUrl3);
            BindingAdapters.bindAvatar(this.avatarImage, postInfoGroupAvatar);
            this.badgeLayout.setVisibility(postInfoHasPaidGiftVisibility);
            // titleText receives the paid-view span, while descriptionText further down receives
            // the model's title text.
            TextViewBindingAdapter.setText(this.titleText, postInfoViewPaidSpan);
            TextViewBindingAdapter.setText(this.subtitleText, postInfoModifyDateText);
            TextViewBindingAdapter.setText(this.nameText, postInfoUserName);
            TextViewBindingAdapter.setText(this.detailText, postInfoDateText);
            TextViewBindingAdapter.setText(this.tagText, postInfoContentText);
            this.actionLayout.setVisibility(BindingAdapters.visibilityFromBoolean(postInfoHasImages));
            // relationText is shown only in the neither-owner-nor-member case derived above.
            this.relationText.setVisibility(BindingAdapters.visibilityFromBoolean(postInfoNotOwnerNorMember));
            TextViewBindingAdapter.setText(this.infoText, postInfoGroupName);
            TextViewBindingAdapter.setText(this.statusText, postInfoRoleText);
            ViewBindingAdapter.setBackground(this.statusText, postInfoRoleIcon);
            // The up button stays enabled only while the post is not already up.
            this.actionButton.setEnabled(postInfoPostNotUp);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Refreshed by field 23 (bit 0x4) or by a full pass.
            this.countLayout.setVisibility(postInfoHasViewPriorityVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, postInfoUpCountText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.countText, postInfoRewardAmountText);
        }
        // Refreshed by field 17 (bit 0x2) or by a full pass.
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, postInfoTitleText);
        }
    }

    public static GroupPostInfoTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag naming any other layout throws a RuntimeException that shows the tag found.
        if (!"layout/group_post_info_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupPostInfoTopBinding(bindingComponent, view);
    }
}
