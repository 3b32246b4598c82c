/*
 * Data-binding view model for a person's header: its getters derive rank lines, recent form,
 * follow count and follow and remind labels from the held PBWinUser, reading missing fields
 * through NullSafe. The setters either replace the user with a rebuilt copy or change the remind
 * flag, then call notifyChange so every bound getter is read again.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.user.PBWinUser;

public class PersonCenterHeaderViewModel extends BaseObservable {
    /**
     * Replaced rather than changed in place by setFollowCount and setFollowed; bound views should
     * read it through the getters.
     */
    public PBWinUser user;
    private boolean remind = false;
    private String remindLabel = "提醒";
    private String userId;

    public PersonCenterHeaderViewModel(PBWinUser user, String userId, boolean remind) {
        this.user = user;
        this.userId = userId;
        this.remind = remind;
    }


    public Spanned getWeekRankText() {
        return Html.fromHtml(formatRank("周榜", NullSafe.toInt(user.weekRank), NullSafe.toFloat(user.weekWinRate)));
    }

    public Spanned getMonthRankText() {
        return Html.fromHtml(formatRank("月榜", NullSafe.toInt(user.monthRank), NullSafe.toFloat(user.monthWinRate)));
    }

    public Spanned getOverallRankText() {
        return Html.fromHtml(formatRank("总榜", NullSafe.toInt(user.overallRank), NullSafe.toFloat(user.overallWinRate)));
    }

    /**
     * Joins title, badge text and an optional win rate; when FormatUtils.formatBadgeCount returns
     * "-" the rate is left out, giving for example "周榜-". The result is passed through
     * Html.fromHtml by the callers.
     */
    private String formatRank(String title, int rank, float winRate) {
        String rankString = FormatUtils.formatBadgeCount(rank);
        OddsFormatter formatter = AppContext.component().oddsFormatter();
        String winRateString = "-".equals(rankString) ? "" : String.format(" %s", OddsFormatter.formatWinRate((double) winRate));

        return String.format("%s%s%s", title,rankString, winRateString);
    }

    /**
     * True only when StringArrayUtil reports the stored id as non-empty and it equals the
     * session's user id; the && keeps equals from running when the first check fails.
     */
    public boolean isCurrentUser() {
        return StringArrayUtil.isNotEmpty(new String[]{this.userId}) && userId.equals(AppContext.component().userSession().getUserId());
    }

    /**
     * An empty formatted record shows the fixed "暂无走势" placeholder; otherwise the record is placed
     * between "远" and "近" and rendered as HTML.
     */
    public Spanned getRecentForm() {
        OddsFormatter formatter = AppContext.component().oddsFormatter();
        String recentForm = formatter.formatRecentRecord(user.recentPwResult);
        return StringArrayUtil.isEmpty(new String[]{recentForm}) ? new SpannedString("暂无走势") : Html.fromHtml(String.format("远%s近", recentForm));
    }

    public String getFollowCountText() {
        return String.format("%s", FormatUtils.formatBucketCount(NullSafe.toLong(user.pwFollowCount)));
    }

    /**
     * PBWinUser is rebuilt through its Builder with only the count changed; notifyChange then
     * refreshes every binding, so getFollowCountText shows the new count.
     */
    public void setFollowCount(long count) {
        user = new PBWinUser.Builder(user).pwFollowCount(count).build();
        notifyChange();
    }

    public String getFollowText() {
        return (isFollowed() ? "已关注" : "+关注");
    }

    public boolean isFollowed() {
        return NullSafe.toBoolean(this.user.isPwFollowed);
    }

    /**
     * Uses the same rebuild-and-notify step as setFollowCount, so isFollowed and getFollowText
     * change together.
     */
    public void setFollowed(boolean followed) {
        user = new PBWinUser.Builder(user).isPwFollowed(followed).build();
        notifyChange();
    }


    public boolean isRemind() {
        return remind;
    }

    /**
     * The remind flag is stored outside PBWinUser, so only this field changes; notifyChange makes
     * getRemindText switch between its two labels.
     */
    public void setRemind(boolean remind) {
        this.remind = remind;
        notifyChange();
    }

    public String getRemindText() {
        return remind ? "已提醒" : "提醒";
    }
}
