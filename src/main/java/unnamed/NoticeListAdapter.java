/*
 * List adapter for the notice feed. It keeps a list of NoticeFeedItem rows and picks one of three
 * holders per row from the item's type: type 0 gets an empty layout, type 5 shows an article
 * title, and every other type uses the full notice row. The full row binds system, official or
 * group data. Views are recycled through the tag on the row view, so getItemViewType and
 * getViewTypeCount must agree for a recycled view to carry the right holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.notice.PBNoticeFeed;
import com.braviro.bobo.protocol.notice.PBNoticeType;
import com.braviro.bobo.protocol.notice.PBSystemNotice;

import java.util.ArrayList;
import java.util.List;

public class NoticeListAdapter extends BaseListAdapter {

    /**
     * Starts empty and is never set to null; setNotices either replaces or refills it.
     */
    private List<NoticeFeedItem> notices = new ArrayList<>();
    private LayoutInflater inflater;

    public NoticeListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    /**
     * Returns null for positions outside the list. isSwipeEnabled, getItemViewType and getView
     * dereference the result, so they need positions below getCount.
     */
    public NoticeFeedItem getNotice(int i) {
        if (i < 0 || i >= notices.size()) {
            return null;
        }
        return notices.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when a row is removed or the list is replaced.
        return position;
    }

    @Override
    public int getCount() {
        return notices.size();
    }

    public void setNotices(List<NoticeFeedItem> notices) {
        // Null or empty input swaps in a fresh list. Otherwise the current list is cleared and
        // refilled, so the adapter never keeps the caller's list object.
        if (notices == null || notices.size() == 0) {
            this.notices = new ArrayList<>();
        } else {
            this.notices.clear();
            this.notices.addAll(notices);
        }
        notifyDataSetChanged();
    }

    public void removeNotice(int location) {
        // Only indexes below the size remove a row, and the view is refreshed only then.
        if (notices != null && notices.size() > location) {
            notices.remove(location);
            notifyDataSetChanged();
        }
    }

    public void markNoticeRead(int index) {
        // Wire messages are immutable, so the feed is rebuilt with systemNotice.hasRead set true.
        // A new NoticeFeedItem is made so type, swipe and draft are recomputed from the new feed.
        PBNoticeFeed noticeFeed = new PBNoticeFeed.Builder(notices.get(index).noticeFeed)
                .systemNotice(new PBSystemNotice.Builder(notices.get(index)
                        .noticeFeed.systemNotice).hasRead(true).build()).build();
        // Replaced in place, so the row keeps its position.
        notices.set(index, new NoticeFeedItem(noticeFeed));
        notifyDataSetChanged();
    }

    @Override
    public boolean isSwipeEnabled(int position) {
        // Reads the flag computed in NoticeFeedItem, so articles and types 0, 3 and 4 cannot be
        // swiped.
        return getNotice(position).swipeEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        return getNotice(position).itemType;
    }

    @Override
    public int getViewTypeCount() {
        // Six slots cover item types 0 to 5; every value from getItemViewType must stay below this
        // count.
        return 6;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        final NoticeFeedItem notice = getNotice(position);
        final int itemType = getItemViewType(position);
        final BaseHolder viewHolder;

        // A new holder inflates its layout in its field initializer, and is stored as the view's
        // tag so recycled views skip the child lookups.
        if (v == null) {
            if (itemType == 0) {
                viewHolder = new EmptyHolder();
            } else if (itemType == 5) {
                //系统推荐的文章
                viewHolder = new SystemPostHolder();
            } else {
                viewHolder = new NoticeHolder();
            }

            v = viewHolder.getRootView();
            v.setTag(viewHolder);
        } else {
            // The list only hands back views of the same type, so the tag holds the matching
            // holder class.
            viewHolder = (BaseHolder) v.getTag();
        }

        // bind runs for new and recycled views alike, so each holder must reset every view it
        // changes.
        viewHolder.bind(notice);
        return v;
    }

    abstract class BaseHolder {
        /**
         * The private constructor limits subclasses to the holders nested in this adapter.
         */
        private BaseHolder() {
        }

        abstract View getRootView();

        abstract void bind(NoticeFeedItem feedItem);
    }

    class NoticeHolder extends BaseHolder {

        private View rootView = inflater.inflate(R.layout.item_notice, null);
        private View background;
        private ImageView avatar;
        private ImageView muteIcon;
        private ImageView sportIcon;
        private TextView unreadBadge;
        private TextView titleText;
        private TextView timeText;
        private TextView draftText;
        private TextView contentText;

        @Override
        View getRootView() {
            return rootView;
        }

        /**
         * Field initializers run before this body, so rootView is already inflated when the
         * lookups run.
         */
        NoticeHolder() {
            background = rootView.findViewById(R.id.item_notice_root_container);
            avatar = (ImageView) rootView.findViewById(R.id.notice_feed_avatar);
            muteIcon = (ImageView) rootView.findViewById(R.id.notice_feed_mute_icon);
            sportIcon = (ImageView) rootView.findViewById(R.id.notice_feed_sport_type_icon);
            unreadBadge = (TextView) rootView.findViewById(R.id.notice_feed_unread_badge);
            titleText = (TextView) rootView.findViewById(R.id.notice_feed_title_text);
            timeText = (TextView) rootView.findViewById(R.id.notice_feed_time_text);
            draftText = (TextView) rootView.findViewById(R.id.notice_feed_group_chat_draft);
            contentText = (TextView) rootView.findViewById(R.id.notice_feed_content_text);
        }

        /**
         * 置顶的背景颜色与普通的不同
         */
        @Override
        void bind(NoticeFeedItem noticeFeedItem) {
            // The branch order matches NoticeFeedItem's type order: type 3 takes the first branch,
            // type 4 the second, and types 1 and 2 the group branch.
            final PBNoticeFeed noticeFeed = noticeFeedItem.noticeFeed;
            if (noticeFeed.groupNotice != null && NullSafe.toBoolean(noticeFeed.groupNotice.isTop)) {
                background.setBackgroundResource(R.drawable.notice_hot_background);
            } else {
                background.setBackgroundResource(R.drawable.notice_normal_background);
            }

            // System and official rows read date, text and read state from systemNotice, so those
            // feeds must carry one.
            if (NullSafe.toBoolean(noticeFeed.isSystem)) {//系统消息
                //头像
                ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.notice_system),
                        avatar);

                //系统消息
                titleText.setText("系统消息");
                timeText.setText(FormatUtils.formatRelativeTime(
                        NullSafe.toLong(noticeFeed.systemNotice.date)));
                bindContent(false, false, false, noticeFeed.systemNotice.text);
                // Selected state marks pinned rows and is cleared here so a recycled pinned view
                // does not keep it.
                rootView.setSelected(false);
                unreadBadge.setVisibility(NullSafe.toBoolean(noticeFeed.systemNotice.hasRead) ?
                        View.GONE : View.VISIBLE);
                sportIcon.setVisibility(View.GONE);
                muteIcon.setVisibility(View.GONE);

            } else if (NullSafe.toInt(noticeFeed.noticeType) == PBNoticeType
                    .SYSTEM_OFFICIAL_NOTICE.getValue()) {//官方消息
                ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.notice_official), avatar);
                titleText.setText("官方消息");
                timeText.setText(FormatUtils.formatRelativeTime(
                        NullSafe.toLong(noticeFeed.systemNotice.date)));
                bindContent(false, false, false, noticeFeed.systemNotice.text);
                rootView.setSelected(false);
                unreadBadge.setVisibility(NullSafe.toBoolean(noticeFeed.systemNotice.hasRead) ?
                        View.GONE : View.VISIBLE);
                sportIcon.setVisibility(View.GONE);
                muteIcon.setVisibility(View.GONE);
            } else if (noticeFeed.groupNotice != null) {//群消息
                //头像
                if (noticeFeed.groupNotice.group != null) {
                    ImageDisplayHelper.displayCoverThumb(
                            NullSafe.nullToEmpty(noticeFeed.groupNotice.group.avatar), avatar);

                    //群名称
                    titleText.setText(NullSafe.nullToEmpty(noticeFeed.groupNotice.group.name));

                    bindSportIcon(noticeFeed.groupNotice.group);

                    //是否禁言
                    muteIcon.setVisibility(DateFormats.isInTimeRange(
                            NullSafe.toBoolean(noticeFeed.groupNotice.group.isSilence),
                            NullSafe.toInt(noticeFeed.groupNotice.group.silenceStartHour),
                            NullSafe.toInt(noticeFeed.groupNotice.group.silenceDuration)
                    ) ? View.VISIBLE : View.GONE);
                } else {
                    // A group notice without group data clears avatar, title and both icons so a
                    // recycled view shows no stale group.
                    ImageDisplayHelper.displayCoverThumb("", avatar);
                    titleText.setText("");
                    sportIcon.setVisibility(View.GONE);
                    muteIcon.setVisibility(View.GONE);
                }

                //时间
                timeText.setText(FormatUtils.formatRelativeTime(
                        NullSafe.toLong(noticeFeed.groupNotice.date)));

                // A saved draft shows the draft marker with the draft as its text. Otherwise the
                // row shows the group's chat text with the new-post and @ flags.
                if (StringArrayUtil.isNotEmpty(noticeFeedItem.tempChat)) {
                    // The new-post and @ flags are not passed while a draft exists, so the draft
                    // marker and text always win.
                    bindContent(false, true, false, noticeFeedItem.tempChat);
                } else {
                    //内容
                    bindContent(
                            NullSafe.toBoolean(noticeFeed.groupNotice.hasNewPost),
                            false,
                            NullSafe.toBoolean(noticeFeed.groupNotice.isAtUser),
                            noticeFeed.groupNotice.groupChatText
                    );
                }

                // Pinned group rows are selected; others are cleared.
                rootView.setSelected(NullSafe.toBoolean(noticeFeed.groupNotice.isTop));
                unreadBadge.setVisibility(NullSafe.toBoolean(noticeFeed.groupNotice.hasRead) ? View.GONE : View.VISIBLE);
            }
        }

        /**
         * The marker shows a new post first, else a draft, else nothing; the @ flag replaces the
         * text on its own. Example: hasNewPost true with isAtUser true shows "[推荐更新]" in green
         * beside "有人@我" in red.
         */
        private void bindContent(boolean hasNewPost, boolean hasDraft, boolean isAtUser, String chatText) {
            if (hasNewPost) {
                draftText.setText("[推荐更新]");
                draftText.setTextColor(ViewUtils.getColor(R.color.green_new));
                draftText.setVisibility(View.VISIBLE);
            } else if (hasDraft) {
                draftText.setText("[草稿]");
                draftText.setTextColor(ViewUtils.getColor(R.color.red));
                draftText.setVisibility(View.VISIBLE);
            } else {
                draftText.setVisibility(View.GONE);
                // Only the no-marker path clears contentText's selected state.
                contentText.setSelected(false);
            }

            if (isAtUser) {
                contentText.setText("有人@我");
                contentText.setTextColor(ViewUtils.getColor(R.color.red));
            } else {
                contentText.setText(chatText);
                contentText.setTextColor(ViewUtils.getColor(R.color.darkGray));
            }
        }

        /**
         * Only football and basketball match types show an icon; null or any other type hides it,
         * which also clears a recycled view's icon.
         */
        private void bindSportIcon(PBGroup group) {
            if (group.currentMatchSportType == null) {
                sportIcon.setVisibility(View.GONE);
            } else if (group.currentMatchSportType.intValue() == PBSportType.
                    FOOTBALL_MATCH.getValue()) {
                sportIcon.setVisibility(View.VISIBLE);
                sportIcon.setImageResource(R.drawable.group_soccer_ball);
            } else if (group.currentMatchSportType.intValue() == PBSportType.
                    BASKETBALL_MATCH.getValue()) {
                sportIcon.setVisibility(View.VISIBLE);
                sportIcon.setImageResource(R.drawable.group_basketball);
            } else {
                sportIcon.setVisibility(View.GONE);
            }
        }
    }

    class SystemPostHolder extends BaseHolder {

        private View rootView = inflater.inflate(R.layout.item_notice_system_post, null);
        private TextView titleText;

        SystemPostHolder() {
            titleText = (TextView) rootView.findViewById(R.id.tv_title);
        }

        @Override
        void bind(NoticeFeedItem noticeFeedItem) {
            // The title comes from the article config, set by NoticeFeedItem's article
            // constructor.
            titleText.setText(noticeFeedItem.title);
        }

        @Override
        View getRootView() {
            return rootView;
        }
    }

    class EmptyHolder extends BaseHolder {

        /**
         * Type 0 rows render this fixed layout and bind nothing.
         */
        View rootView = inflater.inflate(R.layout.item_false, null);

        EmptyHolder() {
        }

        @Override
        View getRootView() {
            return rootView;
        }

        @Override
        void bind(NoticeFeedItem noticeFeedItem) {

        }
    }
}
