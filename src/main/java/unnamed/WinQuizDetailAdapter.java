/*
 * Shows win-quiz detail in a RecyclerView from one list of WinEntry rows: type 1 rows show a user
 * header with avatar, name and coin total, and type 2 rows show a match with its quiz result.
 * getItemViewType returns each entry's type, onCreateViewHolder picks the matching layout and
 * holder, and onBindViewHolder casts to that holder before binding. Callers fill the list through
 * clear and addItem, which do not notify the adapter, so a notify call must follow before the view
 * changes.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.qiniu.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class WinQuizDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<WinEntry> items;
    private LayoutInflater inflater;

    public WinQuizDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 or 2, including the 0 returned for an empty list, gets a blank
        // default holder.
        return viewType == 2
                ? new MatchHolder(inflater.inflate(R.layout.inflate_win_quiz_match_item, null, false))
                : viewType == 1
                    ? new UserHolder(inflater.inflate(R.layout.inflate_win_quiz_header_item, null, false))
                    : new DefaultHolder(inflater.inflate(R.layout.default_layout, null, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Default holders have nothing to bind, so other types are skipped.
        if (viewType == 2) {
            ((MatchHolder) holder).bind(items.get(position), position);
        } else if (viewType == 1){
            ((UserHolder) holder).bind(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The empty check returns 0 before items.get can run. Otherwise the view type is the
        // entry's own type, 1 or 2.
        return getItemCount() == 0
                ? 0
                : items.get(position).type;
    }

    public void clear() {
        items.clear();
    }

    public void addItem(WinEntry entry) {
        items.add(entry);
    }

    class UserHolder extends RecyclerView.ViewHolder {

        CircleImageView avatar;
        TextView userName;
        TextView winCoin;
        View separator;

        public UserHolder(View view) {
            super(view);

            separator = view.findViewById(R.id.view_separator);
            avatar = (CircleImageView) view.findViewById(R.id.iv_header_icon);
            userName = (TextView) view.findViewById(R.id.tv_uesr_name);
            winCoin = (TextView) view.findViewById(R.id.tv_win_coin);
        }

        public void bind(WinEntry entry, int position) {
            // The top row hides its separator, so the list starts without a divider. Every later
            // user row shows it, and setting both states matters because holders are recycled.
            if (position == 0) {
                separator.setVisibility(View.GONE);
            } else {
                separator.setVisibility(View.VISIBLE);
            }

            ImageDisplayHelper.displayCover(entry.user.avatar, avatar);
            userName.setText(entry.user.userName);
            // The coin count, passed through NullSafe.toInt, is placed into a fixed label.
            winCoin.setText(String.format("竞猜%swin币", NullSafe.toInt(entry.coin)));
        }
    }

    class MatchHolder extends RecyclerView.ViewHolder {

        TextView matchTitle;
        TextView resultText;

        public MatchHolder(View view) {
            super(view);

            matchTitle = (TextView) view.findViewById(R.id.tv_match_title);
            resultText = (TextView) view.findViewById(R.id.tv_quiz_result);
        }

        public void bind(WinEntry entry, int position) {
            // The title joins the match date, reformatted to month-day hour:minute, with the home
            // and away team names.
            matchTitle.setText(String.format("%s %s vs %s",
                    FormatUtils.reformatDate(
                            entry.quiz.matchDate, "MM-dd HH:mm"), entry.quiz.homeTeamName, entry.quiz.awayTeamName));

            //bind result
            bindResult(resultText, entry.quiz);
        }

        private void bindResult(TextView view, PBWinUserQuiz quiz) {
            // Net amount is profitAmount minus betAmount. For example, profitAmount 150 with
            // betAmount 100 gives 50, shown as +50 for a win, and profitAmount 0 with betAmount
            // 100 gives -100, shown for a loss with its own minus sign.
            int profitAmount = NullSafe.toInt(quiz.profitAmount) - NullSafe.toInt(quiz.betAmount);
            int result = NullSafe.toInt(quiz.result);

            // Each result code maps to one display. Win and loss show the net amount in their own
            // colors, PW_ZOU, invalid and cancel show fixed labels, and not-open or unknown codes
            // clear the text so a recycled view shows no old result.
            if (result == PBPwBetResultType.PW_WIN.getValue()) {
                view.setText(Html.fromHtml(String.format("<font color=\"#fa4f45\">%s</font>", "+" + profitAmount)));
            } else if (result == PBPwBetResultType.PW_ZOU.getValue()) {
                view.setText(Html.fromHtml(String.format("<font color=\"#5899fd\">%s</font>", "走")));
            } else if (result == PBPwBetResultType.PW_LOSS.getValue()) {
                view.setText(Html.fromHtml(String.format("<font color=\"#36bf4d\">%s</font>", profitAmount + "")));
            } else if (result == PBPwBetResultType.PW_INVALID.getValue()) {
                view.setText("无效");
            } else if (result == PBPwBetResultType.PW_NOT_OPEN.getValue()) {
                view.setText("");
            } else if (result == PBPwBetResultType.PW_CANCEL.getValue()
                    || result == PBPwBetResultType.WIN_QUIZ_CANCEL_OPEN.getValue()) {
                view.setText("撤销");
            } else {
                view.setText("");
            }
        }
    }

    class DefaultHolder extends RecyclerView.ViewHolder {

        public DefaultHolder(View view) {
            super(view);
        }
    }
}
