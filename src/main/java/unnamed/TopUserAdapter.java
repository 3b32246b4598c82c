/*
 * Shows a list of PBPwTopUser rows in a RecyclerView and tracks which rows are checked. Each
 * UserViewHolder binds one user and routes taps on the row, card, avatar and remind button.
 * Checkbox changes are written to the adapter's shared checkedUsers map through
 * CheckedChangeListener. A remind tap calls pwQuizApi().setFollowRemind and, on success, puts a
 * rebuilt user into both the holder and the list before rebinding. addUsers and clear change the
 * list without notifying the RecyclerView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.modules.user.activity.person.PersonCenterActivity;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TopUserAdapter extends RecyclerView.Adapter {
    /**
     * Maps adapter position to the userId of each checked row. Because it is keyed by position
     * rather than by holder, bind can restore a recycled checkbox's state from it.
     */
    private HashMap<Integer, String> checkedUsers;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The list is null until the first addUsers, and getItemCount reports 0 in that case.
     */
    private List<PBPwTopUser> users;

    class UserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        LinearLayout leftArea;
        TextView name;
        TextView quizStats;
        LinearLayout row;
        TextView winRate;
        CheckBox checkBox;
        ImageView avatar;
        RelativeLayout card;
        ImageView remindButton;
        ImageView todayBadge;
        PBPwTopUser user;
        /**
         * position is boxed so it can serve directly as the checkedUsers key.
         */
        Integer position;

        public UserViewHolder(View itemView) {
            super(itemView);
            this.row = (LinearLayout) itemView.findViewById(R.id.pw_user_row);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.pw_check);
            this.leftArea = (LinearLayout) itemView.findViewById(R.id.pw_left_area);
            this.avatar = (ImageView) itemView.findViewById(R.id.pw_avatar);
            this.name = (TextView) itemView.findViewById(R.id.pw_name);
            this.quizStats = (TextView) itemView.findViewById(R.id.pw_quiz_stats);
            this.winRate = (TextView) itemView.findViewById(R.id.pw_win_rate2);
            this.todayBadge = (ImageView) itemView.findViewById(R.id.pw_today_badge);
            this.card = (RelativeLayout) itemView.findViewById(R.id.pw_card);
            this.remindButton = (ImageView) itemView.findViewById(R.id.pw_remind);
            this.row.setOnClickListener(this);
            this.avatar.setOnClickListener(this);
            this.card.setOnClickListener(this);
            this.remindButton.setOnClickListener(this);
            // bind also calls setChecked, which fires this listener. That is why bind assigns user
            // and position first, so the listener writes under the correct key.
            this.checkBox.setOnCheckedChangeListener(CheckedChangeListener.of(this));
        }

        void onCheckedChange(CompoundButton compoundButton, boolean isChecked) {
            if (isChecked) {
                // Putting the same position twice just overwrites it, so repeated checks leave a
                // single entry.
                TopUserAdapter.this.checkedUsers.put(this.position, this.user.user.userId);
            } else {
                TopUserAdapter.this.checkedUsers.remove(this.position);
            }
            Logger.logDebug("cancelList1:%s;", TopUserAdapter.this.checkedUsers);
        }

        /**
         * The context is cast to Activity for navigation, so the adapter must be built with an
         * Activity, or these clicks throw ClassCastException.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.pw_card:
                    // A card tap shows the left area as pressed and then falls through to the next
                    // case, opening KingPanPersonActivity for the same user id.
                    this.leftArea.setPressed(true);
                    // falls through: the card also opens the user's page
                case R.id.pw_open_person:
                    Navigator.startActivityWithString((Activity) TopUserAdapter.this.context, KingPanPersonActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(this.user.user.userId));
                    break;
                case R.id.pw_user_row:
                    // Toggling the checkbox goes through the listener, so a row tap updates
                    // checkedUsers just as a direct checkbox tap does.
                    this.checkBox.setChecked(!this.checkBox.isChecked());
                    break;
                case R.id.pw_avatar:
                    Navigator.startActivityWithString((Activity) TopUserAdapter.this.context, PersonCenterActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(this.user.user.userId));
                    break;
                case R.id.pw_remind:
                    // The button stays disabled until onFinish, which blocks overlapping toggles.
                    // The request asks for the opposite of the current isRemind, where null counts
                    // as false.
                    this.remindButton.setEnabled(false);
                    AppContext.component().pwQuizApi().setFollowRemind(AppContext.component().userSession().getUserId(), this.user.user.userId, !NullSafe.toBoolean(this.user.isRemind), new AbstractResponseListener<Message>() {
                        @Override
                        public void onSuccessResponse(Message response, int cookie, String message) {
                            // The index is looked up before the user is replaced, because indexOf
                            // has to find the old object. If the list no longer holds it, the
                            // result is -1 and the list is left unchanged.
                            int index = TopUserAdapter.this.users.indexOf(UserViewHolder.this.user);
                            UserViewHolder.this.user = new PBPwTopUser.Builder(UserViewHolder.this.user).isRemind(Boolean.valueOf(!NullSafe.toBoolean(UserViewHolder.this.user.isRemind))).build();
                            if (index >= 0) {
                                TopUserAdapter.this.users.set(index, UserViewHolder.this.user);
                            }
                            // Rebinding refreshes the remind button's selected state from the
                            // rebuilt user.
                            UserViewHolder.this.bind(UserViewHolder.this.user, UserViewHolder.this.position);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            UserViewHolder.this.remindButton.setEnabled(true);
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        public void bind(PBPwTopUser user, Integer position) {
            this.user = user;
            this.position = position;
            if (TopUserAdapter.this.checkedUsers.containsKey(position)) {
                this.checkBox.setChecked(true);
            } else {
                this.checkBox.setChecked(false);
            }
            ImageDisplayHelper.displayCover(NullSafe.nullToEmpty(user.user.avatar), this.avatar);
            this.name.setText(NullSafe.nullToEmpty(user.user.userName));
            // For example, a quizCount of 10 and a winCount of 6 gives "近10中6", with the 6 wrapped
            // in a red font tag that Html.fromHtml renders.
            String content = "近" + NullSafe.toInt(user.quizCount) + "中" + String.format("<font color=\"#fa4f45\">%s</font>", NullSafe.toInt(user.winCount));
            this.quizStats.setText(Html.fromHtml(content));
            String rateText;
            // A win rate of zero or below, or a null one, shows "--" instead of a formatted rate.
            if (NullSafe.toFloat(user.winRate) > 0.0f) {
                AppContext.component().oddsFormatter();
                rateText = OddsFormatter.formatWinRate((double) NullSafe.toFloat(user.winRate));
            } else {
                rateText = "--";
            }
            this.winRate.setText(Html.fromHtml(String.format("周胜率:%s", rateText)));
            if (NullSafe.toBoolean(user.hasQuizedToday)) {
                this.todayBadge.setVisibility(View.VISIBLE);
            } else {
                this.todayBadge.setVisibility(View.GONE);
            }
            if (NullSafe.toBoolean(this.user.isRemind)) {
                this.remindButton.setSelected(true);
            } else {
                this.remindButton.setSelected(false);
            }
        }
    }

    public TopUserAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.checkedUsers = new HashMap<>();
    }

    /**
     * Empties the list but does not notify the RecyclerView or touch checkedUsers.
     */
    public void clear() {
        if (this.users != null) {
            this.users.clear();
        }
    }

    /**
     * The list is created lazily, sized to the first batch, and later batches are appended. The
     * argument must not be null, and nothing is notified.
     */
    public void addUsers(List<PBPwTopUser> users) {
        if (this.users == null) {
            this.users = new ArrayList<>(users.size());
        }
        this.users.addAll(users);
    }

    public UserViewHolder createUserViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(this.inflater.inflate(R.layout.item_top_user, parent, false));
    }

    /**
     * A null entry is skipped, so the holder keeps whatever it showed before. The checkbox is
     * tagged with its position as well.
     */
    public void bindViewHolder(UserViewHolder viewHolder, int position) {
        PBPwTopUser user = this.users.get(position);
        if (user != null && (viewHolder instanceof UserViewHolder)) {
            viewHolder.checkBox.setTag(Integer.valueOf(position));
            viewHolder.bind(user, Integer.valueOf(position));
        }
    }

    @Override
    public int getItemCount() {
        return this.users == null ? 0 : this.users.size();
    }


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		bindViewHolder((UserViewHolder) viewHolder, i);

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createUserViewHolder(viewGroup,i);
	}



	/**
	 * Returns the live map rather than a copy. Holders read it through the adapter, so a map
	 * passed to setCheckedUsers takes effect on the next bind, and a null map would make bind
	 * throw.
	 */
	public HashMap<Integer, String> getCheckedUsers() {
        return this.checkedUsers;
    }

    public void setCheckedUsers(HashMap<Integer, String> checkedUsers) {
        this.checkedUsers = checkedUsers;
    }
}
