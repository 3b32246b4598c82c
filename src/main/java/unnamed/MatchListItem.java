/*
 * Wraps a PBMatch, held through CommonEntityObject's builder, with list-row state: selection,
 * expansion, visibility, highlighting, an ad, change flags and a timestamp. It also holds three
 * cached OddValue triples for handicap, total and win/draw/loss odds. refreshOdds fills them from
 * the builder: the *ChuPan* fields when the status is FINISH, the current fields otherwise. Each
 * OddValue is created on first use and then updated in place, so its timestamp marks the last
 * actual change. The static helpers format any PBMatch for display: team names in the configured
 * language, kick-off time, live minute, status label and a per-league color.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.commons.BaseApp;

import java.io.Serializable;
import java.util.Date;

public class MatchListItem extends CommonEntityObject<PBMatch, PBMatch.Builder> implements Serializable {

    /**
     * Sixteen opaque colors. pickLeagueColor indexes this array by the numeric league id modulo
     * its length, so every match of one league gets the same color.
     */
    private final static int[] colorPalette = {
            Color.argb(0xff, 0xf4, 0x01, 0x18),
            Color.argb(0xff, 0xf3, 0x9c, 0x11),
            Color.argb(0xff, 0xf3, 0x0d, 0x95),
            Color.argb(0xff, 0xe0, 0xa0, 0x9e),
            Color.argb(0xff, 0x40, 0x74, 0x34),
            Color.argb(0xff, 0x2d, 0xcc, 0x70),
            Color.argb(0xff, 0x00, 0x5a, 0xab),
            Color.argb(0xff, 0x03, 0x65, 0x64),
            Color.argb(0xff, 0x14, 0x44, 0x6a),
            Color.argb(0xff, 0x24, 0xa9, 0xe1),
            Color.argb(0xff, 0x5c, 0xa7, 0xba),
            Color.argb(0xff, 0xcc, 0x00, 0xff),
            Color.argb(0xff, 0x18, 0x5f, 0xaf),
            Color.argb(0xff, 0xe4, 0x67, 0x64),
            Color.argb(0xff, 0x6e, 0x21, 0x6f),
            Color.argb(0xff, 0xae, 0x71, 0xaf),
    };

    private boolean selected;
    private PBAd ad;
    private MatchChangeFlags matchExtra;
    private boolean expanded = false;
    /**
     * -1 means not computed yet; getLeagueColor fills it on first call.
     */
    private int leagueColor = -1;
    private long timestamp = 0;
    /**
     * All three stay null until refreshOdds or the matching update method has run once.
     */
    private OddValue handicapOdds, totalOdds, winDrawOdds;

    private boolean highlighted = false;
    private boolean visible = false;

    public MatchListItem() {
        super();
    }

    public MatchListItem(PBMatch matchInfo) {
        super(matchInfo);
    }

    public MatchListItem(PBMatch.Builder builder) {
        super(builder);
    }

    /**
     * Used by getStatusLabel to resolve string resources through the application context.
     */
    private static Context getAppContext() {
        return BaseApp.me().getApplicationContext();
    }

    /**
     * Each update touches only its own OddValue, so the order of these three calls has no effect
     * on the result.
     */
    public void refreshOdds() {
        updateHandicapOdds();
        updateTotalOdds();
        updateWinDrawOdds();
    }

    /**
     * Left is the home odds, center the handicap line and right the away odds; which fields are
     * read depends on whether the match is finished.
     */
    public void updateHandicapOdds() {
        float left = 0, center = 0, right = 0;

        // status is unboxed with intValue, so the builder must have a status set before any odds
        // update runs.
        if (getBuilder().status.intValue() == PBMatchStatus.FINISH.getValue()) {
            left = NullSafe.toFloat(getBuilder().homeRangQiuChuPanOdds);
            right = NullSafe.toFloat(getBuilder().awayRangQiuChuPanOdds);
            center = NullSafe.toFloat(getBuilder().rangQiuChuPanHandicap);
        } else {
            left = NullSafe.toFloat(getBuilder().homeRangQiuOdds);
            right = NullSafe.toFloat(getBuilder().awayRangQiuOdds);
            center = NullSafe.toFloat(getBuilder().rangQiuHandicap);
        }

        if (handicapOdds == null) {
            handicapOdds = new OddValue(left, center, right, System.currentTimeMillis());
        } else {
            // Each setter is called on its own line so all three values are always written;
            // folding them into one || expression would short-circuit and skip the later setters
            // once an earlier one returned true.
            boolean a = handicapOdds.setFirstValue(left);
            boolean b = handicapOdds.setSecondValue(center);
            boolean c = handicapOdds.setThirdValue(right);

            // The timestamp moves only when at least one setter reported a change, so an unchanged
            // refresh keeps the earlier time.
            if (a || b || c) {
                handicapOdds.setTimestamp(System.currentTimeMillis());
            }
        }
    }

    /**
     * Same scheme as updateHandicapOdds: the big-side odds go on the left, the small-side odds on
     * the right and the line in the center.
     */
    public void updateTotalOdds() {

        float left = 0, center = 0, right = 0;

        if (getBuilder().status.intValue() == PBMatchStatus.FINISH.getValue()) {
            left = NullSafe.toFloat(getBuilder().bigDaXiaoChuPanOdds);
            right = NullSafe.toFloat(getBuilder().smallDaXiaoChuPanOdds);
            center = NullSafe.toFloat(getBuilder().daXiaoChuPanHandicap);
        } else {
            left = NullSafe.toFloat(getBuilder().bigDaXiaoOdds);
            right = NullSafe.toFloat(getBuilder().smallDaXiaoOdds);
            center = NullSafe.toFloat(getBuilder().daXiaoHandicap);
        }

        if (totalOdds == null) {
            totalOdds = new OddValue(left, center, right, System.currentTimeMillis());
        } else {
            boolean a = totalOdds.setFirstValue(left);
            boolean b = totalOdds.setSecondValue(center);
            boolean c = totalOdds.setThirdValue(right);

            if (a || b || c) {
                totalOdds.setTimestamp(System.currentTimeMillis());
            }
        }
    }

    /**
     * Same finished/unfinished source choice as the other two updates, but converts through
     * ObjectUtils.floatOrZero and delegates the create-or-update step to applyWinDrawOdds.
     */
    public void updateWinDrawOdds() {
        if (getBuilder().status.intValue() == PBMatchStatus.FINISH.getValue()) {
            applyWinDrawOdds(
                    ObjectUtils.floatOrZero(getBuilder().winOddsChuPan),
                    ObjectUtils.floatOrZero(getBuilder().drawOddsChuPan),
                    ObjectUtils.floatOrZero(getBuilder().lossOddsChuPan)
            );
        } else {
            applyWinDrawOdds(
                    ObjectUtils.floatOrZero(getBuilder().winOdds),
                    ObjectUtils.floatOrZero(getBuilder().drawOdds),
                    ObjectUtils.floatOrZero(getBuilder().lossOdds)
            );
        }
    }

    /**
     * Creates winDrawOdds stamped with the current time on first use; afterwards it writes all
     * three values and refreshes the timestamp only if one of them changed.
     */
    private void applyWinDrawOdds(float firstValue, float secondValue, float thirdValue) {
        if (winDrawOdds == null) {
            winDrawOdds = new OddValue(firstValue, secondValue, thirdValue, System.currentTimeMillis());
        } else {
            boolean a = winDrawOdds.setFirstValue(firstValue);
            boolean b = winDrawOdds.setSecondValue(secondValue);
            boolean c = winDrawOdds.setThirdValue(thirdValue);

            if (a || b || c) {
                winDrawOdds.setTimestamp(System.currentTimeMillis());
            }
        }
    }

    public OddValue getHandicapOdds() {
        return handicapOdds;
    }

    public OddValue getTotalOdds() {
        return totalOdds;
    }

    public OddValue getWinDrawOdds() {
        return winDrawOdds;
    }

    /**
     * True only for first half, half time, second half, overtime and penalty; a null match, and
     * the numbered section and numbered overtime statuses, give false.
     */
    public static boolean isInPlay(PBMatch matchInfo) {
        return matchInfo != null && (NullSafe.toInt(matchInfo.status) == PBMatchStatus.FIRST_HALF.getValue() ||
                NullSafe.toInt(matchInfo.status) == PBMatchStatus.HALF_TIME.getValue() ||
                NullSafe.toInt(matchInfo.status) == PBMatchStatus.SECOND_HALF.getValue() ||
                NullSafe.toInt(matchInfo.status) == PBMatchStatus.OVERTIME.getValue() ||
                NullSafe.toInt(matchInfo.status) == PBMatchStatus.PENALTY.getValue());
    }

    /**
     * The match must be non-null; true when any one of the four channel URLs is not blank.
     */
    public static boolean hasLiveChannel(PBMatch matchInfo) {
        return matchInfo.liveChannel != null &&
                (StringUtils.notBlank(matchInfo.liveChannel.url1) ||
                        StringUtils.notBlank(matchInfo.liveChannel.url2) ||
                        StringUtils.notBlank(matchInfo.liveChannel.url3) ||
                        StringUtils.notBlank(matchInfo.liveChannel.url4));
    }

    /**
     * Picks the name for the configured team-name language. It falls back to homeTeamName when
     * that language's name is blank or the language is none of the three checked. A null match
     * yields "".
     */
    public static String getHomeTeamName(PBMatch matchInfo) {
        if (matchInfo == null) return "";
        PBLanguageType languageType = AppContext.component().localConfigStore().getTeamNameLanguage();
        if (languageType == PBLanguageType.MANDARIN && StringUtils.notBlank(matchInfo.homeMandarinName)) {
            return matchInfo.homeMandarinName;
        } else if (languageType == PBLanguageType.CANTONESE && StringUtils.notBlank(matchInfo.homeCantonName)) {
            return matchInfo.homeCantonName;
        } else if (languageType == PBLanguageType.HUANG_GUANG && StringUtils.notBlank(matchInfo.homeHuangGuanName)) {
            return matchInfo.homeHuangGuanName;
        } else {
            return matchInfo.homeTeamName;
        }
    }

    /**
     * Mirrors getHomeTeamName but runs every name through nullToEmpty, so the result is never
     * null; unlike the home version, it does not check matchInfo for null.
     */
    public static String getAwayTeamName(PBMatch matchInfo) {
        PBLanguageType languageType = AppContext.component().localConfigStore().getTeamNameLanguage();
        if (languageType == PBLanguageType.MANDARIN && StringUtils.notBlank(NullSafe.nullToEmpty(matchInfo.awayMandarinName))) {
            return NullSafe.nullToEmpty(matchInfo.awayMandarinName);
        } else if (languageType == PBLanguageType.CANTONESE && StringUtils.notBlank(NullSafe.nullToEmpty(matchInfo.awayCantonName))) {
            return NullSafe.nullToEmpty(matchInfo.awayCantonName);
        } else if (languageType == PBLanguageType.HUANG_GUANG && StringUtils.notBlank(NullSafe.nullToEmpty(matchInfo.awayHuangGuanName))) {
            return NullSafe.nullToEmpty(matchInfo.awayHuangGuanName);
        } else {
            return NullSafe.nullToEmpty(matchInfo.awayTeamName);
        }
    }

    public static String getMatchTime(PBMatch matchInfo) {
        // Requires at least 14 characters and reads indexes 8–9 and 10–11. A value whose
        // characters there are "1930" returns "19:30"; a shorter or null value returns "".
        return matchInfo.matchDate != null && matchInfo.matchDate.length() >= 14 ? matchInfo.matchDate.substring(8, 10) + ":" + matchInfo.matchDate.substring(10, 12) : "";
    }

    @Override
    public Class<PBMatch> getMessageClass() {
        return PBMatch.class;
    }

    @Override
    public Class<PBMatch.Builder> getBuilderClass() {
        return PBMatch.Builder.class;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public PBAd getAd() {
        return ad;
    }

    public void setAd(PBAd ad) {
        this.ad = ad;
    }

    public MatchChangeFlags getMatchExtra() {
        return matchExtra;
    }

    public void setMatchExtra(MatchChangeFlags matchExtra) {
        this.matchExtra = matchExtra;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public int getLeagueColor() {
        // Blank league ids make pickLeagueColor return -1, which leaves the cache unset, so the
        // lookup repeats on every call for such matches.
        if (leagueColor == -1) {
            leagueColor = pickLeagueColor(getBuilder().leagueId);
            return leagueColor;
        } else {
            return leagueColor;
        }
    }

    public static int pickLeagueColor(String leagueId) {
        // The league id is parsed as an integer and taken modulo 16; for id "37", 37 % 16 = 5,
        // which selects the sixth palette color.
        if (StringUtils.isBlank(leagueId)) return -1;

        String colorCode = leagueId;
        int seed = FormatUtils.parseIntSafe(colorCode) % colorPalette.length;
        return colorPalette[seed];
    }


    /**
     * Same extraction as the static getMatchTime, but reads matchDate from this item's builder.
     */
    public String getMatchTimeText() {
        return getBuilder().matchDate != null && getBuilder().matchDate.length() >= 14 ? getBuilder().matchDate.substring(8, 10) + ":" + getBuilder().matchDate.substring(10, 12) : "";
    }

    /**
     * Shows the running minute while a first or second half is in progress, and the status label
     * for every other status.
     */
    public static String getStatusDisplay(PBMatch matchInfo) {
        if (matchInfo == null) return "";
        if (matchInfo.status == PBMatchStatus.FIRST_HALF.getValue() || matchInfo.status == PBMatchStatus.SECOND_HALF.getValue()) {
            return getLiveMinute(matchInfo);
        } else {
            return getStatusLabel(matchInfo);
        }
    }

    /**
     * Counts TBD, cut, suspended, finished, cancelled and postponed as ended, so a suspended or
     * postponed match is treated the same as a finished one.
     */
    public boolean isEnded() {
        int status = NullSafe.toInt(getBuilder().status);
        return status == PBMatchStatus.TBD.getValue() ||
                status == PBMatchStatus.CUT.getValue() ||
                status == PBMatchStatus.SUSPEND.getValue() ||
                status == PBMatchStatus.FINISH.getValue() ||
                status == PBMatchStatus.CANCEL.getValue() ||
                status == PBMatchStatus.POSTPONE.getValue();
    }

    private static Date parseDate(String date) {
        return FormatUtils.parseDate(date);
    }

    /**
     * Elapsed seconds are server time minus startDate, both truncated to whole seconds. In the
     * first half, over 2700 s shows "45+"; otherwise it shows whole minutes, with 0 shown as "1'",
     * e.g. 125 s gives "2'". In the second half, startDate is the half's start and 2700 s are
     * added, so 600 s gives 3300 s, or "55'". Over 5400 s shows "90+", and minute 45 shows "46'".
     */
    private static String getLiveMinute(PBMatch matchInfo) {
        if (matchInfo == null) {
            return "";
        }
        try {
            Date date = parseDate(matchInfo.startDate);
            if (date == null) {
                return "";
            }
            int status = matchInfo.status;
            long currentTime = AppContext.component().matchManager().getServerTime();
            if (status == PBMatchStatus.FIRST_HALF.getValue()) {
                if (StringUtils.isBlank(matchInfo.startDate)) return "";
                long f = currentTime / 1000;
                long s = date.getTime() / 1000;
                long sec = f - s;

                if (sec > 60 * 45) return "45+";

                long minute = sec / 60;
                return minute == 0 ? "1'" : String.valueOf(minute) + "'";
            } else if (status == PBMatchStatus.SECOND_HALF.getValue()) {
                long f = currentTime / 1000;
                long s = date.getTime() / 1000;
                long sec = f - s;

                // Offsets the second-half clock by 45 minutes so the displayed minute continues
                // from the first half.
                sec += 60 * 45;
                if (sec > 60 * 90) return "90+";

                long minute = sec / 60;
                return minute == 45 ? "46'" : String.valueOf(minute) + "'";
            }
        } catch (Exception e) {
            // Any failure, including an unparsable start date, is logged and ends in the empty
            // result below.
            Logger.logDebug(e, "execution occurs error:" + e);
        }
        return "";
    }

    /**
     * A chained conditional that maps each status to a localized label; any status not matched
     * falls back to the not-started label. Penalty returns a literal string instead of a resource.
     * For league id "8", the first and third section statuses reuse the first-half and second-half
     * labels. A null match yields "".
     */
    public static String getStatusLabel(PBMatch matchInfo) {
        if (matchInfo == null) return "";
        PBMatchStatus coming = PBMatchStatus.NOT_START;
        int status = matchInfo.status;
        return status == coming.getValue() ? getAppContext().getString(R.string.match_status_not_start) :
                status == PBMatchStatus.FINISH.getValue() ? getAppContext().getString(R.string.match_status_finished) :
                        status == PBMatchStatus.CANCEL.getValue() ? getAppContext().getString(R.string.match_status_canceled) :
                                status == PBMatchStatus.TBD.getValue() ? getAppContext().getString(R.string.match_status_postponed) :
                                        status == PBMatchStatus.CUT.getValue() ? getAppContext().getString(R.string.match_status_cut) :
                                                status == PBMatchStatus.SUSPEND.getValue() ? getAppContext().getString(R.string.match_status_suspend) :
                                                        status == PBMatchStatus.POSTPONE.getValue() ? getAppContext().getString(R.string.match_status_postpone) :
                                                                status == PBMatchStatus.FIRST_HALF.getValue() ? getAppContext().getString(R.string.match_first_half) :
                                                                        status == PBMatchStatus.HALF_TIME.getValue() ? getAppContext().getString(R.string.match_status_half_time) :
                                                                                status == PBMatchStatus.SECOND_HALF.getValue() ? getAppContext().getString(R.string.match_second_half) :
                                                                                        status == PBMatchStatus.PENALTY.getValue() ? "点" : //点球大战
                                                                                                status == PBMatchStatus.OVERTIME.getValue() ? getAppContext().getString(R.string.match_status_over_time) :
                                                                                                matchInfo.status == PBMatchStatus.FIRST_SECTION.getValue() ? NullSafe.nullToEmpty(matchInfo.leagueId).equals("8") ? getAppContext().getString(R.string.match_first_half) : getAppContext().getString(R.string.match_first_section) :
                                                                                                        matchInfo.status == PBMatchStatus.SECOND_SECTION.getValue() ? getAppContext().getString(R.string.match_second_section) :
                                                                                                                matchInfo.status == PBMatchStatus.THIRD_SECTION.getValue() ? NullSafe.nullToEmpty(matchInfo.leagueId).equals("8") ? getAppContext().getString(R.string.match_second_half) : getAppContext().getString(R.string.match_third_section) :
                                                                                                                        matchInfo.status == PBMatchStatus.FOURTH_SECTION.getValue() ? getAppContext().getString(R.string.match_fourth_section) :
                                                                                                                                matchInfo.status == PBMatchStatus.FIRST_OVERTIME.getValue() ? getAppContext().getString(R.string.match_first_overtime) :
                                                                                                                                        matchInfo.status == PBMatchStatus.SECOND_OVERTIME.getValue() ? getAppContext().getString(R.string.match_second_over_time) :
                                                                                                                                                matchInfo.status == PBMatchStatus.THIRD_OVERTIME.getValue() ? getAppContext().getString(R.string.match_third_over_time) :
                                                                                                                                                        matchInfo.status == PBMatchStatus.FOURTH_OVERTIME.getValue() ? getAppContext().getString(R.string.match_fourth_over_time) :
                                                                                                                                                                matchInfo.status == PBMatchStatus.FIFTH_OVERTIME.getValue() ? getAppContext().getString(R.string.match_fifth_over_time) :
                                                                                                                                                                        getAppContext().getString(R.string.match_status_not_start);
    }

    /**
     * Converts the boxed isSBKaiPan flag with NullSafe.toBoolean; the match itself must be
     * non-null.
     */
    public static boolean isSbOpen(PBMatch match) {
        return NullSafe.toBoolean(match.isSBKaiPan);
    }

}
