/*
 * Turns one PBPost into display values for a post's stats and author block. All values are
 * computed once in the constructor, with missing protocol fields read through NullSafe as 0, false
 * or empty. Afterwards only the up count, reward amount, view count and paid count change, through
 * setters that notify data binding.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.post.PBPost;
import com.qiniu.R;

public class PostStatsViewModel extends BaseObservable {

    /**
     * Replacing this public field does not recompute the derived values.
     */
    public PBPost post;
    private int upCount;
    private int viewCount;
    private String avatarUrl;
    private String userName;
    private String roleName;
    private Drawable roleIcon;
    private boolean isMember;
    private String rewardText;
    private int paidCount;
    private String giftName;
    private SpannableStringBuilder titleText;
    private int rewardAmount;

    public PostStatsViewModel(PBPost post) {
        this.post = post;
        bindPost();
    }

    private void bindPost() {
        // The title is styled with spans sized to dp_15.
        this.titleText = TextSpanUtils.applySpans(new SpannableStringBuilder(NullSafe.nullToEmpty(post.postTitle)),
                ViewUtils.getDimensionPixelSize(R.dimen.dp_15));
        if (post.user != null) {
            this.avatarUrl = NullSafe.nullToEmpty(post.user.avatar);
            userName = NullSafe.nullToEmpty(post.user.userName);
        } else {
            this.avatarUrl = "";
            userName = "";
        }
        // Any role value at or above the guest role counts as a member.
        isMember = (NullSafe.toInt(post.postUserRole) >= PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue());
        roleName = UiUtils.roleText(NullSafe.toInt(post.postUserRole));
        roleIcon = UiUtils.roleBackground(NullSafe.toInt(post.postUserRole));

        bindGift();

        rewardAmount = NullSafe.toInt(post.rewardAmount);
        upCount = NullSafe.toInt(post.upCount);
        viewCount = NullSafe.toInt(post.viewCount);
    }

    private void bindGift() {
        // Without a paid gift type, giftName and rewardText stay null and paidCount stays 0.
        // A free post carries the default type 0 (the post screens read it so), which is no paid gift.
        if (NullSafe.toInt(post.paidGiftType) != PBGiftType.DEFAULT_TYPE) {
            // An unknown gift type still marks the post as paid, with an empty gift name.
            PBGiftType giftType = AppContext.component().configManager().findGiftType(NullSafe.toInt(post.paidGiftType));
            this.giftName = (giftType == null) ? "" : giftType.name;

            paidCount = post.viewPaidCount.intValue();
            updateRewardText(paidCount);
        }
    }

    /**
     * With 0 payers the first-reward text is used; with 4 the reward text shows the gift name and
     * 4.
     */
    private void updateRewardText(int paidCount) {
        if (paidCount != 0) {
            rewardText = ViewUtils.getString(R.string.ex_xxx_reward, giftName, paidCount);
        } else {
            rewardText = ViewUtils.getString(R.string.ex_first_reward, giftName);
        }
    }

    public PBPost getPost() {
        return post;
    }

    @Bindable
    public int getRewardAmount() {
        return rewardAmount;
    }

    @Bindable
    public int getUpCount() {
        return upCount;
    }

    public void setUpCount(int upCount) {
        this.upCount = upCount;
        // Only this one property is notified, unlike setViewCount, which refreshes all bound
        // properties.
        notifyPropertyChanged(28);
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
        notifyPropertyChanged(19);
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
        // notifyChange makes every bound property of this model re-read.
        notifyChange();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getRoleName() {
        return roleName;
    }

    public Drawable getRoleIcon() {
        return roleIcon;
    }

    public boolean isMember() {
        return isMember;
    }

    @Bindable
    public String getRewardText() {
        return rewardText;
    }

    public void incrementPaidCount() {
        // Pre-increment first, so a count of 0 becomes 1 and the text switches from first-reward
        // to the counted form.
        updateRewardText(++paidCount);
        notifyPropertyChanged(15);
    }

    public SpannableStringBuilder getTitleText() {
        return titleText;
    }
}
