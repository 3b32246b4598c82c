/*
 * Loads basketball text-live data into one shared DataSource. Both loads run the request in
 * RequestTask.background's first runnable and parse in its second. A one-slot array carries the
 * reply between them. Listeners are told the status only after the DataSource has been updated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Basketball text live. "WordList" answers the matches with text live (ReportItem match records);
 * "WordReport" (matchid) answers "status^homeScore^guestScore^minute$$" then the report lines ("time^text", '!').
 */
public class WordReportManager {
    final DataSource data = new DataSource();

    public DataSource getDataSource() { return data; }

    /**
     * Rebuilds the list of matches with text live; on any status other than SUCCESS the old list
     * is kept.
     */
    public void requestReports(final DataLoadListener l) {
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("WordList", ""); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                if (status.equals("SUCCESS")) {
                    data.reports.clear();
                    // Records that ReportItem.match rejects with null are skipped rather than
                    // failing the whole load.
                    for (String rec : r[0][2].split("!")) {
                        ReportItem i = ReportItem.match(rec);
                        if (i != null) data.reports.add(i);
                    }
                }
                l.onDataLoaded(status);
            }
        });
    }

    /**
     * Refreshes the match header and replaces the report lines for one match; homeShort,
     * guestShort and loading do not affect the request.
     */
    public void loadReports(final DataLoadListener l, final String matchId, String homeShort, String guestShort, boolean loading) {
        final String[][] r = new String[1][];
        RequestTask.background(new Runnable() {
            public void run() { r[0] = RequestTask.call("WordReport", RequestTask.query("matchid", matchId)); }
        }, new Runnable() {
            public void run() {
                String status = RequestTask.status(r[0]);
                if (status.equals("SUCCESS")) {
                    String[] parts = r[0][2].split("\\$\\$", -1);
                    String[] head = parts[0].split("\\^", -1);
                    // The header is applied only when it has at least four ^ fields; otherwise the
                    // match keeps its old score and status.
                    if (head.length >= 4) {
                        data.matchItem.setStatus(StringUtil.toInt(head[0]));
                        data.matchItem.setHomeScore(head[1]);
                        data.matchItem.setGuestScore(head[2]);
                        data.matchItem.minute = head[3];
                        // Fired only after the header fields have changed, before the lines are
                        // parsed.
                        l.onLoginStateChanged();
                    }
                    List<ReportItem> lines = new ArrayList<ReportItem>();
                    // A reply without "$$" has no lines part, so an empty string is parsed instead
                    // of reading past the array.
                    for (String rec : (parts.length > 1 ? parts[1] : "").split("!")) {
                        ReportItem i = ReportItem.line(rec);
                        if (i != null) lines.add(i);
                    }
                    // The old lines are cleared even when no new line parsed, so the list empties
                    // and the status becomes NO_DATA.
                    data.reports.clear();
                    data.reports.addAll(lines);
                    if (lines.isEmpty()) status = "NO_DATA";
                }
                l.onLoadResult(status);
            }
        });
    }
}
