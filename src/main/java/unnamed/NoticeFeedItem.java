/*
 * Wraps one notice-feed row with what the list adapter needs: a view type, whether swipe is
 * allowed, and any saved chat draft. The feed constructor picks the type in priority order: system
 * flag, then official notice type, then a missing group notice, then the group notice's top flag.
 * It also looks up the draft by group id. The article constructor fixes type 5 and leaves the feed
 * null.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import com.braviro.bobo.protocol.notice.PBNoticeFeed;
import com.braviro.bobo.protocol.notice.PBNoticeType;

import java.util.Arrays;
import java.util.List;

public class NoticeFeedItem {

    /**
     * 不能swipe的类型
     */
    public static final List<Integer> swipeDisabledTypes = Arrays.asList(0, 3, 4);
    public final PBNoticeFeed noticeFeed;
    /**
     * Draft text looked up from the chat cache for the notice's group; null when the feed has no
     * group notice.
     */
    public final String tempChat;
    public final int itemType;
    public boolean swipeEnabled;
    //文章
    public PBSystemPostConfig systemPostConfig;
    //文章标题
    public String title;

    /**
     * 系统推荐的文章
     */
    public NoticeFeedItem(PBSystemPostConfig config) {
        this.title = config.title;
        this.itemType = 5;
        this.tempChat = config.title;

        // Set directly rather than through isSwipeAllowed, which would return true for type 5.
        swipeEnabled = false;
        systemPostConfig = config;
        noticeFeed = null;
    }

    /**
     * itemType:
     * 0:irregular   1:for top item  2:for normal item 3：系统消息 4：官方消息
     *
     * @param noticeFeed PBNoticeFeed
     */
    public NoticeFeedItem(PBNoticeFeed noticeFeed) {
        this.noticeFeed = noticeFeed;
        if (NullSafe.toBoolean(noticeFeed.isSystem)) {
            this.itemType = 3;
        } else if (NullSafe.toInt(noticeFeed.noticeType) ==
                PBNoticeType.SYSTEM_OFFICIAL_NOTICE.getValue()) {
            // Official notices drop to the blank type 0 when the RemoteConfig check returns true;
            // that row then uses the adapter's empty holder and cannot be swiped.
            this.itemType = RemoteConfig.isVivo() ? 0 : 4;
        } else if (noticeFeed.groupNotice == null) {
            this.itemType = 0;
        } else {
            this.itemType = NullSafe.toBoolean(noticeFeed.groupNotice.isTop) ? 1 : 2;
        }
        if (noticeFeed.groupNotice != null) {
            // A null group id is looked up as an empty string.
            this.tempChat = AppContext.component().chatCache()
                    .getTempChat(NullSafe.nullToEmpty(noticeFeed.groupNotice.groupId));
        } else {
            tempChat = null;
        }

        // Example: a pinned group notice gets type 1, which is not in 0, 3 or 4, so swipe is on. A
        // system notice gets type 3, so swipe stays off.
        this.swipeEnabled = isSwipeAllowed(itemType);
    }

    public static boolean isSwipeAllowed(int itemType) {
        return !swipeDisabledTypes.contains(itemType);
    }

    @Override
    public String toString() {
        return "NoticeFeed{" +
                "S_SWIPE_DISABLE_TYPES=" + swipeDisabledTypes +
                ", mNoticeFeed=" + noticeFeed +
                ", tempChat='" + tempChat + '\'' +
                ", itemType=" + itemType +
                ", swipeEnable=" + swipeEnabled +
                '}';
    }
}
