/*
 * Expandable list adapter that shows a user's match quizzes. Section headers are bound by
 * SectionHeaderViewHolder, and each quiz row is bound by MatchQuizViewHolder, which fills the
 * match, odds, handicap and result views from a PBPwUserQuiz. Tapping a row opens
 * LiveGroupActivity for that match, on a tab chosen from the match status. Tapping the view button
 * calls the shared OddsFormatter's lookMasterQuiz; when it reports that the user may now view the
 * quiz, the matching entry in the first section is replaced and redrawn, so the next bind shows
 * its result.
 */
package unnamed;

import rx.functions.Action1;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.live.activity.group.LiveGroupActivity;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;

import java.util.List;

import rx.functions.Action1;

public class MatchQuizAdapter extends ExpandableAdapter {
    private Context context;

    private LayoutInflater inflater;
    /**
     * Shared formatter from the app component; it formats odds and handicaps and drives the
     * view-button flow in onClick.
     */
    private OddsFormatter quizHelper;

    /**
     * Holds one quiz row; bind sets quiz and onClick reads it, so onClick relies on bind having
     * run first.
     */
    class MatchQuizViewHolder extends BaseGroupViewHolder implements View.OnClickListener {
        TextView betButton;
        LinearLayout container;
        TextView handicapText;
        TextView leagueName;
        TextView matchDate;
        TextView matchTeams;
        TextView minutesText;
        TextView odds1Text;
        TextView odds2Text;
        TextView resultStatus;
        TextView resultText;
        LinearLayout resultLayout;
        TextView scoreText;
        PBPwUserQuiz quiz;

