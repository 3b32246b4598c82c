/*
 * Holds one match row and builds it from a caret-separated live record, deriving a numeric status
 * and its display label. The numeric status drives isFinished, needsSaving and getMatchState.
 */
package unnamed;

/**
 * A basketball (or generic) match row of the score app: type 0 a match, 2 the "no data" row. Live records are
 * "id^leagueId^league^matchTime^status^home^guest^homeScore^guestScore^minute" (status 0 not started, 1..4 the
 * quarters, 5 half time, -1 finished). The main app's unnamed.MatchItem is another class of this name.
 */
public class MatchItem {
    int type;
    /**
     * Text fields start as empty strings, so rows made with the type-only constructor, such as the
     * no-data row, return "" rather than null.
     */
    String id = "", time = "", home = "", guest = "", homeScore = "", guestScore = "", statusText = "", dayTitle = "",
            leagueId = "", league = "", minute = "";
    int status;
    boolean followed;

    public MatchItem(int type) { this.type = type; }

    public MatchItem(int type, String id, String time, String home, String guest, String homeScore, String guestScore,
                     String statusText, String dayTitle) {
        this.type = type;
        this.id = id;
        this.time = time;
        this.home = home;
        this.guest = guest;
        this.homeScore = homeScore;
        this.guestScore = guestScore;
        this.statusText = statusText;
        this.dayTitle = dayTitle;
        // The status comes from the raw status text through StringUtil.toInt; parse later replaces
        // statusText with the formatted label.
        this.status = StringUtil.toInt(statusText);
    }

    static MatchItem parse(String record) {
        // The -1 limit keeps trailing empty fields, so a record that ends in an empty minute still
        // has ten parts; fewer than ten returns null.
        String[] f = record.split("\\^", -1);
        if (f.length < 10) return null;
        // Field order: 0 is the id, 3 the time, 5 home, 6 guest, 7 the home score, 8 the guest
        // score and 4 the status; fields 1, 2 and 9 are set below.
        MatchItem m = new MatchItem(0, f[0], f[3], f[5], f[6], f[7], f[8], f[4], "");
        m.leagueId = f[1];
        m.league = f[2];
        m.minute = f[9];
        // For example, status 2 with minute "08" gives "第2节 08'".
        m.statusText = formatStatus(m.status, m.minute);
        return m;
    }

    public int getType() { return type; }
    public String getId() { return id; }
    public void setMatchId(String id) { this.id = id; }
    public String getTime() { return time; }
    public String getHome() { return home; }
    public String getGuest() { return guest; }
    public String getLeague() { return league; }
    public String getLeagueId() { return leagueId; }
    public String getDayTitle() { return dayTitle; }
    public String getStatusText() { return statusText; }
    public String getHomeScore() { return homeScore; }
    public void setHomeScore(String s) { homeScore = s; }
    public String getGuestScore() { return guestScore; }
    public void setGuestScore(String s) { guestScore = s; }
    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }
    public String getMinute() { return minute; }
    public boolean isFollowed() { return followed; }
    public void setFollowed(boolean b) { followed = b; }
    public boolean isFinished() { return status == -1; }
    /** A finished followed match is saved to the local store. */
    public boolean needsSaving() { return followed && status == -1; }

    /**
     * Any status other than -1 and 0, including half time (5), counts as ongoing.
     */
    public MatchFilter getMatchState() {
        if (status == -1) return MatchFilter.FINISH;
        if (status == 0) return MatchFilter.NOT_STARTED;
        return MatchFilter.ONGOING;
    }

    /** "未开赛", "第1节 08'", "中场", "完场". */
    public static String formatStatus(int status, String minute) {
        switch (status) {
            case 0: return "未开赛";
            case 5: return "中场";
            case -1: return "完场";
            // Values outside 0, 5, -1 and 1 to 4 give an empty label.
            default: return status >= 1 && status <= 4 ? "第" + status + "节 " + minute + "'" : "";
        }
    }
}
