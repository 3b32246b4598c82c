/*
 * Holds one football row, either a date header or a match parsed from a caret-separated record,
 * and exposes its fields and status helpers. parse splits the record and returns null unless it
 * has at least 13 fields; any extra fields are ignored. String fields start empty, so a header's
 * getters return empty text, not null. The followed and selected flags start false and are set
 * only through their setters.
 */
package unnamed;

/**
 * A football row: a date header (FollowedItem(true, time)) or a match from the record
 * "id^leagueId^league^matchTime^status^home^guest^homeScore^guestScore^pankou^homeRed^guestRed^minute"
 * (status 0 not started, 1 first half, 2 half time, 3 second half, -1 finished).
 */
public class FollowedItem {
    boolean header;
    String matchId = "", leagueId = "", league = "", matchTime = "", home = "", guest = "", homeScore = "", guestScore = "",
            pankou = "", homeRed = "", guestRed = "", minute = "";
    int status;
    boolean followed, selected;

    public FollowedItem(boolean header, String time) {
        this.header = header;
        // A null time becomes empty, so getDate and getMatchTime on a header never return null.
        this.matchTime = time == null ? "" : time;
    }

    FollowedItem(String[] f) {
        matchId = f[0];
        leagueId = f[1];
        league = f[2];
        matchTime = f[3];
        status = StringUtil.toInt(f[4]);
        home = f[5];
        guest = f[6];
        homeScore = f[7];
        guestScore = f[8];
        pankou = f[9];
        homeRed = f[10];
        guestRed = f[11];
        minute = f[12];
    }

    static FollowedItem parse(String record) {
        // The -1 limit keeps trailing empty fields, so a record whose last field, minute, is empty
        // still gives 13 fields. A record of "a^b" gives only 2 fields, so parse returns null.
        String[] f = record.split("\\^", -1);
        return f.length >= 13 ? new FollowedItem(f) : null;
    }

    public boolean isHeader() { return header; }
    public String getMatchId() { return matchId; }
    public String getId() { return matchId; }
    public String getLeagueId() { return leagueId; }
    public String getLeague() { return league; }
    public String getMatchTime() { return matchTime; }
    /** The match time (yyyyMMddHHmmss), by which lists group their days. */
    public String getDate() { return matchTime; }
    public String getHome() { return home; }
    public String getGuest() { return guest; }
    public String getHomeScore() { return homeScore; }
    public String getGuestScore() { return guestScore; }
    public String getPankou() { return pankou; }
    public int getStatus() { return status; }
    public boolean isFollowed() { return followed; }
    public void setFollowed(boolean b) { followed = b; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean b) { selected = b; }
    /**
     * Only status -1 counts as finished; half time (2) does not.
     */
    public boolean isCompleted() { return status == -1; }
    /** A finished followed match leaves the follow list once saved. */
    public boolean needsAutoRemove() { return status == -1 && followed; }

    /** "未", "上半场 35'", "中场", "完" ... */
    public String getStatusText() {
        // The minute is shown only for the two halves: status 1 with minute 35 gives "上 35'".
        // Codes outside 0 to 3 and -1 give empty text.
        switch (status) {
            case 0: return "未";
            case 1: return "上 " + minute + "'";
            case 2: return "中场";
            case 3: return "下 " + minute + "'";
            case -1: return "完";
            default: return "";
        }
    }
}
