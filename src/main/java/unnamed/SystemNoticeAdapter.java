/*
 * Backs a list of system notices. setNotices and removeAt change the notice list and refresh the
 * view, getView reuses rows through a NoticeViewHolder kept in each row's tag, and the holder's
 * bind picks the title and icons from the notice type and the adapter's type. A row click goes
 * through NoticeClickListener back to onItemClick, which uses the notice stored by the last bind
 * to open the group page or RelatedInfoActivity. The context must be an Activity, since both
 * navigation paths cast it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.groups.activity.index.GroupIndexActivity;
import com.braviro.bobo.modules.message.activity.related.RelatedInfoActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.notice.PBSystemNotice;
import com.braviro.bobo.protocol.notice.PBSystemNoticeType;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

public class SystemNoticeAdapter extends BaseListAdapter {

    private Context context;
    /**
     * 系统通知列表
     */
    private List<PBSystemNotice> notices;
    private LayoutInflater inflater;
    /**
     * 列表类型（0 或 1），决定条目的标题、图标与点击行为
     */
    private int type;

    public SystemNoticeAdapter(Context context, int type) {
        this.context = context;
        this.notices = new ArrayList<PBSystemNotice>();
        this.inflater = LayoutInflater.from(context);
        this.type = type;

    }

    @Override
    public int getCount() {
        return this.notices.size();
    }

    /**
     * Out-of-range positions, including negative ones, give null instead of throwing; bind then
     * ignores the null.
     */
    public PBSystemNotice getNotice(int position) {
        if (position >= 0 && position < notices.size()) {
            return notices.get(position);
        }
        return null;
    }

    @Override
    public Object getItem(int position) {
        return getNotice(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when a notice is removed.
        return position;
    }

    /**
     * Clears without calling notifyDataSetChanged, unlike removeAt and setNotices.
     */
    public void clear() {
        if (this.notices != null) {
            this.notices.clear();
        }
    }

    /**
     * Only an empty list is guarded against; an index past the end still reaches List.remove and
     * throws IndexOutOfBoundsException.
     */
    public void removeAt(int index) {
        if (CollectionUtils.isNotEmpty(notices)) {
            this.notices.remove(index);
            notifyDataSetChanged();
        }
    }

    public void setNotices(List<PBSystemNotice> notices) {
        // A non-empty list is appended to the current notices and does not replace them, so 3
        // shown plus 2 given gives 5; null or an empty list instead swaps in a new empty list,
        // which drops every shown notice.
        if (notices != null && notices.size() != 0) {
            this.notices.addAll(notices);
        } else {
            this.notices = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeViewHolder holder;
        // The first use of a row builds a holder and stores it as the view's tag; recycled rows
        // get the same holder back from the tag, so the view lookups run once per row.
        if (convertView == null) {
            holder = new NoticeViewHolder();
            convertView = holder.getItemView();
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }

        holder.bind(getNotice(position));
        return convertView;
    }

    class NoticeViewHolder {

        /**
         * 系统通知icn
         */
        private ImageView typeIcon;
        /**
         * 系统通知数量角标
         */
        private TextView badgeView;
        /**
         * 系统通知时间
         */
        private TextView dateView;
        private TextView actionView;
        /**
         * 系统通知内容
         */
        private TextView contentView;
        /**
         * 系统通知标题
         */
        private TextView tagView;
        /**
         * 系统通知
         */
        private PBSystemNotice notice;
        /**
         * 自定义的列表item view
         */
        private View itemView;
        private RelativeLayout rootLayout;
        private ImageView sportIcon;

        /**
         * 自定义的列表item
         */
        NoticeViewHolder() {
            // Inflated with a null parent, so the layout root's own layout_ attributes are not
            // applied.
            this.itemView = inflater.inflate(R.layout.layout_all_guess_group_item, null);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl_all_item_root);
            this.typeIcon = (ImageView) itemView.findViewById(R.id.iv_group_avatar);
            this.sportIcon = (ImageView) itemView.findViewById(R.id.iv_i_sport);
            this.badgeView = (TextView) itemView.findViewById(R.id.tv_unread_msg_count);
            this.tagView = (TextView) itemView.findViewById(R.id.tv_group_name);
            this.dateView = (TextView) itemView.findViewById(R.id.tv_group_match_time);
            this.actionView = (TextView) itemView.findViewById(R.id.tv_group_match_name);
            this.contentView = (TextView) itemView.findViewById(R.id.tv_group_desc);
            // There is one listener per holder; it reads whatever notice the latest bind stored,
            // so recycling the row changes what a click opens.
            this.itemView.setOnClickListener(NoticeClickListener.create(this));
        }

        void onItemClick(View v) {
            // In a type 0 list, removal, assistant and donate notices open their group when one is
            // attached. A group-connect notice opens RelatedInfoActivity and asks the notice API
            // to mark all match notices read for the current user. Other types do nothing on
            // click.
            if (type == 0) {
                if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.REMOVE_BY_GROUP.getValue())
                        || ObjectUtils.equals(this.notice.type, PBSystemNoticeType.GROUP_SET_ASSISTANT.getValue())
                        || ObjectUtils.equals(this.notice.type, PBSystemNoticeType.DONATE.getValue())) {
                    if (notice.group != null) {
                        this.openGroupPage();
                    }
                } else if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue())) {
                    // The activity is started before the read request is sent, and the success
                    // callback only writes a debug log, so the result does not change this list.
                    Navigator.startActivity((Activity) context, RelatedInfoActivity.class);
                    AppContext.component().noticeApi().setReadAllMatchNotice(
                            AppContext.component().userSession().getUserId(),
                            new AbstractResponseListener<Message>() {
                                @Override
                                public void onSuccessResponse(Message response, int code, String message) {
                                    Logger.logDebug("setReadAllMatchNotice：start");
                                }
                            });

                }
            } else if (type == 1) {
                // In a type 1 list, only a group-connect notice with a group attached opens the
                // group page.
                if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue())) {
                    if (notice.group != null) {
                        this.openGroupPage();
                    }
                }
            }
        }

        void bind(PBSystemNotice notice) {
            // A null notice returns at once, so the row keeps the previous notice and its click
            // target.
            if (notice == null) {
                return;
            }
            this.notice = notice;
            // These two are reset on every bind, so a recycled row cannot carry over their state.
            actionView.setVisibility(View.GONE);
            rootLayout.setVisibility(View.VISIBLE);

            // The title stays empty when type is neither 0 nor 1, and in that case both icons also
            // keep their last images.
            String title = "";
            if (type == 0) {
                // For these group types with a group attached, the group's name and avatar become
                // the title and icon (null fields become empty strings), and the sport badge
                // follows the group's current match type. Without a group, they fall back to the
                // generic notice title and icon.
                if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.REMOVE_BY_GROUP.getValue())
                        || ObjectUtils.equals(this.notice.type, PBSystemNoticeType.GROUP_SET_ASSISTANT.getValue())
                        || ObjectUtils.equals(this.notice.type, PBSystemNoticeType.DONATE.getValue())) {
                    if (notice.group != null) {
                        title = NullSafe.nullToEmpty(notice.group.name);
                        ImageDisplayHelper.displayCoverThumb(NullSafe.nullToEmpty(notice.group.avatar), typeIcon);
                        showSportIcon(notice.group);
                    } else {
                        title = "通知";
                        ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.inform_ico), typeIcon);
                        sportIcon.setVisibility(View.GONE);
                    }
                } else if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.NORMAL_NOTICE.getValue())) {
                    // Normal, first-join, group-removed and unrecognised types all get the same
                    // generic title and inform icon, with no sport badge.
                    title = "通知";
                    ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.inform_ico), typeIcon);
                    sportIcon.setVisibility(View.GONE);
                } else if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.FIRST_JOIN_GROUP_ENCOURAGE.getValue())) {
                    title = "通知";
                    ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.inform_ico), typeIcon);
                    sportIcon.setVisibility(View.GONE);
                } else if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.GROUP_REMOVED.getValue())) {
                    title = "通知";
                    ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.inform_ico), typeIcon);
                    sportIcon.setVisibility(View.GONE);
                } else if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue())) {
                    // In a type 0 list, group-connect notices get the group-relevance title and
                    // icon and ignore any attached group.
                    title = "群组关联";
                    ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.group_relevance), typeIcon);
                    sportIcon.setVisibility(View.GONE);

                } else {
                    title = "通知";
                    ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.inform_ico), typeIcon);
                    sportIcon.setVisibility(View.GONE);
                }
            } else if (type == 1) {
                // In a type 1 list, a group-connect notice with a group uses the group's name and
                // avatar, but the sport badge stays hidden.
                if (ObjectUtils.equals(this.notice.type, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue())
                        && notice.group != null) {
                    title = NullSafe.nullToEmpty(notice.group.name);
                    ImageDisplayHelper.displayCoverThumb(NullSafe.nullToEmpty(notice.group.avatar), typeIcon);
                    sportIcon.setVisibility(View.GONE);
                } else {
                    title = "通知";
                    ImageDisplayHelper.displayCover(ImageLoader.getResourceUrl(R.drawable.inform_ico), typeIcon);
                    sportIcon.setVisibility(View.GONE);
                }
            }

            // The unread badge is hidden on every bind in this list.
            badgeView.setVisibility(View.GONE);
            dateView.setText(FormatUtils.formatRelativeTime(notice.date));

            contentView.setText(notice.text);
            tagView.setText(title);
        }

        View getItemView() {
            return itemView;
        }

        private void openGroupPage() {
            // Both callers check that notice.group is non-null first; the context cast requires an
            // Activity.
            Intent intent = new Intent(context, GroupIndexActivity.class);
            intent.putExtra("param_pbgroup_item", notice.group);
            Navigator.launch((Activity) context, intent);
        }

        private void showSportIcon(PBGroup pbGroup) {
            // Null is tested first, so the later comparisons never unbox a null; football and
            // basketball get their icons, and any other type hides the badge.
            if (pbGroup.currentMatchSportType == null) {
                sportIcon.setVisibility(View.GONE);
            } else if (pbGroup.currentMatchSportType == PBSportType.FOOTBALL_MATCH.getValue()) {
                sportIcon.setVisibility(View.VISIBLE);
                sportIcon.setImageResource(R.drawable.match_icon);
            } else if (pbGroup.currentMatchSportType == PBSportType.BASKETBALL_MATCH.getValue()) {
                sportIcon.setVisibility(View.VISIBLE);
                sportIcon.setImageResource(R.drawable.bask_icon);
            } else {
                sportIcon.setVisibility(View.GONE);
            }
        }

    }
}
