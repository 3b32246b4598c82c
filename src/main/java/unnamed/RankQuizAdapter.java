/*
 * Expandable list adapter for quiz authors' quizzes. Section headers use SectionHeaderViewHolder,
 * and each quiz row uses a RankQuizViewHolder that shows the author's avatar, two rank badges,
 * recent record and best win rate next to the quiz's odds and result. The avatar opens
 * PersonCenterActivity and the card opens KingPanPersonActivity, both keyed by the quiz's userId.
 * The view-count button runs the shared OddsFormatter's lookMasterQuiz; once viewing is granted,
 * the matching quiz in the first section is replaced and redrawn.
 */
package unnamed;

import rx.functions.Action1;
import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.modules.user.activity.person.PersonCenterActivity;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class RankQuizAdapter extends ExpandableAdapter {
    private Context context;

    private LayoutInflater inflater;

    private String keyword;
    private OddsFormatter quizHelper;

    /**
     * quiz is set only when bind gets a non-null quiz, and onClick reads it, so a click before any
     * such bind finds it null.
     */
    class RankQuizViewHolder extends BaseGroupViewHolder implements View.OnClickListener {
        ImageView avatar;
        RelativeLayout container;
        PBPwUserQuiz quiz;
        TextView recentResult;
        TextView resultText;
        TextView handicapText;
        TextView monthRank;
        TextView minutesText;
        TextView odds1Text;
        TextView odds2Text;
        TextView scoreText;
        TextView userName;
        TextView viewButton;
        TextView viewCountText;
        TextView weekRank;
        TextView winRateText;

        public RankQuizViewHolder(View view) {
            super(view);
            this.container = (RelativeLayout) view.findViewById(R.id.pw_card);
            this.avatar = (ImageView) view.findViewById(R.id.pw_avatar);
            this.userName = (TextView) view.findViewById(R.id.pw_name);
            this.weekRank = (TextView) view.findViewById(R.id.pw_first_rank);
            this.monthRank = (TextView) view.findViewById(R.id.pw_second_rank);
            this.recentResult = (TextView) view.findViewById(R.id.pw_recent_result);
            this.winRateText = (TextView) view.findViewById(R.id.pw_win_rate);
            this.resultText = (TextView) view.findViewById(R.id.pw_bet_result);
            this.minutesText = (TextView) view.findViewById(R.id.quiz_minutes_text);
            this.scoreText = (TextView) view.findViewById(R.id.quiz_score_text);
            this.odds1Text = (TextView) view.findViewById(R.id.quiz_odds1_text);
            this.handicapText = (TextView) view.findViewById(R.id.quiz_handicap_text);
            this.odds2Text = (TextView) view.findViewById(R.id.quiz_odds2_text);
            // viewCountText wraps the quiz_view_button view and takes clicks; viewButton wraps
            // quiz_result_text and only displays the unlocked result.
            this.viewCountText = (TextView) view.findViewById(R.id.quiz_view_button);
            this.viewButton = (TextView) view.findViewById(R.id.quiz_result_text);
            // The avatar, the card and the count button all route to onClick, which switches on
            // the view id.
            this.avatar.setOnClickListener(this);
            this.container.setOnClickListener(this);
            this.viewCountText.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.quiz_view_button:
                    // The callback searches only the first section, matches by quizId and stops at
                    // the first hit. It swaps in a Builder copy with hasViewPriority set to true
                    // and the response's userBet, then redraws child i of group 0.
                    quizHelper.lookMasterQuiz(context, quiz, viewCountText, viewButton,
                            new Action1() {
                                @Override
                                public void call(Object value) {
                                    handleLookMasterQuiz((PBPwUserQuiz) value);
                                }

                                public void handleLookMasterQuiz(PBPwUserQuiz uq) {
                                    if (uq != null) {
                                        Logger.logDebug("call lookMasterQuiz call(): quizId = [%s], isShowWinQuizResult = [%s]", uq.quizId, uq.hasViewPriority);
                                        if (NullSafe.toBoolean(uq.hasViewPriority)) {
                                            List myList = ((ListSection) getChildItemList().get(0)).getChildItems();
                                            for (int i = 0; i < CollectionUtils.size(myList); i++) {
                                                PBPwUserQuiz q = (PBPwUserQuiz) myList.get(i);
                                                if (ObjectUtils.isEqual(q.quizId, uq.quizId)) {
                                                    PBPwUserQuiz newQuiz = new PBPwUserQuiz.Builder(q).hasViewPriority(true).userBet(uq.userBet).build();
                                                    Logger.logDebug("call lookMasterQuiz call(): after change userQuiz = [%s] userBet = [%s], %s", newQuiz, uq.userBet, myList);
                                                    myList.set(i, newQuiz);
                                                    notifyChildItemDataChanged(0, i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            });
                    return;
                case R.id.pw_avatar:
                    // Both navigations cast context to Activity, so the adapter must be built with
                    // an Activity context.
                    Navigator.startActivityWithString((Activity) context, PersonCenterActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(this.quiz.userId));
                    return;
                case R.id.pw_card:
                    Navigator.startActivityWithString((Activity) context, KingPanPersonActivity.class, "KEY_USER_ID", NullSafe.nullToEmpty(this.quiz.userId));
                    return;
                default:
                    return;
            }
        }

        public void bind(PBPwUserQuiz userQuiz) {
            // A null quiz leaves the holder untouched; a non-null quiz must carry a user, because
            // its fields are read without checks.
            if (userQuiz != null) {
                this.quiz = userQuiz;
                ImageDisplayHelper.displayCover(NullSafe.nullToEmpty(userQuiz.user.avatar), this.avatar);
                this.userName.setText(NullSafe.nullToEmpty(userQuiz.user.userName));

                // All four ranks are collected with their labels and sorted by RankItem's own
                // ordering. Only the first two after sorting are shown, in the weekRank and
                // monthRank views, each with its own label, so those views may show any of the
                // four boards.
                List ranks = new ArrayList();
                ranks.add(new RankItem("周榜", userQuiz.user.weekRank));
                ranks.add(new RankItem("月榜", userQuiz.user.monthRank));
                ranks.add(new RankItem("总榜", userQuiz.user.overallRank));
                ranks.add(new RankItem("获奖榜", userQuiz.user.awardTimeRank));
                Collections.sort(ranks);
                Logger.logDebug("bind() called with: ranks = [%s]", ranks);
                this.weekRank.setText(String.format("%s%s", ((RankItem) ranks.get(0)).getType(), FormatUtils.formatBadgeCount(Integer.valueOf(((RankItem) ranks.get(0)).getRank()))));
                this.monthRank.setText(String.format("%s%s", ((RankItem) ranks.get(1)).getType(), FormatUtils.formatBadgeCount(Integer.valueOf(((RankItem) ranks.get(1)).getRank()))));

                // With no recent result the line is hidden (8 is View.GONE). Otherwise the
                // formatted record is shown as HTML inside 远…近, or as 暂无走势 when formatting yields
                // nothing.
                if (StringUtils.isEmpty(new String[]{userQuiz.user.recentPwResult})) {
                    this.recentResult.setVisibility(8);
                } else {
                    this.recentResult.setVisibility(0);
                    String formatRecentRecord = quizHelper.formatRecentRecord(NullSafe.nullToEmpty(userQuiz.user.recentPwResult));

                    this.recentResult.setText(StringUtils.isEmpty(new String[]{formatRecentRecord}) ? "暂无走势" : Html.fromHtml(String.format("远%s近", new Object[]{formatRecentRecord})));
                }
                // Win rates are passed in week, month, overall order, and showMaxWinRate maps the
                // chosen index back to its label.
                showMaxWinRate(new float[]{NullSafe.toFloat(userQuiz.user.weekWinRate), NullSafe.toFloat(userQuiz.user.monthWinRate), NullSafe.toFloat(userQuiz.user.overallWinRate)});
                // The minute and score views show only for PW_ZOU_DI quizzes, e.g. scores 2 and 1
                // give "2-1".
                if (userQuiz.stage.intValue() == PBPwStageType.PW_ZOU_DI.getValue()) {
                    minutesText.setText(userQuiz.matchMinutes);
                    scoreText.setText(userQuiz.homeScore + "-" + userQuiz.awayScore);
                    minutesText.setVisibility(0);
                    scoreText.setVisibility(0);
                } else {
                    minutesText.setVisibility(8);
                    scoreText.setVisibility(8);
                }
                // Odds are concatenated as their boxed values, e.g. 0.95 shows "0.95".
                odds1Text.setText(userQuiz.odds1 + "");
                odds2Text.setText(userQuiz.odds2 + "");

                // Here PW_RANGQIU selects the handicap format, prefixed with 受 when negative, and
                // every other type gets the over/under format.
                if (userQuiz.type.intValue() == PBPwQuizType.PW_RANGQIU.getValue()) {
                    handicapText.setText((NullSafe.toFloat(userQuiz.handicap) >= 0.0f ? "" : "受") + quizHelper.formatHandicap(NullSafe.toFloat(userQuiz.handicap)));
                } else {
                    handicapText.setText(quizHelper.formatOverUnder(NullSafe.toFloat(userQuiz.handicap)));
                }
                // The result label is hidden while the bet is PW_NOT_OPEN; any other result is
                // rendered by showBetResult.
                if (NullSafe.toInt(userQuiz.result) == PBPwBetResultType.PW_NOT_OPEN.getValue()) {
                    resultText.setVisibility(8);
                } else {
                    resultText.setVisibility(0);
                    quizHelper.showBetResult(resultText, NullSafe.toInt(userQuiz.result));
                }
                // Once viewing is granted, the count button is hidden and the result is shown
                // through viewButton; the early return skips the count label below.
                if (NullSafe.toBoolean(userQuiz.hasViewPriority)) {
                    this.viewCountText.setVisibility(8);
                    quizHelper.showQuizResult(viewButton, userQuiz);
                    return;
                }
                // The count label caps at 999: a count over 999 shows 查看(999+), zero shows plain
                // 查看, and any other count shows the number, e.g. 42 gives 查看(42).
                String string = NullSafe.toInt(userQuiz.viewCount) > 999 ? "查看(999+)"
                        : NullSafe.toInt(userQuiz.viewCount) == 0 ? "查看" : String.format("查看(%s)", NullSafe.toInt(userQuiz.viewCount));
                this.viewCountText.setVisibility(0);
                this.viewCountText.setText(string);
                // viewButton is hidden on this path so a recycled holder does not keep showing a
                // previous quiz's result.
                this.viewButton.setVisibility(8);
            }
        }

        /**
         * Picks the highest rate using a strict comparison, so ties keep the earlier period: {0.6,
         * 0.7, 0.7} yields index 1 and the month label. Expects a non-empty array whose indexes 0
         * to 2 are week, month and overall.
         */
        private void showMaxWinRate(float[] winRates) {
            int maxPos = 0;
            float max = winRates[0];
            for (int i = 1; i < winRates.length; i++) {
                if (winRates[i] > max) {
                    maxPos = i;
                    max = winRates[i];
                }
            }
            String cycleText = "";
            switch (maxPos) {
                case 0:
                    cycleText = ViewUtils.getString(R.string.kingpan_week_win_rate);
                    break;
                case 1:
                    cycleText = ViewUtils.getString(R.string.kingpan_month_win_rate);
                    break;
                case 2:
                    cycleText = ViewUtils.getString(R.string.kingpan_overall_win_rate);
                    break;
            }
            // The label string resource and the formatted highest rate are joined and parsed as
            // HTML; cycleText starts empty, so an index above 2 would show no label.
            winRateText.setText(Html.fromHtml(cycleText + quizHelper.formatWinRate((double) max)));
        }
    }

    @Override
    public void bindGroup(BaseGroupViewHolder holder, int i, Object item) {
        // The cast assumes holders come from createGroupViewHolder.
        this.bindGroupViewHolder((RankQuizAdapter.RankQuizViewHolder) holder, i, item);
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
     * context is kept for inflation and navigation; quizHelper is the app component's shared
     * OddsFormatter.
     */
    public RankQuizAdapter(Context context1) {
        this.context = context1;
        inflater = LayoutInflater.from(context1);
        quizHelper = AppContext.component().oddsFormatter();
    }

    public void setKeyword(String keyword1) {
        this.keyword = keyword1;
    }

    public SectionHeaderViewHolder newChildViewHolder(ViewGroup parent) {
        return new SectionHeaderViewHolder(this.inflater.inflate(R.layout.item_quiz_section_header, parent, false));
    }

    public RankQuizViewHolder newGroupViewHolder(ViewGroup parent) {
        return new RankQuizViewHolder(inflater.inflate(R.layout.item_rank_quiz, parent, false));
    }

    public void bindChildViewHolder(SectionHeaderViewHolder holder, int position, ListSection item) {
        // Every ListSection passed in must be a ChildItem for this cast to succeed.
        holder.bind((ChildItem) item);
    }

    public void bindGroupViewHolder(RankQuizViewHolder holder, int position, Object item) {
        // Unlike MatchQuizAdapter, a null item is passed on here, and bind itself ignores it.
        holder.bind((PBPwUserQuiz) item);
    }
}
