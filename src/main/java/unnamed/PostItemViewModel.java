/*
 * Turns one post into the values a list row binds to. The constructor copies and formats
 * everything once through populateFields, replacing missing fields with empty text or defaults;
 * only the title is built lazily, on its first read. Up count, reward amount, title and view
 * priority have setters that notify bindings, so these can change after construction. The other
 * getters return the values built in the constructor or read the post directly.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.post.PBPost;

import java.util.List;

public class PostItemViewModel extends BaseObservable {

    /**
     * True when the post's paid gift type differs from the default type; set in populateFields.
     */
    public boolean hasPaidGift = false;

    public PBPost post;
    private String groupAvatar;
    private String groupName;
    private String userName;
    private boolean top;
    private SpannableStringBuilder titleText;
    private SpannableStringBuilder contentText;
    private String modifyDateText;
    private String dateText;
    private boolean hasImages;
    private List<PhotoInfo> images;
    private int rewardAmount;
    private int upCount;
    private String imageUrl1;
    private String imageUrl2;
    private String imageUrl3;

    private int viewCount;
    private boolean hasViewPriority;
    private String roleText;
    private Drawable roleIcon;
    /**
     * Paid-view hint that shows the gift name, and any paid-view count, in red; it stays null when
     * the post has no paid gift type.
     */
    private android.text.Spannable viewPaidSpan;

    public PostItemViewModel(PBPost post) {
        this.post = post;
        populateFields();
    }

    /**
     * Bindable and first set by the paid-gift rule in populateFields; setHasViewPriority lets it
     * change later.
     */
    @Bindable
    public boolean getHasViewPriority() {
        return hasViewPriority;
    }

    public void setHasViewPriority(boolean hasViewPriority) {
        this.hasViewPriority = hasViewPriority;
        notifyPropertyChanged(23);
    }

    private void populateFields() {
        // Group and user are optional, and when either is absent its fields stay null rather than
        // empty.
        if (post.group != null) {
            this.groupAvatar = NullSafe.nullToEmpty(post.group.avatar);
            this.groupName = NullSafe.nullToEmpty(post.group.name);
        }

        if (post.user != null) {
            this.userName = NullSafe.nullToEmpty(post.user.userName);
        }

        this.top = NullSafe.toBoolean(post.isTop);
        this.contentText = applyContentStyle(new SpannableStringBuilder(NullSafe.nullToEmpty(post.text)));

        // Runs after userName is set because the hint embeds it; the modify date is formatted as
        // year/month/day.
        this.modifyDateText = ViewUtils.getString(R.string.post_last_modify,
                this.userName, FormatUtils.formatTime(NullSafe.toLong(post.modifyDate), "yyyy/MM/dd"));
        buildPaidGiftSpan();
        loadImages();
        dateText = FormatUtils.formatRelativeTime(NullSafe.toLong(post.date));
        rewardAmount = NullSafe.toInt(post.rewardAmount);
        viewCount = NullSafe.toInt(post.viewCount);
        upCount = NullSafe.toInt(post.upCount);
        // A post with the default gift type is free, so it always has view priority; a paid post
        // has it only when hasViewPaidPriority is true.
        hasPaidGift = NullSafe.toInt(post.paidGiftType) != PBGiftType.DEFAULT_TYPE;
        hasViewPriority = !hasPaidGift || NullSafe.toBoolean(post.hasViewPaidPriority);

        roleText = UiUtils.roleText(NullSafe.toInt(post.postUserRole));
        roleIcon = UiUtils.roleBackground(NullSafe.toInt(post.postUserRole));
    }

    private void buildPaidGiftSpan() {
        if (post.paidGiftType != null) {
            PBGiftType pbGiftType = AppContext.component().configManager().findGiftType(NullSafe.toInt(post.paidGiftType));
            String giftName = pbGiftType == null ? "" : pbGiftType.name;
            String text;
            // A nonzero paid-view count selects the hint that includes the count and colors the
            // count's first occurrence red; a zero count uses the shorter hint.
            if (NullSafe.toInt(post.viewPaidCount) != 0) {
                text = ViewUtils.getString(R.string.post_paid_view_hint, giftName, post.viewPaidCount);
                viewPaidSpan = new SpannableString(text);
                int start = text.indexOf(String.valueOf(post.viewPaidCount));
                viewPaidSpan.setSpan(new ForegroundColorSpan(Color.RED), start, start + String.valueOf(post.viewPaidCount).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                text = ViewUtils.getString(R.string.post_paid_hint, giftName);
                viewPaidSpan = new SpannableString(text);
            }
            // The gift name's first occurrence is colored in either hint, so when there is a count
            // both spans are applied to the same SpannableString.
            int giftStart = text.indexOf(giftName);
            viewPaidSpan.setSpan(new ForegroundColorSpan(Color.RED), giftStart, giftStart + giftName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void loadImages() {
        // The list keeps every image, but only the first three URLs get their own fields. Each URL
        // is the thumbnail, or the full URL when the thumbnail is empty. With two images,
        // imageUrl3 stays null.
        images = AppContext.component().groupCache().buildItems(post.images);

        int index = 0;
        for (PhotoInfo image : images) {
            String imageUrl = StringArrayUtil.isEmpty(image.getThumbUrl()) ? image.getUrl() : image.getThumbUrl();
            switch (index) {
                case 0:
                    imageUrl1 = imageUrl;
                    break;
                case 1:
                    imageUrl2 = imageUrl;
                    break;
                case 2:
                    imageUrl3 = imageUrl;
                    break;
            }
            index++;
        }

        hasImages = images.size() > 0;
    }

    public List<PhotoInfo> getImages() {
        return images;
    }

    public boolean hasImages() {
        return hasImages;
    }

    @Bindable
    public SpannableStringBuilder getTitleText() {
        // The title is built on its first read and then cached. setTitleText replaces the cache
        // and notifies, so a title that has been set is never rebuilt from post.postTitle.
        if (titleText != null) {
            return titleText;
        }
        SpannableStringBuilder spannable = applyTitleStyle(new SpannableStringBuilder(NullSafe.nullToEmpty(post.postTitle)));

        this.titleText = spannable;

        return titleText;
    }

    public void setTitleText(Spannable text) {
        titleText = applyTitleStyle(new SpannableStringBuilder(text));
        notifyPropertyChanged(17);
    }

    /**
     * Titles and content pass different dimension sizes, text_14 and text_12, to the same span
     * helper.
     */
    @NonNull
    private SpannableStringBuilder applyTitleStyle(SpannableStringBuilder spannable) {
        return TextSpanUtils.applySpans(spannable, ViewUtils.getDimensionPixelSize(R.dimen.text_14));
    }

    @NonNull
    private SpannableStringBuilder applyContentStyle(SpannableStringBuilder spannable) {
        return TextSpanUtils.applySpans(spannable, ViewUtils.getDimensionPixelSize(R.dimen.text_12));
    }

    public PBPost getPost() {
        return post;
    }

    public PBGroup getGroup() {
        // Returns null when either the post or its group is missing.
        return post != null ? post.group : null;
    }

    public String getImageUrl1() {
        return imageUrl1;
    }

    public String getImageUrl2() {
        return imageUrl2;
    }

    public String getImageUrl3() {
        return imageUrl3;
    }

    public String getDateText() {
        return dateText;
    }

    @Bindable
    public int getRewardAmount() {
        return rewardAmount;
    }

    @Bindable
    public int getUpCount() {
        return upCount;
    }

    /**
     * Each setter stores the new count and notifies its binding id, so a bound row refreshes
     * without a new model.
     */
    public void setUpCount(int upCount) {
        this.upCount = upCount;
        notifyPropertyChanged(28);
    }

    public void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
        notifyPropertyChanged(19);
    }

    public String getUserName() {
        return userName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public SpannableStringBuilder getContentText() {
        return contentText;
    }

    public String getModifyDateText() {
        return modifyDateText;
    }

    public Spannable getViewPaidSpan() {
        return viewPaidSpan;
    }

    public String getRoleText() {
        return roleText;
    }

    public Drawable getRoleIcon() {
        return roleIcon;
    }
}
