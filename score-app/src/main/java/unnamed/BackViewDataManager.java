/*
 * Reads table followed in the local store, each query and delete limited to the current
 * AppConfig.followType. loadDates fills the date list, and setMatchDate or setLeagueDate picks a
 * day. loadMatches (MatchItem rows) or loadLeagues (FollowedItem rows) then fills the all-lists
 * and clears earlier selections. applyMatchSelection and applyLeagueSelection copy the rows that
 * pass the league and handicap selections into the shown lists. deleteSelected removes checked
 * shown rows from both lists and from the table.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The saved finished follows (回看) from the local store (table followed; kind = AppConfig.followType): their
 * dates, the matches of a date grouped by league, league and handicap choices, and deleting the selected ones.
 */
public class BackViewDataManager {
    /**
     * Saved dates in the shown form, newest first; eight-character stored values get dashes added
     * by loadDates.
     */
    final List<String> dates = new ArrayList<String>();
    final List<FollowedItem> allItems = new ArrayList<FollowedItem>();
    /**
     * The shown subset of allItems, rebuilt by applyLeagueSelection; deleteSelected works only on
     * this list.
     */
    final List<FollowedItem> items = new ArrayList<FollowedItem>();
    final List<MatchItem> allMatches = new ArrayList<MatchItem>();
    final List<MatchItem> matches = new ArrayList<MatchItem>();
    final List<League> leagueNames = new ArrayList<League>();
    final LeagueFilter filter = new LeagueFilter();
    String matchDate = "", leagueDate = "";
    /**
     * null means no league restriction; an empty list hides every row.
     */
    List<String> selectedLeagues;
    List<String> selectedPankou;

    SQLiteDatabase db() {
        // initDatabase runs first so the table exists before any query.
        AppConfig.initDatabase();
        return AppConfig.database;
    }

