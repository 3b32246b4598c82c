/*
 * Shows a list of users' quizzes in a RecyclerView, with one inflated item layout per quiz.
 * Callers fill the list through addQuizzes and clearQuizzes and can set showResult. Each holder's
 * bind fills the user's avatar, name, top two ranks and recent record, the match line, the quiz
 * type and handicap, and either the bet result or a button to view it. Tapping that button hands
 * the quiz to the odds formatter. Its callback replaces the quiz in the list with a copy that has
 * view priority and the returned bet, then rebinds that row. Clicks on the row or the avatar open
 * user screens.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.modules.user.activity.person.PersonCenterActivity;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class PwQuizAdapter extends RecyclerView.Adapter<PwQuizAdapter.QuizViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Shared odds formatter from the app component; it formats handicaps, records and results and
     * runs the view-quiz flow.
     */
    private OddsFormatter quizHelper;
    /**
     * Null until the first addQuizzes call; until then getItemCount reports 0.
     */
    private List<PBPwUserQuiz> quizzes;
    /**
     * When true, every row shows its result section, whatever the quiz's view priority.
     */
    private boolean showResult;

    public PwQuizAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        quizHelper = AppContext.component().oddsFormatter();
    }

    /**
     * Takes effect on rows bound afterwards, because the adapter is not notified here.
     */
    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    /**
     * Neither this method nor addQuizzes notifies the adapter, so callers must call a notify
     * method after changing the list.
     */
    public void clearQuizzes() {

        if (quizzes != null)
            quizzes.clear();
    }

    public void addQuizzes(List<PBPwUserQuiz> quizzes) {
        // The first call sizes a new list to the incoming batch; later calls append to it, so
        // batches accumulate in arrival order.
        if (this.quizzes == null)
            this.quizzes = new ArrayList<>(quizzes.size());
        this.quizzes.addAll(quizzes);
    }

    @Override
    public QuizViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public QuizViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return new QuizViewHolder(inflater.inflate(R.layout.adapter_master_quiz_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QuizViewHolder holder, int position) {
        bindQuiz(holder, position);
    }

    /**
     * Null entries are skipped, and bind is not called for them.
     */
    public void bindQuiz(QuizViewHolder holder, int position) {
        PBPwUserQuiz quiz = quizzes.get(position);
        if (quiz != null) {
            holder.bind(quiz);
        }
    }

    @Override
    public int getItemCount() {
        return quizzes == null ? 0 : quizzes.size();
    }

    /**
     * Inner rather than static so it can read the adapter's context, quizzes and quizHelper and
     * can call notifyItemChanged. It keeps the quiz last bound so that clicks can act on it.
     */
    class QuizViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView avatar;
        TextView nameText;
        TextView firstRankText;
        TextView secondRankText;
        TextView recentResultText;
        TextView participateTimeText;
        TextView matchDateText;
        TextView matchInfoText;
        TextView matchMinuteText;
        TextView scoreText;
        TextView typeText;
        TextView handicapText;
        TextView betText;
        LinearLayout resultLayout;
        TextView resultText;
        TextView lookMasterButton;
        RelativeLayout container;

        PBPwUserQuiz quiz;

        public QuizViewHolder(View itemView) {
            super(itemView);

            avatar = (ImageView) itemView.findViewById(R.id.item_master_quiz_avatar);
            nameText = (TextView) itemView.findViewById(R.id.item_master_quiz_name);
            firstRankText = (TextView) itemView.findViewById(R.id.item_master_quiz_first_rank);
            secondRankText = (TextView) itemView.findViewById(R.id.item_master_quiz_second_rank);
            recentResultText = (TextView) itemView.findViewById(R.id.item_master_quiz_recent_result);
            participateTimeText = (TextView) itemView.findViewById(R.id.item_master_quiz_participate_time);
            matchDateText = (TextView) itemView.findViewById(R.id.item_league_match_date);
            matchInfoText = (TextView) itemView.findViewById(R.id.item_league_match_teams);
            matchMinuteText = (TextView) itemView.findViewById(R.id.item_league_match_time);
            scoreText = (TextView) itemView.findViewById(R.id.item_league_match_score);
            typeText = (TextView) itemView.findViewById(R.id.adapter_quiz_detail_handicap);
            handicapText = (TextView) itemView.findViewById(R.id.item_league_bet_handicap);
            betText = (TextView) itemView.findViewById(R.id.item_league_bet);
            resultLayout = (LinearLayout) itemView.findViewById(R.id.item_league_result_layout);
            resultText = (TextView) itemView.findViewById(R.id.item_league_result);
            lookMasterButton = (TextView) itemView.findViewById(R.id.item_league_lookmater);

            container = (RelativeLayout) itemView.findViewById(R.id.item_master_quiz);
            // The row, the avatar and the view button share this holder as their listener, and
            // onClick tells them apart by view id.
            container.setOnClickListener(this);
            avatar.setOnClickListener(this);
            lookMasterButton.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Clicks before bind would see a null quiz. context must be an Activity for the casts
            // below.
            switch (v.getId()) {
                // Row clicks open one user screen and avatar clicks open another, both keyed by
                // the quiz user's id, with a null id passed as empty text. Nothing happens when
                // the quiz has no user.
                case R.id.item_master_quiz:
                    if (quiz.user != null)
                        Navigator.startActivityWithString((Activity) context, KingPanPersonActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(quiz.user.userId));
                    break;
                case R.id.item_master_quiz_avatar:
                    if (quiz.user != null)
                        Navigator.startActivityWithString((Activity) context, PersonCenterActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(quiz.user.userId));
                    break;
                case R.id.item_league_lookmater:

                    // The odds formatter gets the row's button and bet view along with the quiz,
                    // and its callback result is cast to PBPwUserQuiz.
                    quizHelper.lookMasterQuiz(context, quiz, lookMasterButton, betText, new Action1() {
                        @Override
                        public void call(Object t) {
                            lookMasterQuiz((PBPwUserQuiz) t);
                        }

                        public void lookMasterQuiz(PBPwUserQuiz userQuiz) {
                            if (userQuiz == null) {
                                return;
                            }

                            Logger.logDebug("call lookMasterQuiz call(): quizId = [%s], isShowWinQuizResult = [%s]",
                                    userQuiz.quizId, userQuiz.hasViewPriority);


                            // Only a returned quiz with view priority changes the list. The first
                            // stored quiz with the same quizId is rebuilt with view priority set
                            // and the returned userBet. It is replaced at its position and rebound
                            // through notifyItemChanged, so bind now takes the result branch.
                            if (NullSafe.toBoolean(userQuiz.hasViewPriority)) {
                                for (int i = 0; i < getItemCount(); i++) {
                                    PBPwUserQuiz q = quizzes.get(i);
                                    if (ObjectUtils.isEqual(q.quizId, userQuiz.quizId)) {
                                        PBPwUserQuiz newUserQuiz = new PBPwUserQuiz.Builder(q)
                                                .hasViewPriority(true)
                                                .userBet(userQuiz.userBet)
                                                .build();
                                        Logger.logDebug("call lookMasterQuiz call(): after change userQuiz = [%s] userBet = [%s]",
                                                newUserQuiz, userQuiz.userBet);
                                        quizzes.set(i, newUserQuiz);
                                        notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
                    break;
            }
        }

        /**
         * Stores the quiz for onClick first, then fills every view. quiz.match must be non-null
         * because its fields are read without a check.
         */
        public void bind(PBPwUserQuiz quiz) {
            this.quiz = quiz;

            if (quiz.user != null) {
                ImageDisplayHelper.displayCover(NullSafe.nullToEmpty(quiz.user.avatar), avatar);
                nameText.setText(quiz.user.userName);
                List<RankItem> rank = new ArrayList<>();
                rank.add(new RankItem("周榜", quiz.user.weekRank));
                rank.add(new RankItem("月榜", quiz.user.monthRank));
                rank.add(new RankItem("总榜", quiz.user.overallRank));
                rank.add(new RankItem("获奖榜", quiz.user.awardTimeRank));

                // RankItem's own ordering decides which two of the four ranks (week, month,
                // overall and award-time) are shown. The list always has four entries, so get(0)
                // and get(1) exist.
                Collections.sort(rank);

                Logger.logDebug("bind() called with: ranks = [%s]", rank);


                firstRankText.setText(String.format("%s%s", rank.get(0).getType(), FormatUtils.formatBadgeCount(rank.get(0).getRank())));
                secondRankText.setText(String.format("%s%s", rank.get(1).getType(), FormatUtils.formatBadgeCount(rank.get(1).getRank())));
                // An empty formatted record shows a fixed placeholder; otherwise the record is
                // wrapped between two fixed labels and rendered as HTML.
                String recentResult = quizHelper.formatRecentRecord(NullSafe.nullToEmpty(quiz.user.recentPwResult));

                recentResultText.setText(StringArrayUtil.isEmpty(recentResult) ? "暂无走势" : Html.fromHtml(String.format("远%s近", recentResult)));
            } else {
                // The avatar, name, rank and trend texts are reset so the recycled holder shows
                // nothing from its previous quiz.
                ImageDisplayHelper.displayCover(null, avatar);
                nameText.setText("");
                firstRankText.setText("");
                secondRankText.setText("");
                recentResultText.setText("");
            }
            participateTimeText.setText(FormatUtils.formatRelativeTime(NullSafe.toLong(quiz.participateTime)));
            matchDateText.setText(FormatUtils.reformatDate(quiz.matchDate, "MM-dd HH:mm"));

            // A finished match shows the score between the team names, so home 2 and away 1 give
            // "Home 2:1 Away"; otherwise the names are joined by " vs ".
            if (NullSafe.toInt(quiz.match.status) == PBMatchStatus.FINISH.getValue()) {
                matchInfoText.setText(MatchListItem.getHomeTeamName(quiz.match) + " " +
                        NullSafe.toInt(quiz.match.homeScore) +
                        ":" + NullSafe.toInt(quiz.match.awayScore) + " " +
                        MatchListItem.getAwayTeamName(quiz.match));
            } else {
                matchInfoText.setText(MatchListItem.getHomeTeamName(quiz.match) + " vs " + MatchListItem.getAwayTeamName(quiz.match));
            }

            // Only the PW_ZOU_DI stage shows the quiz's match minute and its own home and away
            // score joined by a dash, such as 1-0; other stages hide both views.
            if (NullSafe.toInt(quiz.stage) == PBPwStageType.PW_ZOU_DI.getValue()) {
                matchMinuteText.setVisibility(View.VISIBLE);
                scoreText.setVisibility(View.VISIBLE);
                matchMinuteText.setText(NullSafe.nullToEmpty(quiz.matchMinutes));
                scoreText.setText(NullSafe.toInt(quiz.homeScore) + "-" + NullSafe.toInt(quiz.awayScore));
            } else {
                matchMinuteText.setVisibility(View.GONE);
                scoreText.setVisibility(View.GONE);
            }

            // Each of five quiz types gets a fixed label.
            int type = NullSafe.toInt(quiz.type);
            if (type == PBPwQuizType.PW_RANGQIU.getValue()) {
                typeText.setText("让球");
            } else if (type == PBPwQuizType.PW_DAXIAO.getValue()) {
                typeText.setText("大小");
            } else if (type == PBPwQuizType.WIN_QUIZ.getValue()) {
                typeText.setText("胜平负");
            } else if (type == PBPwQuizType.HALF_RANGQIU.getValue()) {
                typeText.setText("半场让球");
            } else if (type == PBPwQuizType.HALF_DAXIAO.getValue()) {
                typeText.setText("半场大小");
            }

            // PW_DAXIAO handicaps use formatOverUnder. Every other type uses formatHandicap with a
            // fixed prefix when the handicap is negative, so -0.5 gets the prefix and 0.5 does
            // not.
            if (NullSafe.toInt(quiz.type) == PBPwQuizType.PW_DAXIAO.getValue()) {
                handicapText.setText(quizHelper.formatOverUnder(NullSafe.toFloat(quiz.handicap)));
            } else {
                handicapText.setText((NullSafe.toFloat(quiz.handicap) >= 0 ? "" : "受") + quizHelper.formatHandicap(NullSafe.toFloat(quiz.handicap)));
            }
            Logger.logDebug("call bind(): quizId = [%s], userQuiz.hasViewPriority = [%s], mIsShowQuizResult = [%s]",
                    quiz.quizId, quiz.hasViewPriority, showResult);
            // Results show when the quiz has view priority or showResult is set. In that case the
            // view button hides and the result layout shows, the bet-result text hides only while
            // the result is PW_NOT_OPEN, and showQuizResult fills betText. Otherwise the bet and
            // result stay hidden behind the visible view button.
            if (NullSafe.toBoolean(quiz.hasViewPriority) || showResult) {
                lookMasterButton.setVisibility(View.GONE);
                resultLayout.setVisibility(View.VISIBLE);

                if (NullSafe.toInt(quiz.result) == PBPwBetResultType.PW_NOT_OPEN.getValue()) {
                    resultText.setVisibility(View.GONE);
                } else {
                    resultText.setVisibility(View.VISIBLE);
                    quizHelper.showBetResult(resultText, NullSafe.toInt(quiz.result));
                }

                quizHelper.showQuizResult(betText, quiz);

            } else {
                betText.setVisibility(View.GONE);
                lookMasterButton.setVisibility(View.VISIBLE);
                resultLayout.setVisibility(View.GONE);
            }

        }
    }
}