        public MatchQuizViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(R.id.quiz_row);
            this.matchDate = (TextView) view.findViewById(R.id.quiz_match_date);
            this.leagueName = (TextView) view.findViewById(R.id.quiz_league_name);
            this.matchTeams = (TextView) view.findViewById(R.id.quiz_match_teams);
            this.minutesText = (TextView) view.findViewById(R.id.quiz_minutes_text);
            this.scoreText = (TextView) view.findViewById(R.id.quiz_score_text);
            this.odds1Text = (TextView) view.findViewById(R.id.quiz_odds1_text);
            this.handicapText = (TextView) view.findViewById(R.id.quiz_handicap_text);
            this.odds2Text = (TextView) view.findViewById(R.id.quiz_odds2_text);
            this.resultText = (TextView) view.findViewById(R.id.quiz_result_text);
            this.resultLayout = (LinearLayout) view.findViewById(R.id.quiz_result_layout);
            this.betButton = (TextView) view.findViewById(R.id.quiz_view_button);
            this.resultStatus = (TextView) view.findViewById(R.id.quiz_result_status);
            // The row and the view button both route to onClick, which tells them apart by view
            // id.
            this.betButton.setOnClickListener(this);
            this.container.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.quiz_row:
                    if (this.quiz.match != null) {
                        int status = NullSafe.toInt(this.quiz.match.status);
                        Bundle bundle = new Bundle();
                        // The status list picks the tab: not-started, cancelled, TBD, cut,
                        // suspended or postponed matches open on the Analyze tab, and any other
                        // status, such as FINISH, opens the Data tab.
                        if (status == PBMatchStatus.NOT_START.getValue() || status == PBMatchStatus.CANCEL.getValue() || status == PBMatchStatus.TBD.getValue() || status == PBMatchStatus.CUT.getValue() || status == PBMatchStatus.SUSPEND.getValue() || status == PBMatchStatus.POSTPONE.getValue()) {
                            bundle.putInt("KEY_LIVE_MATCH_TYPE", MainTab.Analyze.getCode());
                        } else {
                            bundle.putInt("KEY_LIVE_MATCH_TYPE", MainTab.Data.getCode());
                        }
                        // The match id comes from the quiz itself, not from quiz.match.
                        bundle.putString("KEY_LIVE_MATCH", this.quiz.matchId);

                        Intent intent = new Intent(context, LiveGroupActivity.class);
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                        return;
                    }
                    return;
                case R.id.quiz_view_button:
                    // The log reads the first section, so this branch expects getChildItemList to
                    // hold at least one section.
                    Logger.logDebug("call onClick(): getChildItemList = [%s]", ((ListSection) getChildItemList().get(0)).getChildItems().getClass().getName());
                    // betButton and resultText are handed to the formatter along with the quiz;
                    // the callback below only patches the adapter's data.
                    quizHelper.lookMasterQuiz(context, quiz, betButton, resultText, new Action1() {
                        @Override
                        public void call(Object value) {
                            handleLookMasterQuiz((PBPwUserQuiz) value);
                        }

                        public void handleLookMasterQuiz(PBPwUserQuiz uq) {
                            if (uq != null) {
                                Logger.logDebug("call lookMasterQuiz call(): quizId = [%s], isShowWinQuizResult = [%s]", uq.quizId, uq.hasViewPriority);
                                if (NullSafe.toBoolean(uq.hasViewPriority)) {
                                    // Only the first section is searched, so quizzes held in later
                                    // sections are not updated here.
                                    List myList = ((ListSection) getChildItemList().get(0)).getChildItems();
                                    for (int i = 0; i < CollectionUtils.size(myList); i++) {
                                        PBPwUserQuiz q = (PBPwUserQuiz) myList.get(i);
                                        // Entries are matched by quizId, not by reference; the
                                        // loop stops at the first match, so a later entry with the
                                        // same id is left untouched.
                                        if (ObjectUtils.isEqual(q.quizId, uq.quizId)) {
                                            // The quiz is rebuilt through its Builder rather than
                                            // changed in place: the copy keeps the old entry's
                                            // fields and overrides only hasViewPriority (set to
                                            // true) and userBet (taken from the response).
                                            PBPwUserQuiz newQuiz = new PBPwUserQuiz.Builder(q).hasViewPriority(true).userBet(uq.userBet).build();
                                            Logger.logDebug("call lookMasterQuiz call(): after change userQuiz = [%s] userBet = [%s], %s", newQuiz, uq.userBet, myList);
                                            myList.set(i, newQuiz);
                                            // Redraws only child i of group 0; bind then sees
                                            // hasViewPriority as true and swaps the button for the
                                            // result layout.
                                            notifyChildItemDataChanged(0, i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    });
                    return;
                default:
                    return;
            }
        }

        /**
         * Holders are reused, so bind clears the league and team texts before filling them and
         * sets the visibility of the stage and button views in both branches.
         */
        public void bind(PBPwUserQuiz userQuiz) {
            this.quiz = userQuiz;
            // The date is reformatted to the MM-dd HH:mm pattern.
            this.matchDate.setText(FormatUtils.reformatDate(userQuiz.matchDate, "MM-dd HH:mm"));
            this.leagueName.setText("");
            this.matchTeams.setText("");
            if (userQuiz.match != null) {
                if (userQuiz.match.league != null) {
                    this.leagueName.setText(NullSafe.nullToEmpty(userQuiz.match.league.name));
                }
                // A finished match shows the score between the team names, e.g. home 2 and away 1
                // give "Home 2:1 Away"; any other status gives "Home vs Away".
                if (NullSafe.toInt(userQuiz.match.status) == PBMatchStatus.FINISH.getValue()) {
                    this.matchTeams.setText(MatchListItem.getHomeTeamName(userQuiz.match) + " " + NullSafe.toInt(userQuiz.match.homeScore) + ":" + NullSafe.toInt(userQuiz.match.awayScore) + " " + MatchListItem.getAwayTeamName(userQuiz.match));
                } else {
                    this.matchTeams.setText(MatchListItem.getHomeTeamName(userQuiz.match) + " vs " + MatchListItem.getAwayTeamName(userQuiz.match));
                }
            }
            // The minute and score views appear only for PW_ZOU_DI stage quizzes; the score uses
            // the quiz's own homeScore and awayScore, e.g. 1 and 0 give "1-0".
            if (NullSafe.toInt(userQuiz.stage) == PBPwStageType.PW_ZOU_DI.getValue()) {
                this.minutesText.setVisibility(View.VISIBLE);
                this.scoreText.setVisibility(View.VISIBLE);
                this.minutesText.setText(NullSafe.nullToEmpty(userQuiz.matchMinutes));
                this.scoreText.setText(NullSafe.toInt(userQuiz.homeScore) + "-" + NullSafe.toInt(userQuiz.awayScore));
            } else {
                this.minutesText.setVisibility(View.GONE);
                this.scoreText.setVisibility(View.GONE);
            }
            // Odds print as the float's default string, e.g. 0.9f shows "0.9".
            this.odds1Text.setText(NullSafe.toFloat(userQuiz.odds1) + "");
            this.odds2Text.setText(NullSafe.toFloat(userQuiz.odds2) + "");

            // PW_DAXIAO quizzes show an over/under line; every other type shows a handicap,
            // prefixed with 受 when it is negative, e.g. -0.5 gives 受 followed by
            // formatHandicap(-0.5).
            if (NullSafe.toInt(userQuiz.type) == PBPwQuizType.PW_DAXIAO.getValue()) {
                this.handicapText.setText(quizHelper.formatOverUnder(NullSafe.toFloat(userQuiz.handicap)));
            } else {
                this.handicapText.setText((NullSafe.toFloat(userQuiz.handicap) >= 0.0f ? "" : "受") + quizHelper.formatHandicap(NullSafe.toFloat(userQuiz.handicap)));
            }
            // With view priority, the bet button gives way to the result layout; the status label
            // is hidden while the result is PW_NOT_OPEN and is otherwise filled by showBetResult.
            // The early return skips the resets below.
            if (NullSafe.toBoolean(userQuiz.hasViewPriority)) {
                this.betButton.setVisibility(View.GONE);
                this.resultLayout.setVisibility(View.VISIBLE);
                if (NullSafe.toInt(userQuiz.result) == PBPwBetResultType.PW_NOT_OPEN.getValue()) {
                    this.resultStatus.setVisibility(View.GONE);
                } else {
                    this.resultStatus.setVisibility(View.VISIBLE);
                    quizHelper.showBetResult(this.resultStatus, NullSafe.toInt(userQuiz.result));
                }
                quizHelper.showQuizResult(resultText, userQuiz);
                Logger.logDebug("showQuizResult:%s;%s", userQuiz.match, this.resultText.getVisibility());
                return;
            }
            // Without view priority, the result views are hidden and the view button is offered
            // instead.
            this.resultText.setVisibility(View.GONE);
            this.resultLayout.setVisibility(View.GONE);
            this.betButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindGroup(BaseGroupViewHolder holder, int i, Object item) {
        // The cast assumes holders come from createGroupViewHolder, which always builds a
        // MatchQuizViewHolder.
        this.bindGroupViewHolder((MatchQuizViewHolder) holder, i, item);
    }

    @Override
    public void bindChild(BaseChildViewHolder holder, int i, ListSection item) {
        this.bindChildViewHolder((SectionHeaderViewHolder) holder, i, item);
    }

    @Override
    public BaseGroupViewHolder createGroupViewHolder(ViewGroup viewGroup) {
        return this.newGroupViewHolder(viewGroup);
    }

    @Override
    public BaseChildViewHolder createChildViewHolder(ViewGroup viewGroup) {
        return this.newChildViewHolder(viewGroup);
    }

    /**
     * The context is kept for inflating rows and for starting LiveGroupActivity on row clicks.
     */
    public MatchQuizAdapter(Context context1) {
        this.inflater = LayoutInflater.from(context1);
        this.context = context1;
        this.quizHelper = AppContext.component().oddsFormatter();
    }

    public SectionHeaderViewHolder newChildViewHolder(ViewGroup parent) {
        return new SectionHeaderViewHolder(this.inflater.inflate(R.layout.item_quiz_section_header, parent, false));
    }

    public MatchQuizViewHolder newGroupViewHolder(ViewGroup parent) {
        return new MatchQuizViewHolder(inflater.inflate(R.layout.item_match_quiz, parent, false));
    }

    public void bindChildViewHolder(SectionHeaderViewHolder holder, int position, ListSection item) {
        // Casts the section to ChildItem, so every ListSection passed here must be a ChildItem.
        holder.bind((ChildItem) item);
    }

    public void bindGroupViewHolder(MatchQuizViewHolder holder, int position, Object item) {
        PBPwUserQuiz quiz = (PBPwUserQuiz) item;
        Logger.logDebug("onBindChildViewHolder:%s", quiz);
        // A null item is skipped, and the holder keeps showing whatever it was last bound to.
        if (quiz != null) {
            holder.bind(quiz);
        }
    }
}
