/*
 * Display model for a post or group list row, built from one of three sources. A config model only
 * sets its config and the promotion flag, so group and post values stay null. A group model fills
 * group name, counts and avatar. A post model fills post and author values and then the values of
 * its group. After construction, promotion and the viewed state can change and notify data
 * binding.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.post.PBPost;

import java.text.DecimalFormat;

public class PostViewModel extends BaseObservable {

    private PBGroup group;
    private PBPost post;
    private String avatarUrl;
    private String messageCount;
    private String rewardCount;
    private String groupName;
    private boolean joined;
    private String title;
    private int viewLabel;
    private String userName;
    private String quizCoinCount;
    private String publishText;
    private String roleLabel;
    private boolean showIcon;
    private boolean fromConfig = false;
    private PBSystemPostConfig config;
    private String postId;
    private boolean promotion;

    public PostViewModel(PBSystemPostConfig config) {
        this.config = config;
        // Only the config getters return values for this source.
        fromConfig = true;
        joined = false;
        setPromotion(false);
    }

    public PostViewModel(PBGroup group) {
        this.group = group;
        joined = false;
        bindGroup();
    }

    @Bindable
    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
        // The promotion flag notifies data binding as soon as it is set.
        notifyPropertyChanged(18);
    }

    public void setRewardCount(String rewardCount) {
        // Unlike setPromotion, this setter does not notify data binding.
        this.rewardCount = rewardCount;
    }

    public PostViewModel(PBPost post) {
        this.post = post;
        bindPost();
    }

    private void bindPost() {
        group = post.group;
        postId = NullSafe.nullToEmpty(post.postId);
        // joined and title both come from showTitle: any non-blank title counts as joined.
        joined = FormatUtils.isNotBlank(NullSafe.nullToEmpty(post.showTitle));
        showIcon = NullSafe.toBoolean(post.isShowIcon);
        title = NullSafe.nullToEmpty(post.showTitle);
        // The label colour is c_59 for a post already viewed and c_1 otherwise.
        viewLabel = NullSafe.toBoolean(post.alreadyView) ? ViewUtils.getColor(R.color.c_59) : ViewUtils.getColor(R.color.c_1);
        promotion = NullSafe.toBoolean(post.isPromotion);
        roleLabel = UiUtils.roleText(NullSafe.toInt(post.postUserRole));
        // The group values are bound before the author values, so the user avatar or "" overwrites
        // the group avatar that bindGroup sets.
        bindGroup();
        if (post.user != null) {
            this.avatarUrl = ImageUrlBuilder.getUserAvatarUrl(post.user.avatar);
            userName = NullSafe.nullToEmpty(post.user.userName);
        } else {
            this.avatarUrl = "";
            userName = "";
        }
        // The relative publish time is built from the post date, with a missing date read as 0.
        publishText = StringUtils.format("发布于{0}", FormatUtils.formatRelativeTime(NullSafe.toLong(post.date)));

    }

    private void bindGroup() {
        // Reads group fields directly, so a post source must carry a group.
        this.avatarUrl = ImageUrlBuilder.getDefaultImageUrl(group.avatar);
        this.groupName = NullSafe.nullToEmpty(group.name);
        this.messageCount = String.valueOf(NullSafe.toInt(group.messageCount));
        this.rewardCount = String.valueOf(NullSafe.toInt(group.rewardCount));
        this.quizCoinCount = formatCount(NullSafe.toInt(group.quizCoinCount));
    }

    private String formatCount(int quizCoinCount) {
        // Only counts above 10000 are shortened: 12345 gives "1.2万", while 10000 stays "10000".
        String count = quizCoinCount > 10000
                ? StringUtils.format("{0}万", new DecimalFormat("0.0").format(quizCoinCount / 10000f))
                : String.valueOf(quizCoinCount);
        return count;
    }

    public PBPost getPost() {
        return post;
    }

    public PBGroup getGroup() {
        return group;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMessageCount() {
        return messageCount;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getTitle() {
        return title;
    }

    public int getViewLabel() {
        return viewLabel;
    }

    public String getQuizCoinCount() {
        return quizCoinCount;
    }

    public String getPublishText() {
        return publishText;
    }

    public String getUserName() {
        return userName;
    }

    public String getConfigTitle() {
        return config != null ? NullSafe.nullToEmpty(config.title) : "";
    }

    public String getConfigPostId() {
        return config != null ? NullSafe.nullToEmpty(config.postId) : "";
    }

    public boolean isFromConfig() {
        return fromConfig;
    }

    public void markViewed() {
        // The post is rebuilt with alreadyView true, so later reads of getPost see it as viewed,
        // and the label switches to the viewed colour.
        this.post = new PBPost.Builder(this.post)
                .alreadyView(true)
                .build();
        this.viewLabel = ViewUtils.getColor(R.color.c_59);
        notifyChange();
    }
}
