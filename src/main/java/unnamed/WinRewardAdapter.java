/*
 * Lists reward history entries in a RecyclerView with a single row layout, striping alternate rows
 * and showing ranks 1 to 3 as icons. The backing list is created on the first addRewards and
 * appended to after that. clear empties it, but neither method notifies the adapter. Each
 * RewardHolder remembers the entry it last bound, so a tap on the row opens that user's person
 * center.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.modules.user.activity.person.PersonCenterActivity;
import com.braviro.bobo.protocol.order.PBCoinType;
import com.braviro.bobo.protocol.quiz.PBWinRewardHistory;
import com.qiniu.R;

import java.util.ArrayList;
import java.util.List;

public class WinRewardAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private List<PBWinRewardHistory> rewards;

    public WinRewardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    public void clear() {
        // Before any addRewards the list is still null, so clear has nothing to do and
        // getItemCount reports 0.
        if (rewards != null) {
            rewards.clear();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public void addRewards(List<PBWinRewardHistory> rewardList) {
        if (rewards == null) {
            // The list is sized to the first batch, and later batches grow it through addAll.
            rewards = new ArrayList<>(rewardList.size());
        }

        rewards.addAll(rewardList);
    }

    public RewardHolder createHolder(ViewGroup parent, int viewType) {
        View rewardView = inflater.inflate(R.layout.inflate_win_rewards_item, parent, false);
        return new RewardHolder(rewardView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((RewardHolder) holder, position);
    }

    public void bindHolder(RewardHolder holder, int position) {
        PBWinRewardHistory item = rewards.get(position);
        if (item != null) {
            // The stripe test (position + 1) % 2 == 0 holds for positions 1, 3, 5 and so on.
            // Position 0 stays white and position 1 gets the stripe color. A null entry skips
            // binding.
            holder.bind(item, (position + 1) % 2 == 0);
        }
    }

    @Override
    public int getItemCount() {
        return rewards == null ? 0 : rewards.size();
    }

    class RewardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView rankIcon;
        TextView rankText;
        ImageView avatar;
        TextView nameText;
        TextView profitText;
        TextView amountText;
        LinearLayout container;

        PBWinRewardHistory reward;

        public RewardHolder(View view) {
            super(view);

            rankText = (TextView) view.findViewById(R.id.tv_rank_text);
            rankIcon = (ImageView) view.findViewById(R.id.imageview_rank_icon);
            avatar = (ImageView) view.findViewById(R.id.iv_reward_avatar);
            nameText = (TextView) view.findViewById(R.id.tv_user_name);
            profitText = (TextView) view.findViewById(R.id.tv_profit_amount);
            amountText = (TextView) view.findViewById(R.id.tv_reward_amount);
            container = (LinearLayout) view.findViewById(R.id.win_reward_item_container);
            // Only the container gets this listener, so onClick's switch needs to match just its
            // id.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.win_reward_item_container:
                    // This uses the reward saved by bind. The cast requires the adapter to be
                    // created with an Activity as its context.
                    Navigator.openPersonCenter((Activity) context,
                            reward.user.userId);

                    break;
                default:
                    break;
            }
        }

        public void bind(PBWinRewardHistory item, boolean even) {
            // The entry is saved for onClick, which later receives only the view.
            this.reward = item;

            if (even) {
                container.setBackgroundColor(ViewUtils.getColor(R.color.color_stripe_bg));
            } else {
                container.setBackgroundColor(ViewUtils.getColor(R.color.white));
            }

            // Ranks 1 to 3 replace the number with an image. Any other rank, such as 4, hides the
            // icon and shows the number as text. Both views are set on every branch because
            // holders are recycled.
            switch (NullSafe.toInt(item.rank)) {
                case 1:
                    rankIcon.setImageResource(R.drawable.pw_rank_first);
                    rankIcon.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    break;

                case 2:
                    rankIcon.setImageResource(R.drawable.pw_rank_second);
                    rankIcon.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    break;

                case 3:
                    rankIcon.setImageResource(R.drawable.pw_rank_third);
                    rankIcon.setVisibility(View.VISIBLE);
                    rankText.setVisibility(View.GONE);
                    break;

                default:
                    rankIcon.setVisibility(View.GONE);
                    rankText.setVisibility(View.VISIBLE);
                    rankText.setText(item.rank + "");
                    break;
            }

            ImageDisplayHelper.displayCover(reward.user.avatar, avatar);
            nameText.setText(reward.user.userName);
            profitText.setText(reward.profitTotalAmount + "");

            // The coin type picks the unit suffix: RMB for the RMB type, otherwise the win coin
            // suffix.
            if (reward.coinType.intValue() == PBCoinType.RMB.getValue()) {
                amountText.setText(reward.rewardAmount + "RMB");
            } else {
                amountText.setText(reward.rewardAmount + "win币");
            }
        }
    }
}
