/*
 * Shows a list of top users in a RecyclerView, using one of two layouts picked by type. Callers
 * fill the list through addUsers and clear. Each view holder wires its click handlers once, in its
 * constructor, and those handlers read the holder's user field at click time, so they act on
 * whichever user was bound last. bind fills the rank icon or text, the avatar, the name and
 * type-specific fields: type 0 shows the quiz count, colored win and loss counts, the win rate and
 * a today badge, and other types show the awards count and a detail link.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.modules.kingpan.activity.ranking.WiningDetailActivity;
import com.braviro.bobo.modules.user.activity.person.PersonCenterActivity;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜的适配器
 *
 */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.UserViewHolder> {

    /**
     * Created on the first addUsers call and null until then; getItemCount and getUser treat null
     * as empty.
     */
    private List<PBPwTopUser> users;
    private LayoutInflater inflater;
    private Context context;
    private String keyword = "";
    /**
     * type: 0或1, 决定条目布局和显示内容
     */
    private int type = 0;


    public RankingAdapter(Context context, int type) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        // Fixed at construction; the layout, the listeners and the bound fields all depend on it.
        this.type = type;
    }

    /**
     * Empties the list but keeps the instance, so a later addUsers appends to it; neither method
     * notifies the RecyclerView, so callers must do that.
     */
    public void clear() {
        if (users != null) {
            users.clear();
        }
    }

    public void addUsers(List<PBPwTopUser> list) {
        if (users == null) {
            // The incoming size only sets the initial capacity; a null list throws
            // NullPointerException here.
            users = new ArrayList<>(list.size());
        }
        users.addAll(list);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 uses the king layout, and any other value, not only 1, uses the war layout.
        int layoutResId = type == 0 ? R.layout.layout_king_ranking_item : R.layout.layout_war_ranking_item;
        View cell = inflater.inflate(layoutResId, parent, false);
        return new UserViewHolder(cell);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        PBPwTopUser user = users.get(position);
        // Null entries are skipped, leaving the holder's views and user unchanged.
        if (user != null && holder instanceof UserViewHolder) {
            holder.bind(user);
        }
    }

    @Override
    public int getItemCount() {
        // Zero until the first addUsers call.
        return users == null ? 0 : users.size();
    }


    protected class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameText;
        TextView quizCountText;
        TextView winRateText;
        TextView rankText;
        RelativeLayout rankLayout;
        TextView winLossText;
        TextView todayBadge;
        ImageView rankIcon;

        RelativeLayout userRow;
        LinearLayout clickableRow;

        /**
         * Set by bind and read by the click listeners when tapped, so a tap acts on the user bound
         * last.
         */
        PBPwTopUser user;


        public UserViewHolder(View itemView) {
            super(itemView);
            // Views come from whichever layout onCreateViewHolder inflated, so both layouts need
            // every id looked up here; the listeners below call methods on them without null
            // checks.
            rankLayout = (RelativeLayout) itemView.findViewById(R.id.rank_layout);
            rankIcon = (ImageView) itemView.findViewById(R.id.rank_icon);
            rankText = (TextView) itemView.findViewById(R.id.rank_text);
            avatarView = (ImageView) itemView.findViewById(R.id.layout_king_ranking_item_center_avatar_view);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            quizCountText = (TextView) itemView.findViewById(R.id.right_text);
            winLossText = (TextView) itemView.findViewById(R.id.wining_ratio);
            winRateText = (TextView) itemView.findViewById(R.id.layout_quiz_side_panel_clickable_row_win_rate);
            todayBadge = (TextView) itemView.findViewById(R.id.layout_quiz_side_panel_today_check);

            userRow = (RelativeLayout) itemView.findViewById(R.id.layout_king_ranking_item_center_clickable_row);
            clickableRow = (LinearLayout) itemView.findViewById(R.id.pw_left_area);

            // Tapping the avatar opens the person center with the user id, or an empty string when
            // the id is missing; the context must be an Activity for the cast.
            avatarView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // 进入个人中心
                    Navigator.startActivityWithString((Activity) context, PersonCenterActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(user.user.userId));
                }
            });

            // Tapping the row marks the left area pressed before opening the KingPan person page.
            userRow.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // 进入KingPan个人页面
                    clickableRow.setPressed(true);
                    Navigator.startActivityWithString((Activity) context, KingPanPersonActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(user.user.userId));
                }
            });

            // Type 1 gets both the detail link and a tappable today badge; any other type gets
            // only the detail link.
            if (type == 1) {
                winRateText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // 进入获胜明细界面
                        Intent winingDetailIntent = new Intent(context, WiningDetailActivity.class);
                        // The detail screen receives both the id and the name as string extras,
                        // each empty when null.
                        winingDetailIntent.putExtra("KEY_USER_ID", NullSafe.nullToEmpty(user.user.userId));
                        winingDetailIntent.putExtra("KEY_USER_NAME", NullSafe.nullToEmpty(user.user.userName));
                        Navigator.launch((Activity) context, winingDetailIntent);
                    }
                });
                todayBadge.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // 进入KingPan个人页面
                        Navigator.startActivityWithString((Activity) context, KingPanPersonActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(user.user.userId));
                    }
                });
            } else {
                winRateText.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        // 进入获胜明细界面
                        Intent winingDetailIntent = new Intent(context, WiningDetailActivity.class);
                        winingDetailIntent.putExtra("KEY_USER_ID", NullSafe.nullToEmpty(user.user.userId));
                        winingDetailIntent.putExtra("KEY_USER_NAME", NullSafe.nullToEmpty(user.user.userName));
                        Navigator.launch((Activity) context, winingDetailIntent);
                    }
                });
            }
        }


        void bind(PBPwTopUser user) {
            this.user = user;
            // The first three ranks show a medal icon inside rankLayout, 0 shows "-", and any
            // other value is shown as text, e.g. rank 7 hides rankLayout and shows "7".
            switch (NullSafe.toInt(user.rank)) {
                case 1:
                    // 第一名
                    rankLayout.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    rankIcon.setBackgroundResource(R.drawable.kingpan_rank_first);
                    break;
                case 2:
                    // 第二名
                    rankLayout.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    rankIcon.setBackgroundResource(R.drawable.kingpan_rank_second);
                    break;
                case 3:
                    // 第三名
                    rankLayout.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    rankIcon.setBackgroundResource(R.drawable.kingpan_rank_third);
                    break;
                case 0:
                    // 无排名
                    rankLayout.setVisibility(View.GONE);
                    rankText.setVisibility(View.VISIBLE);
                    rankText.setText("-");
                    break;
                default:
                    // 其他名次
                    rankLayout.setVisibility(View.GONE);
                    rankText.setVisibility(View.VISIBLE);
                    rankText.setText(String.valueOf(NullSafe.toInt(user.rank)));
            }


            // Avatar and name are shown for every type.
            ImageDisplayHelper.displayCover(NullSafe.nullToEmpty(user.user.avatar), avatarView);
            nameText.setText(NullSafe.nullToEmpty(user.user.userName));
            if (type == 0) {
                String quizString = "竞猜:" + NullSafe.toInt(user.quizCount) + "场";
                quizCountText.setText(quizString);
                // The win count is wrapped in red and the loss count in green through font tags
                // that Html.fromHtml renders, e.g. 5 wins and 3 losses show as 5 / 3 with colored
                // numbers.
                String winLossString = String.format("<font color=\"#fa4f45\">%s</font>", NullSafe.toInt(user.winCount));
                String lossString = String.format("<font color=\"#4EBB5E\">%s</font>", NullSafe.toInt(user.lossCount));
                winLossText.setText(Html.fromHtml("胜负:" + winLossString + " / " + lossString));
                // The float win rate is widened to double before OddsFormatter formats it.
                winRateText.setText(OddsFormatter.formatWinRate((double) NullSafe.toFloat(user.winRate)));
            } else {
                // For types other than 0, winRateText becomes the detail link and quizCountText
                // shows the awards count instead of the quiz count.
                winRateText.setText("[明细]");
                quizCountText.setText(String.valueOf(NullSafe.toInt(user.awardsCount)));
            }
            // The badge shows only for type 0 when hasQuizedToday holds; otherwise it is hidden
            // explicitly, so a recycled view does not keep a badge from its previous user.
            if (NullSafe.toBoolean(user.hasQuizedToday) && type == 0) {
                // 显示今日有竞猜
                todayBadge.setVisibility(View.VISIBLE);
            } else {
                todayBadge.setVisibility(View.GONE);
            }
        }
    }

    public PBPwTopUser getUser(int position) {
        // Returns null before any users are added; an out-of-range position throws.
        return users == null ? null : users.get(position);
    }

    public void setUser(int position, PBPwTopUser user) {
        // Needs users to have been added first; it replaces the entry in place without notifying
        // the RecyclerView.
        users.set(position, user);
    }
}
