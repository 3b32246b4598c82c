/*
 * Feeds a RecyclerView with rows for a user's win-quiz bets, one PBWinUserQuiz per row. Callers
 * append batches with addQuizzes or empty the list with clear, and neither notifies the view, so
 * the caller triggers the refresh. Each row's holder looks up its text views once, then bind fills
 * them from the quiz: the sport label, the date, the teams with or without a final score, the
 * in-play minute and score, and the handicap, pick and odds chosen by the quiz type. Last,
 * showResult writes the outcome, with a colored amount or a status word.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;

import java.util.ArrayList;
import java.util.List;

public class WinQuizAdapter extends RecyclerView.Adapter<WinQuizAdapter.WinQuizViewHolder> {
    private LayoutInflater inflater;
    /**
     * Stays null until the first addQuizzes; getItemCount treats null as zero rows, and clear
     * keeps the same list object.
     */
    private List<PBWinUserQuiz> quizzes;

    public WinQuizAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Does not notify the adapter's observers, so rows already on screen stay until the caller
     * refreshes.
     */
    public void clear() {
        if (this.quizzes != null) {
            this.quizzes.clear();
        }
    }

    /**
     * The first batch creates a list sized to it, and later batches grow that list. Batches are
     * appended with no check for duplicates.
     */
    public void addQuizzes(List<PBWinUserQuiz> quizzes) {
        if (this.quizzes == null) {
            this.quizzes = new ArrayList<>(quizzes.size());
        }
        this.quizzes.addAll(quizzes);
    }

    @Override
    public WinQuizAdapter.WinQuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View v = this.inflater.inflate(R.layout.win_quiz_item, parent, false);
        return new WinQuizAdapter.WinQuizViewHolder(v);
    }

    @Override
    public void onBindViewHolder(WinQuizAdapter.WinQuizViewHolder holder, int position) {
        // A null entry skips bind, so the recycled holder keeps whatever the last quiz it showed
        // put there.
        PBWinUserQuiz quiz = this.quizzes.get(position);
        if (quiz != null) {
            holder.bind(quiz);
        }

    }

    @Override
    public int getItemCount() {
        return this.quizzes == null?0:this.quizzes.size();
    }

    /**
     * Each view is looked up once per inflated row and is reused whenever RecyclerView recycles
     * the holder.
     */
    class WinQuizViewHolder extends RecyclerView.ViewHolder {
        TextView timeView;
        TextView matchView;
        TextView minutesView;
        TextView scoreView;
        TextView handicapView;
        TextView pickView;
        TextView oddsView;
        TextView resultView;
        TextView sportView;

        public WinQuizViewHolder(View itemView) {
            super(itemView);
            this.sportView = (TextView)itemView.findViewById(R.id.quiz_sport_text);
            this.timeView = (TextView)itemView.findViewById(R.id.quiz_match_date);
            this.matchView = (TextView)itemView.findViewById(R.id.quiz_match_teams);
            this.minutesView = (TextView)itemView.findViewById(R.id.quiz_minutes_text);
            this.scoreView = (TextView)itemView.findViewById(R.id.quiz_score_text);
            this.handicapView = (TextView)itemView.findViewById(R.id.quiz_handicap_text);
            this.pickView = (TextView)itemView.findViewById(R.id.quiz_pick_text);
            this.oddsView = (TextView)itemView.findViewById(R.id.quiz_odds_text);
            this.resultView = (TextView)itemView.findViewById(R.id.pw_open_person);
        }

        public void bind(PBWinUserQuiz quiz) {
            // Sport types other than football and basketball hide the label, which removes its
            // space from the row.
            int sportType = NullSafe.toInt(quiz.match.type);
            if(sportType == PBSportType.FOOTBALL_MATCH.getValue()){
                this.sportView.setText("足球");
                this.sportView.setVisibility(View.VISIBLE);
            }else if(sportType == PBSportType.BASKETBALL_MATCH.getValue()){
                this.sportView.setText("篮球");
                this.sportView.setVisibility(View.VISIBLE);
            }else{
                this.sportView.setVisibility(View.GONE);
            }
            this.timeView.setText(FormatUtils.reformatDate(quiz.matchDate, "MM-dd HH:mm"));
            // A finished match shows its final score between the team names, e.g. "A 2:1 B"; any
            // other status shows "A vs B".
            if(NullSafe.toInt(quiz.match.status) == PBMatchStatus.FINISH.getValue()){
                this.matchView.setText(MatchListItem.getHomeTeamName(quiz.match) + " " + NullSafe.toInt(quiz.match.homeScore) + ":" + NullSafe.toInt(quiz.match.awayScore) + " " + MatchListItem.getAwayTeamName(quiz.match));
            }else{
                this.matchView.setText(MatchListItem.getHomeTeamName(quiz.match) + " vs " + MatchListItem.getAwayTeamName(quiz.match));
            }
            // stage, type and userBet are unboxed with intValue rather than through NullSafe, so
            // each quiz must have them set. For the PW_ZOU_DI stage, the quiz's own minute and
            // score are shown, e.g. 2 and 1 give "2-1".
            if(quiz.stage.intValue() == PBPwStageType.PW_ZOU_DI.getValue()){
                this.minutesView.setVisibility(View.VISIBLE);
                this.scoreView.setVisibility(View.VISIBLE);
                this.minutesView.setText(NullSafe.nullToEmpty(quiz.matchMinutes));
                this.scoreView.setText(NullSafe.toInt(quiz.homeScore) + "-" + NullSafe.toInt(quiz.awayScore));
            }else{
                this.minutesView.setVisibility(View.GONE);
                this.scoreView.setVisibility(View.GONE);
            }

            // For a handicap bet the pick is a team name. A RANGQIU_HOME bet shows odds1, and any
            // other userBet counts as the away side and shows odds2.
            if(quiz.type.intValue() == PBPwQuizType.PW_RANGQIU.getValue()){
                this.handicapView.setVisibility(View.VISIBLE);
                this.handicapView.setText(OddsFormatter.formatRangQiu(NullSafe.toFloat(quiz.handicap)));
                int userBet = quiz.userBet.intValue();
                this.pickView.setText(userBet == PBPwUserBetType.RANGQIU_HOME.getValue()? MatchListItem.getHomeTeamName(quiz.match):MatchListItem.getAwayTeamName(quiz.match));
                this.oddsView.setText(quiz.userBet.intValue() == PBPwUserBetType.RANGQIU_HOME.getValue()?"(" + quiz.odds1 + ")":"(" + quiz.odds2 + ")");
            }else if(quiz.type.intValue() == PBPwQuizType.PW_DAXIAO.getValue()){
                this.handicapView.setVisibility(View.VISIBLE);
                // A negative handicap gets the prefix 受 before the formatted value. The pick text
                // and the odds1/odds2 choice both depend on whether userBet is DAXIAO_BIG.
                this.handicapView.setText((NullSafe.toFloat(quiz.handicap) >= 0.0F?"":"受") + OddsFormatter.formatDaXiao(NullSafe.toFloat(quiz.handicap)));
                int userBet = quiz.userBet.intValue();
                this.pickView.setText(userBet == PBPwUserBetType.DAXIAO_BIG.getValue()?"大":"小");
                this.oddsView.setText(quiz.userBet.intValue() == PBPwUserBetType.DAXIAO_BIG.getValue()?"(" + quiz.odds1 + ")":"(" + quiz.odds2 + ")");
            }else{
                this.handicapView.setVisibility(View.GONE);
                this.pickView.setText(betText(quiz.userBet));
                if(quiz.userBet.intValue() == PBPwUserBetType.WIN_HOME_WIN.getValue()){
                    this.oddsView.setText("(" + quiz.winOdds + ")");
                }else if(quiz.userBet.intValue() == PBPwUserBetType.WIN_DRAW.getValue()){
                    this.oddsView.setText("(" + quiz.drawOdds + ")");
                }else{
                    this.oddsView.setText("(" + quiz.lossOdds + ")");
                }
            }

            this.showResult(this.resultView, quiz);
        }

        private void showResult(TextView resultView, PBWinUserQuiz quiz) {
            // Net amount is the payout minus the stake. For example, a payout of 180 on a stake of
            // 100 gives +80 when won, and a payout of 0 on 100 gives -100 when lost, printed with
            // its own minus sign.
            int profit = NullSafe.toInt(quiz.profitAmount) - NullSafe.toInt(quiz.betAmount);
            int result = NullSafe.toInt(quiz.result);
            if(result == PBPwBetResultType.PW_WIN.getValue()){
                // Win, push and loss each use Html.fromHtml with a font tag to set their own text
                // color.
                resultView.setText(Html.fromHtml(String.format("<font color=\"#fa4f45\">%s</font>", new Object[]{"+" + profit})));
            }else if(result == PBPwBetResultType.PW_ZOU.getValue()){
                resultView.setText(Html.fromHtml(String.format("<font color=\"#5899fd\">%s</font>", new Object[]{"走"})));
            }else if(result == PBPwBetResultType.PW_LOSS.getValue()){
                resultView.setText(Html.fromHtml(String.format("<font color=\"#36bf4d\">%s</font>", new Object[]{"" + profit})));
            }else if(result == PBPwBetResultType.PW_INVALID.getValue()){
                resultView.setText("无效");
            }else if(result == PBPwBetResultType.PW_NOT_OPEN.getValue()){
                // The not-open case and any unknown result still set empty text, because a
                // recycled holder would otherwise keep the previous row's outcome.
                resultView.setText("");
            }else if(result == PBPwBetResultType.PW_CANCEL.getValue() || result == PBPwBetResultType.WIN_QUIZ_CANCEL_OPEN.getValue()){
                resultView.setText("撤销");
            }else{
                resultView.setText("");
            }


        }
    }

    /** The pick of a win-or-draw bet as the rows show it. */
    private static String betText(Integer userBet) {
        // Any value other than home win or draw gives the away-win text, including whatever
        // NullSafe.toInt returns for null.
        int bet = NullSafe.toInt(userBet);
        if (bet == PBPwUserBetType.WIN_HOME_WIN.getValue()) {
            return "主胜";
        } else if (bet == PBPwUserBetType.WIN_DRAW.getValue()) {
            return "平局";
        }
        return "客胜";
    }
}
