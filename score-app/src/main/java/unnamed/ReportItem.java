/*
 * Holds one text-live entry, built in one of three ways: match parses a list record, line parses a
 * detail line, and of copies a MatchItem. open then sends the match fields to
 * Lq_WordReportDetailActivity as intent extras. Fields start as empty strings, so any field that a
 * parser leaves unset is sent as empty rather than null.
 */
package unnamed;

import android.content.Intent;

import com.garvavio.mobile.score.activity.main.Lq_WordReportDetailActivity;
import com.garvavio.mobile.score.common.BaseActivity;

/**
 * A text-live entry: in the list a match ("id^league^matchTime^status^home^guest^homeShort^guestShort^homeScore^guestScore"),
 * in the detail one report line ("time^text").
 */
public class ReportItem {
    String id = "", league = "", matchTime = "", home = "", guest = "", homeShort = "", guestShort = "", homeScore = "",
            guestScore = "", time = "", text = "";
    int status;

    static ReportItem match(String record) {
        // The -1 limit keeps trailing empty fields, so a record ending in "^^" still counts all
        // ten. Fewer than ten fields give null, and extra fields are ignored.
        String[] f = record.split("\\^", -1);
        if (f.length < 10) return null;
        ReportItem r = new ReportItem();
        r.id = f[0];
        r.league = f[1];
        r.matchTime = f[2];
        r.status = StringUtil.toInt(f[3]);
        r.home = f[4];
        r.guest = f[5];
        r.homeShort = f[6];
        r.guestShort = f[7];
        r.homeScore = f[8];
        r.guestScore = f[9];
        return r;
    }

    static ReportItem line(String record) {
        String[] f = record.split("\\^", -1);
        // Needs at least two fields. A text containing ^ is cut at the first one after the time:
        // "12:00^a^b" gives the text "a".
        if (f.length < 2) return null;
        ReportItem r = new ReportItem();
        r.time = f[0];
        r.text = f[1];
        return r;
    }

    /**
     * league and matchTime stay empty here.
     */
    static ReportItem of(MatchItem m) {
        ReportItem r = new ReportItem();
        r.id = m.id;
        r.home = m.home;
        r.guest = m.guest;
        // MatchItem supplies no short names, so the full names fill both short fields.
        r.homeShort = m.home;
        r.guestShort = m.guest;
        r.status = m.status;
        r.homeScore = m.homeScore;
        r.guestScore = m.guestScore;
        return r;
    }

    public String getId() { return id; }
    public String getText() { return text; }
    public String getTime() { return time; }

    /** Opens the text-live detail of this match. */
    void open(BaseActivity a) {
        Intent in = new Intent(a, Lq_WordReportDetailActivity.class);
        in.putExtra("id", id);
        in.putExtra("hometeam", home);
        in.putExtra("guestteam", guest);
        in.putExtra("hometeam_short", homeShort);
        in.putExtra("guestteam_short", guestShort);
        in.putExtra("status", status);
        in.putExtra("homescore", homeScore);
        in.putExtra("guestscore", guestScore);
        a.startActivity(in);
    }
}
