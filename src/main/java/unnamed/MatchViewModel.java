/*
 * Wraps one PBMatch as a data-binding model. The constructor and updateMatch derive display
 * strings, colours, drawables and two OddValue triples from the match, and the getters return
 * those cached values to bound layouts. Only updateMatch, refreshStatus, setTop and the two odds
 * updaters recompute derived fields, and setMatch replaces the match alone. Colours and drawables
 * come from ViewUtils, and status lookups from the app component's matchManager.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.qiniu.R;

public class MatchViewModel extends BaseObservable {
    /**
     * Both OddValue fields stay null until loadOdds runs in the constructor; after that the same
     * objects are updated in place.
     */
    private OddValue rangQiuOdds;
    private OddValue daXiaoOdds;
    /**
     * -1 marks "not yet picked". Once a colour is chosen it is kept for the life of this object.
     */
    private int leagueColorId = -1;
    private String leagueName;
    public PBMatch match;
    private String matchInfo;
    private String matchTime;
    private String currentScore;
    private String halfTimeScore;
    private Typeface typeface;
    private int statusColor;
    private int statusResId;

    /**
     * live drives bold type, the "home:away" score and the status colour. inProgress only decides
     * whether a half-time score is shown.
     */
    private boolean live;
    private boolean inProgress;

    private Drawable topUserIcon;
    private Drawable quizIcon;
    private String quizCountText;
    private int quizTextColor;
    private boolean hasOvertimeInfo;
    private String overtimeText;
    private Drawable topDrawable;

    public String getLeagueName() {
        return this.leagueName;
    }

    public int getLeagueColorId() {
        return this.leagueColorId;
    }

    public String getMatchInfo() {
        return this.matchInfo;
    }

    public int getStatusResId() {
        return this.statusResId;
    }

    public String getHalfTimeScore() {
        return this.halfTimeScore;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public String getCurrentScore() {
        return this.currentScore;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public int getStatusColor() {
        return this.statusColor;
    }

    public boolean isLive() {
        return this.live;
    }

    public Drawable getTopUserIcon() {
        return this.topUserIcon;
    }

    public Drawable getQuizIcon() {
        return this.quizIcon;
    }

    public int getQuizTextColor() {
        return this.quizTextColor;
    }

    public String getQuizCountText() {
        return this.quizCountText;
    }

    public boolean hasOvertimeInfo() {
        return this.hasOvertimeInfo;
    }

    public String getOvertimeText() {
        return this.overtimeText;
    }

    /**
     * The match must be assigned before loadFields and loadOdds, because both read only from
     * this.match.
     */
    public MatchViewModel(PBMatch match) {
        this.match = match;
        loadFields();
        loadOdds();
    }

    private void loadFields() {
        this.leagueName = this.match.league != null ? NullSafe.nullToEmpty(this.match.league.name) : "";
        // On the first loadFields the colour comes from pickLeagueColor(leagueId). Later
        // updateMatch calls keep it, even if the leagueId changes.
        this.leagueColorId = this.leagueColorId != -1 ? this.leagueColorId : MatchListItem.pickLeagueColor(this.match.leagueId);
        this.matchInfo = MatchListItem.getStatusDisplay(this.match);
        this.statusResId = AppContext.component().matchManager().getSelectedIndex(Integer.valueOf(NullSafe.toInt(this.match.status)));
        // A matchDate with fewer than 14 characters, or a null one, gives an empty time. Otherwise
        // indices 8–9 and 10–11 are joined with a colon; for example, if those four characters are
        // 1930, the time is 19:30.
        if (this.match.matchDate == null || this.match.matchDate.length() < 14) {
            this.matchTime = "";
        } else {
            this.matchTime = this.match.matchDate.substring(8, 10) + ":" + this.match.matchDate.substring(10, 12);
        }
        this.live = AppContext.component().matchManager().isCurrentSelected(NullSafe.toInt(this.match.status));
        // For a live match with homeScore 2 and awayScore 1, this gives "2:1". Null scores count
        // as 0, and a match that is not live shows "vs".
        this.currentScore =  isLive()  ? StringUtils.format("{0}:{1}", NullSafe.toInt(this.match.homeScore),
                NullSafe.toInt(this.match.awayScore)) : "vs";
        // Here status is unboxed directly rather than through NullSafe, so this method needs a
        // non-null status.
        int status = this.match.status.intValue();
        // These statuses all come after the first half ends, so the first-half score is shown only
        // once it can be known. Other statuses leave halfTimeScore empty.
        this.inProgress = status == PBMatchStatus.HALF_TIME.getValue() || status == PBMatchStatus.SECOND_HALF.getValue() || status == PBMatchStatus.OVERTIME.getValue() || status == PBMatchStatus.FINISH.getValue() || status == PBMatchStatus.PENALTY.getValue();
        if (this.inProgress) {
            this.halfTimeScore = StringUtils.format("{0}:{1}", NullSafe.toInt(this.match.homeFirstHalfScore),
                    NullSafe.toInt(this.match.awayFirstHalfScore));
        } else {
            this.halfTimeScore = "";
        }
        this.typeface = isLive()  ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT;
        // A live match that is finished or in penalties takes the finish colour, and any other
        // live match takes the live colour. A match that is not live gets its value from
        // matchManager.getSelectedIndex instead.
        if (isLive()) {
            if (NullSafe.toInt(this.match.status) == PBMatchStatus.FINISH.getValue() || NullSafe.toInt(this.match.status) == PBMatchStatus.PENALTY.getValue()) {
                this.statusColor = ViewUtils.getColor(R.color.kingpan_status_finish);
            } else {
                this.statusColor = ViewUtils.getColor(R.color.kingpan_status_live);
            }
        } else {
            this.statusColor = AppContext.component().matchManager().getSelectedIndex(NullSafe.toInt(this.match.status));
        }
        // When there is no top-user quiz, a transparent colour resource fills the slot instead of
        // null, so the view keeps a drawable.
        this.topUserIcon = ViewUtils.getDrawable(NullSafe.toBoolean(this.match.hasTopUserQuiz) ? R.drawable.kingpan_top_user_quiz : R.color.kingpan_transparent);
        Drawable drawable;
        // With zero participants there is no icon at all. Otherwise the top-user variant is picked
        // when hasTopUserQuiz is true.
        if (0 == NullSafe.toInt(this.match.pwQuizPeopleCount)) {
            drawable = null;
        } else {
            drawable = ViewUtils.getDrawable(NullSafe.toBoolean(this.match.hasTopUserQuiz) ? R.drawable.kingpan_quiz_people_top : R.drawable.kingpan_quiz_people);
        }
        this.quizIcon = drawable;
        this.quizTextColor = ViewUtils.getColor(NullSafe.toBoolean(this.match.hasTopUserQuiz) ? R.color.white : R.color.kingpan_quiz_count);
        int people = NullSafe.toInt(this.match.pwQuizPeopleCount);
        // Counts above 10000 are shown in units of 万 using integer division, so 25000 becomes "2万"
        // and 19999 becomes "1万". Exactly 10000 stays "10000", and 0 gives an empty string.
        if (people > 10000) {
            this.quizCountText = StringUtils.format("{0}万", Integer.valueOf(people / 10000));
        } else if (people != 0) {
            this.quizCountText = StringUtils.format("{0}", Integer.valueOf(people));
        } else {
            this.quizCountText = "";
        }
        this.hasOvertimeInfo = StringUtils.isNotEmpty(this.match.overtimeInfo);
        // The text is built only when overtimeInfo is non-empty, from that info and the two team
        // names.
        this.overtimeText = hasOvertimeInfo() ? AppContext.component().matchManager().buildMatchUrl(NullSafe.nullToEmpty(this.match.overtimeInfo), this.match.homeTeamName, this.match.awayTeamName) : "";
        this.topDrawable = ViewUtils.getDrawable(NullSafe.toBoolean(this.match.isTop) ? R.drawable.kingpan_top_on : R.drawable.kingpan_top_off);
    }

    /**
     * Returns a builder seeded from the current match, for making a modified copy; this model is
     * not changed.
     */
    public PBMatch.Builder toBuilder() {
        return new PBMatch.Builder(this.match);
    }

    /**
     * Only swaps the match reference: derived fields, odds and observers are left untouched until
     * updateMatch or another recompute method runs.
     */
    public void setMatch(PBMatch match) {
        this.match = match;
    }

    /**
     * Recomputes everything from the new match, then calls notifyChange so every bound property
     * refreshes. The odds objects are updated in place, not recreated.
     */
    public void updateMatch(PBMatch match) {
        this.match = match;
        loadFields();
        loadOdds();
        notifyChange();
    }

    private void loadOdds() {
        updateRangQiuOdds();
        updateDaXiaoOdds();
    }

    /**
     * A lighter refresh that recomputes only matchInfo and statusResId from the current match
     * before notifying all bindings.
     */
    public void refreshStatus() {
        this.matchInfo = MatchListItem.getStatusDisplay(this.match);
        this.statusResId = AppContext.component().matchManager().getSelectedIndex(Integer.valueOf(NullSafe.toInt(this.match.status)));
        notifyChange();
    }

    /**
     * A finished match shows the ChuPan odds and handicap fields, and any other status shows the
     * current ones. The stored order is home, handicap, away.
     */
    public void updateRangQiuOdds() {
        float homeValue;
        float thirdValue;
        float secondValue;
        if (this.match.status.intValue() == PBMatchStatus.FINISH.getValue()) {
            homeValue = NullSafe.toFloat(this.match.homeRangQiuChuPanOdds);
            thirdValue = NullSafe.toFloat(this.match.awayRangQiuChuPanOdds);
            secondValue = NullSafe.toFloat(this.match.rangQiuChuPanHandicap);
        } else {
            homeValue = NullSafe.toFloat(this.match.homeRangQiuOdds);
            thirdValue = NullSafe.toFloat(this.match.awayRangQiuOdds);
            secondValue = NullSafe.toFloat(this.match.rangQiuHandicap);
        }
        // The first call creates the triple stamped with the current time, and later calls update
        // it.
        if (this.rangQiuOdds == null) {
            this.rangQiuOdds = new OddValue(homeValue, secondValue, thirdValue, System.currentTimeMillis());
            return;
        }
        // Each setter result goes into its own variable, so all three setters always run. A
        // chained || would skip the later setters once an earlier one returned true.
        boolean firstChanged = this.rangQiuOdds.setFirstValue(homeValue);
        boolean secondChanged = this.rangQiuOdds.setSecondValue(secondValue);
        boolean thirdChanged = this.rangQiuOdds.setThirdValue(thirdValue);
        // The timestamp changes only when at least one value actually changed, so re-applying
        // identical odds keeps the old time.
        if (firstChanged || secondChanged || thirdChanged) {
            this.rangQiuOdds.setTimestamp(System.currentTimeMillis());
        }
    }

    /**
     * Only fires the property notification and recomputes nothing, so the odds must already have
     * been refreshed with updateRangQiuOdds.
     */
    public void notifyRangQiuChanged() {
        notifyPropertyChanged(11);
    }

    /**
     * Same as notifyRangQiuChanged, but for the DaXiao odds refreshed by updateDaXiaoOdds.
     */
    public void notifyDaXiaoChanged() {
        notifyPropertyChanged(20);
    }

    /**
     * Same scheme as updateRangQiuOdds: the triple is stored as big odds, handicap, small odds,
     * with the ChuPan fields used once the match is finished.
     */
    public void updateDaXiaoOdds() {
        float bigDaXiaoOdds;
        float smallDaXiaoOdds;
        float daXiaoHandicap;
        if (this.match.status.intValue() == PBMatchStatus.FINISH.getValue()) {
            bigDaXiaoOdds = NullSafe.toFloat(this.match.bigDaXiaoChuPanOdds);
            smallDaXiaoOdds = NullSafe.toFloat(this.match.smallDaXiaoChuPanOdds);
            daXiaoHandicap = NullSafe.toFloat(this.match.daXiaoChuPanHandicap);
        } else {
            bigDaXiaoOdds = NullSafe.toFloat(this.match.bigDaXiaoOdds);
            smallDaXiaoOdds = NullSafe.toFloat(this.match.smallDaXiaoOdds);
            daXiaoHandicap = NullSafe.toFloat(this.match.daXiaoHandicap);
        }
        if (this.daXiaoOdds == null) {
            this.daXiaoOdds = new OddValue(bigDaXiaoOdds, daXiaoHandicap, smallDaXiaoOdds, System.currentTimeMillis());
            return;
        }
        boolean firstChanged = this.daXiaoOdds.setFirstValue(bigDaXiaoOdds);
        boolean secondChanged = this.daXiaoOdds.setSecondValue(daXiaoHandicap);
        boolean thirdChanged = this.daXiaoOdds.setThirdValue(smallDaXiaoOdds);
        if (firstChanged || secondChanged || thirdChanged) {
            this.daXiaoOdds.setTimestamp(System.currentTimeMillis());
        }
    }

    @Bindable
    public OddValue getRangQiuOdds() {
        return this.rangQiuOdds;
    }

    @Bindable
    public OddValue getDaXiaoOdds() {
        return this.daXiaoOdds;
    }

    public OddValue.OddType getRangQiuMarket() {
        return OddValue.OddType.RangQiu;
    }

    public OddValue.OddType getDaXiaoMarket() {
        return OddValue.OddType.DaXiao;
    }

    /**
     * PBMatch cannot be changed in place, so a copy with the new isTop flag replaces it. Only
     * topDrawable is recomputed before all bindings are notified.
     */
    public void setTop(boolean isTop) {
        this.match = new PBMatch.Builder(this.match).isTop(isTop).build();
        this.topDrawable = ViewUtils.getDrawable(NullSafe.toBoolean(this.match.isTop) ? R.drawable.kingpan_top_on : R.drawable.kingpan_top_off);
        notifyChange();
    }

    public Drawable getTopDrawable() {
        return this.topDrawable;
    }
}