    public void loadDates() {
        dates.clear();
        Cursor c = db().rawQuery("SELECT DISTINCT savedate FROM followed WHERE kind = ? ORDER BY savedate DESC",
                new String[] {"" + AppConfig.followType});
        while (c.moveToNext()) {
            String d = c.getString(0);
            // An eight-character value gets dashes after its fourth and sixth characters; values
            // of other lengths pass through unchanged.
            dates.add(d.length() == 8 ? d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6) : d);
        }
        c.close();
    }

    public List<String> getDates() { return dates; }

    /**
     * Strips the dashes loadDates added, turning the shown form back into the stored one that
     * rows() matches on.
     */
    public void setMatchDate(String date) { matchDate = date.replace("-", ""); }
    public void setLeagueDate(String date) { leagueDate = date.replace("-", ""); }

    Cursor rows(String date) {
        return db().rawQuery("SELECT matchid, leagueid, league, matchtime, status, home, guest, homescore, guestscore, pankou"
                + " FROM followed WHERE kind = ? AND savedate = ? ORDER BY matchtime", new String[] {"" + AppConfig.followType, date});
    }

    /** The saved basketball matches of the match date. */
    public void loadMatches(DataSource unused) {
        allMatches.clear();
        Cursor c = rows(matchDate);
        while (c.moveToNext()) {
            // Cursor columns follow rows(): 0 matchid, 3 matchtime, 5 home, 6 guest, 7 and 8 the
            // scores, 4 status.
            MatchItem m = new MatchItem(0, c.getString(0), c.getString(3), c.getString(5), c.getString(6), c.getString(7),
                    c.getString(8), c.getString(4), "");
            m.leagueId = c.getString(1);
            m.league = c.getString(2);
            m.statusText = MatchItem.formatStatus(m.status, "");
            allMatches.add(m);
        }
        c.close();
        // The earlier league choice is dropped, so applyMatchSelection shows every loaded match
        // until a new selection is set.
        selectedLeagues = null;
    }

    /** The saved football matches of the league date. */
    public void loadLeagues(DataSource unused) {
        allItems.clear();
        Cursor c = rows(leagueDate);
        while (c.moveToNext()) {
            FollowedItem i = new FollowedItem(false, c.getString(3));
            i.matchId = c.getString(0);
            i.leagueId = c.getString(1);
            i.league = c.getString(2);
            i.status = c.getInt(4);
            i.home = c.getString(5);
            i.guest = c.getString(6);
            i.homeScore = c.getString(7);
            i.guestScore = c.getString(8);
            i.pankou = c.getString(9);
            allItems.add(i);
        }
        c.close();
        selectedLeagues = null;
        selectedPankou = null;
    }

    /** The leagues of the loaded football matches with their counts. */
    public void prepareLeagues() {
        Map<String, League> map = new LinkedHashMap<String, League>();
        for (FollowedItem i : allItems) {
            League l = map.get(i.leagueId);
            // The LinkedHashMap keeps leagues in first-seen order, which is matchtime order from
            // the query, and counts rows per league id; three rows of one league give one League
            // with matchCount 3.
            if (l == null) map.put(i.leagueId, l = new League(i.leagueId, i.league, null));
            l.matchCount++;
        }
        leagueNames.clear();
        leagueNames.addAll(map.values());
    }

    /** Orders the football matches by league, then time. */
    public void groupLeagues() {
        // Sorts allItems in place; it must run before applyLeagueSelection for the shown list to
        // follow this order.
        Collections.sort(allItems, new Comparator<FollowedItem>() {
            public int compare(FollowedItem a, FollowedItem b) {
                int c = a.league.compareTo(b.league);
                return c != 0 ? c : a.matchTime.compareTo(b.matchTime);
            }
        });
    }

    public List<League> getLeagueNames() { return leagueNames; }

    /**
     * Built fresh on each call from the loaded basketball rows, unlike getLeagueNames, which
     * returns the list prepareLeagues keeps.
     */
    public List<League> getMatchLeagueNames() {
        Map<String, League> map = new LinkedHashMap<String, League>();
        for (MatchItem m : allMatches) {
            League l = map.get(m.leagueId);
            if (l == null) map.put(m.leagueId, l = new League(m.leagueId, m.league, null));
            l.matchCount++;
        }
        return new ArrayList<League>(map.values());
    }

    public LeagueFilter getLeagueFilter() { return filter; }

    public void refreshLeagues() { applyLeagueSelection(); }
    public void refreshMatches() { applyMatchSelection(); }

    public List<FollowedItem> getLeagueItems() { return items; }
    public List<MatchItem> getMatches() { return matches; }

    public void setSelectedLeagues(List<String> ids) { selectedLeagues = ids; }
    public void setSelectedPankou(List<String> names) { selectedPankou = names; }

    public void applyLeagueSelection() {
        items.clear();
        for (FollowedItem i : allItems) {
            // A row is kept only when both conditions pass, and a null selection lets every row
            // through its condition.
            if ((selectedLeagues == null || selectedLeagues.contains(i.leagueId))
                    && (selectedPankou == null || selectedPankou.contains(i.pankou))) items.add(i);
        }
    }

    public void applyMatchSelection() {
        matches.clear();
        for (MatchItem m : allMatches) if (selectedLeagues == null || selectedLeagues.contains(m.leagueId)) matches.add(m);
    }

    /**
     * Counts rows per handicap text over all loaded football rows, in first-seen order, skipping
     * empty handicaps.
     */
    public List<PanKouItem> getPanKouList() {
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (FollowedItem i : allItems) {
            if (i.pankou.equals("")) continue;
            Integer c = counts.get(i.pankou);
            counts.put(i.pankou, c == null ? 1 : c + 1);
        }
        List<PanKouItem> list = new ArrayList<PanKouItem>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) list.add(new PanKouItem(e.getKey(), e.getValue()));
        return list;
    }

    /** Deletes the selected saved matches (football: selected rows; basketball: checked rows); returns how many. */
    int deleteSelected() {
        List<String> ids = new ArrayList<String>();
        if (AppConfig.followType == 2) {
            // Iterating over a copy lets rows be removed from the live lists inside the loop;
            // basketball (followType 2) reads the follow check and football the selected flag.
            for (MatchItem m : new ArrayList<MatchItem>(matches)) {
                if (!m.isFollowed()) continue;
                ids.add(m.id);
                matches.remove(m);
                allMatches.remove(m);
            }
        } else {
            for (FollowedItem i : new ArrayList<FollowedItem>(items)) {
                if (!i.isSelected()) continue;
                ids.add(i.matchId);
                items.remove(i);
                allItems.remove(i);
            }
        }
        for (String id : ids) {
            db().execSQL("DELETE FROM followed WHERE kind = ? AND matchid = ?", new Object[] {AppConfig.followType, id});
        }
        return ids.size();
    }
}
