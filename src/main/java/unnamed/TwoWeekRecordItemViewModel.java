/*
 * Data-binding view model for one quiz row: it wraps a PBPwUserQuiz and its user and turns them
 * into rank lines, recent form, match title, date, score, odds and handicap strings. It also
 * exposes flags for stage, view priority and open result. Unlike the header view model, each
 * getter that reads the user falls back to a fixed placeholder when the quiz has no user. Numeric
 * and boolean fields are read through NullSafe, so missing protobuf values take its defaults.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.protocol.user.PBWinUser;

public class TwoWeekRecordItemViewModel extends BaseObservable {
    /**
     * Obtained once per view model from the app component when the object is built.
     */
    private OddsFormatter formatter = AppContext.component().oddsFormatter();
    public PBPwUserQuiz quiz;
    public PBWinUser user;

    public TwoWeekRecordItemViewModel(PBPwUserQuiz quiz) {
        this.quiz = quiz;
        // Cached so each getter checks for a missing user once; the constructor dereferences quiz,
        // so a null quiz throws NullPointerException.
        user = this.quiz.user;
    }

    public Spanned getWeekRankText() {
        // With no user the label shows "-" directly; otherwise the same badge and win-rate rule as
        // formatRank applies.
        return user == null ? new SpannedString("周榜-") : Html.fromHtml(formatRank("周榜", NullSafe.toInt(user.weekRank), NullSafe.toFloat(user.weekWinRate)));
    }

    public Spanned getMonthRankText() {
        return user == null ? new SpannedString("月榜-") : Html.fromHtml(formatRank("月榜", NullSafe.toInt(user.monthRank), NullSafe.toFloat(user.monthWinRate)));
    }

    /**
     * When the badge text is "-" the win rate is dropped, so the line ends right after the title
     * and the dash.
     */
    private String formatRank(String title, int rank, float winRate) {
        String rankString = FormatUtils.formatBadgeCount(Integer.valueOf(rank));
        String winRateString = "-".equals(rankString) ? "" : String.format(" %s", OddsFormatter.formatWinRate((double) winRate));

        return String.format("%s%s%s", title, rankString, winRateString);
    }

    /**
     * A missing user and an empty formatted record both give the same "暂无走势" placeholder.
     */
    public Spanned getRecentForm() {
        if (this.user == null) {
            return new SpannedString("暂无走势");
        }
        String recentForm = formatter.formatRecentRecord(user.recentPwResult);
        return StringArrayUtil.isEmpty(new String[]{recentForm}) ? new SpannedString("暂无走势") : Html.fromHtml(String.format("远%s近", new Object[]{recentForm}));
    }

    public String getMatchDate() {
        // A null date gives an empty string; otherwise the date is reformatted with the pattern
        // "MM-dd HH:mm".
        return quiz.matchDate == null ? "" : FormatUtils.reformatDate(quiz.matchDate, "MM-dd HH:mm");
    }

    public String getMatchTitle() {
        // A finished match shows the score between the team names, for example "A 2:1 B"; any
        // other status shows "A vs B". quiz.match must be non-null.
        return NullSafe.toInt(quiz.match.status) == PBMatchStatus.FINISH.getValue() ? MatchListItem.getHomeTeamName(quiz.match) + " " + NullSafe.toInt(quiz.match.homeScore) + ":" + NullSafe.toInt(quiz.match.awayScore) + " " + MatchListItem.getAwayTeamName(quiz.match) : MatchListItem.getHomeTeamName(quiz.match) + " vs " + MatchListItem.getAwayTeamName(quiz.match);
    }

    public boolean isWalkover() {
        return NullSafe.toInt(quiz.stage) == PBPwStageType.PW_ZOU_DI.getValue();
    }

    public String getMatchMinutes() {
        return NullSafe.nullToEmpty(quiz.matchMinutes);
    }

    public String getScore() {
        // Home and away scores are joined with a dash, for example "1-0".
        return NullSafe.toInt(quiz.homeScore) + "-" + NullSafe.toInt(quiz.awayScore);
    }

    public String getOdds1() {
        // Concatenating with "" uses Java's float-to-string rules, so 1.9f gives "1.9" and 2f
        // gives "2.0".
        return "" + NullSafe.toFloat(quiz.odds1);
    }

    public String getOdds2() {
        return "" + NullSafe.toFloat(quiz.odds2);
    }

    public String getHandicapText() {
        // Over/under quizzes use formatOverUnder. Otherwise a negative handicap gets the "受"
        // prefix before formatHandicap; for example -0.5 gives "受" plus the formatted value, while
        // zero and positive values get no prefix.
        return isOverUnder() ? OddsFormatter.formatOverUnder(NullSafe.toFloat(quiz.handicap)) : ((NullSafe.toFloat(quiz.handicap) >= 0.0f ? "" : "受") + OddsFormatter.formatHandicap(NullSafe.toFloat(quiz.handicap)));
    }

    private boolean isOverUnder() {
        return NullSafe.toInt(quiz.type) == PBPwQuizType.PW_DAXIAO.getValue();
    }

    public boolean isViewPriority() {
        return NullSafe.toBoolean(quiz.hasViewPriority);
    }

    /**
     * Compares the result code with PW_NOT_OPEN; a missing result is read through NullSafe.toInt.
     */
    public boolean isNotOpen() {
        return NullSafe.toInt(quiz.result) == PBPwBetResultType.PW_NOT_OPEN.getValue();
    }

}
