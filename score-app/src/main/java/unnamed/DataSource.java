/*
 * Keeps the two sports' match lists side by side: football as FollowedItem, basketball as
 * MatchItem. Each sport has its own followed list, which holds the same objects as the live list
 * when a follow finds them there. One filter drives the shown lists, the handicap counts and the
 * followed-only tab; it is made of league ids plus handicap names, and null means no filter for
 * either. Each follow change rewrites the whole id list to prefs, then fires a RequestTask for
 * that one match.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The score app's list data: the football (FollowedItem) and basketball (MatchItem) live lists with their follow
 * sets, league and handicap choices and level, and the text-live reports. Followed ids are kept in the prefs
 * "ShareKey_Follow_Zq" / "ShareKey_Follow_Lq" and sent to the server ("Follow" / "Unfollow").
 */
public class DataSource {
    /** a league level (FootballLeagueType or BasketballLeagueType) */
    public interface Level {
        int getValue();
    }

    /**
     * ALL shows the filtered live list. FOLLOWED makes the list getters return the followed list
     * itself, unfiltered.
     */
    MatchFilter filter = MatchFilter.ALL;
    Level level = FootballLeagueType.FIRST;
    /**
     * Each sport keeps its own level. setRealtimeLevel chooses the field by the level's enum type.
     */
    Level lqLevel = BasketballLeagueType.ALL;
    final List<FollowedItem> matches = new ArrayList<FollowedItem>();
    final List<FollowedItem> followed = new ArrayList<FollowedItem>();
    final List<MatchItem> lqMatches = new ArrayList<MatchItem>();
    final List<MatchItem> lqFollowed = new ArrayList<MatchItem>();
    /**
     * Only markSaved adds ids here, and clear() does not reset this set.
     */
    final Set<String> saved = new HashSet<String>();
    /**
     * Null shows every league, while an empty list shows none.
     */
    List<String> selectedLeagues;
    List<String> selectedPankou;
    final List<ReportItem> reports = new ArrayList<ReportItem>();
    final MatchItem matchItem = new MatchItem(0);

    public MatchFilter getFilter() { return filter; }
    public void setFilter(MatchFilter f) { filter = f; }

    public Level zqLevel(int v) { return findLevel(v); }
    public Level lqLevel(int v) { return scoreLevelOf(v); }
    public void setRealtimeLevel(Level l) {
        // Anything that is not a BasketballLeagueType, null included, becomes the football level.
        if (l instanceof BasketballLeagueType) lqLevel = l; else level = l;
    }
    public Level currentLevel() { return level; }
    public Level findLevel(int v) {
        for (FootballLeagueType t : FootballLeagueType.values()) if (t.getValue() == v) return t;
        // A value that matches no FootballLeagueType falls back to FIRST.
        return FootballLeagueType.FIRST;
    }
    public void setLevel(Level l) { level = l; }
    public Level getScoreLevel() { return lqLevel; }
    public Level scoreLevelOf(int v) {
        for (BasketballLeagueType t : BasketballLeagueType.values()) if (t.getValue() == v) return t;
        // An unmatched value falls back to ALL; for example, 7 gives ALL because the types hold 1
        // to 4.
        return BasketballLeagueType.ALL;
    }
    public void setScoreLevel(Level l) { lqLevel = l; }

    public void setSelectedLeagues(List<String> ids) { selectedLeagues = ids; }
    public void setSelectedPankou(List<String> names) { selectedPankou = names; }

    boolean shown(String leagueId, String pankou) {
        // Both tests must pass. A null pankou skips the handicap test, which is how the basketball
        // lists filter by league only.
        return (selectedLeagues == null || selectedLeagues.contains(leagueId))
                && (pankou == null || selectedPankou == null || selectedPankou.contains(pankou));
    }

    // ---- football

    /** The rows of the current tab: all shown matches, or the followed ones. */
    public List<FollowedItem> getFollowedList(boolean unused) {
        // Returns the live followed list, not a copy, so a caller that edits it changes the
        // follows.
        if (filter == MatchFilter.FOLLOWED) return followed;
        List<FollowedItem> list = new ArrayList<FollowedItem>();
        // Builds a fresh list on each call. For example, with selectedLeagues [L1] and no handicap
        // filter, only the matches of league L1 are returned.
        for (FollowedItem i : matches) if (shown(i.leagueId, i.pankou)) list.add(i);
        return list;
    }

    public List<FollowedItem> getFollowedMatches(boolean unused) { return getFollowedList(unused); }
    public List<FollowedItem> getFollowedItems() { return followed; }

    /** The followed list, only the chosen leagues when filtered. */
    public List<FollowedItem> getFollowedItems(boolean filtered) {
        // When unfiltered or when no league is chosen, the live followed list itself is returned.
        if (!filtered || selectedLeagues == null) return followed;
        List<FollowedItem> list = new ArrayList<FollowedItem>();
        for (FollowedItem i : followed) if (selectedLeagues.contains(i.leagueId)) list.add(i);
        return list;
    }

    public FollowedItem findItem(String id) {
        for (FollowedItem i : matches) if (i.matchId.equals(id)) return i;
        return null;
    }

    public FollowedItem findFollowed(String id) {
        for (FollowedItem i : followed) if (i.matchId.equals(id)) return i;
        return null;
    }

    /** The followed list's copy when it is another object than the live one. */
    public FollowedItem findFollowedCopy(String id) {
        FollowedItem s = findFollowed(id);
        // Returns null when the match is not followed, and also when the followed entry is the
        // same object as the live one.
        return s != null && s != findItem(id) ? s : null;
    }

    public void follow(Context ctx, String id, LeagueFilter primary, LeagueFilter secondary) {
        FollowedItem i = findItem(id);
        // A match is added only if it is in the live list and not yet followed. The prefs write
        // and the server call still happen either way.
        if (i != null && findFollowed(id) == null) followed.add(i);
        saveFollows(ctx, "ShareKey_Follow_Zq", followedIds(), "Follow", id);
    }

    public void unfollow(Context ctx, String id) {
        FollowedItem i = findFollowed(id);
        if (i != null) followed.remove(i);
        FollowedItem m = findItem(id);
        // The flag is cleared on the live item too, because the followed entry may be a different
        // object or may be absent.
        if (m != null) m.setFollowed(false);
        saveFollows(ctx, "ShareKey_Follow_Zq", followedIds(), "Unfollow", id);
    }

    public void resetFollow() { followed.clear(); }

    public void addFollowed(FollowedItem item) {
        item.setFollowed(true);
        // The flag is set even when that id is already followed; in that case the item itself is
        // not added.
        if (findFollowed(item.matchId) == null) followed.add(item);
    }

    public boolean isFollowed(String id) {
        // Checks both sports, so an id found among either the football or the basketball follows
        // counts.
        return findFollowed(id) != null || findFollowedMatch(id) != null;
    }

    /** Followed matches of the app type (1 football, 2 basketball). */
    public int countFollowed(int appMode) { return appMode == 2 ? lqFollowed.size() : followed.size(); }

    public boolean isSaved(String id) { return saved.contains(id); }
    public void markSaved(String id) { saved.add(id); }

    /** Handicap lines of the shown matches with their counts. */
    public List<PanKouItem> getPanKouList() {
        // LinkedHashMap keeps the handicaps in the order they first appear among the matches.
        Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
        for (FollowedItem i : matches) {
            // Skips matches with no handicap or outside the chosen leagues. The handicap filter is
            // not applied, so every line still appears with its count. For example, shown lines A,
            // B and A give A=2 and B=1.
            if (i.pankou.equals("") || (selectedLeagues != null && !selectedLeagues.contains(i.leagueId))) continue;
            Integer c = counts.get(i.pankou);
            counts.put(i.pankou, c == null ? 1 : c + 1);
        }
        List<PanKouItem> list = new ArrayList<PanKouItem>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) list.add(new PanKouItem(e.getKey(), e.getValue()));
        return list;
    }

    // ---- basketball

    public List<MatchItem> getLqMatches() { return lqMatches; }
    /** All basketball matches (the followed ones are marked). */
    public List<MatchItem> getMatches() { return lqMatches; }

    public List<MatchItem> getMatchItems() { return lqMatches; }

    public List<MatchItem> getFilteredMatchItems() {
        List<MatchItem> list = new ArrayList<MatchItem>();
        // Basketball rows pass a null handicap, so only the league filter applies.
        for (MatchItem m : lqMatches) if (shown(m.leagueId, null)) list.add(m);
        return list;
    }

    public List<MatchItem> getVisibleMatches() {
        // On the followed tab the live basketball followed list is returned unfiltered.
        if (filter == MatchFilter.FOLLOWED) return lqFollowed;
        List<MatchItem> list = new ArrayList<MatchItem>();
        for (MatchItem m : lqMatches) if (shown(m.leagueId, null)) list.add(m);
        return list;
    }

    public MatchItem findMatch(String id) {
        for (MatchItem m : lqMatches) if (m.id.equals(id)) return m;
        return null;
    }

    public MatchItem findFollowedMatch(String id) {
        for (MatchItem m : lqFollowed) if (m.id.equals(id)) return m;
        return null;
    }

    public void addFollow(Context ctx, MatchItem m, LeagueFilter primary, LeagueFilter secondary) {
        // Unlike the football follow, the given item is added even when it is not in the live
        // list.
        if (findFollowedMatch(m.id) == null) lqFollowed.add(m);
        saveFollows(ctx, "ShareKey_Follow_Lq", lqFollowedIds(), "Follow", m.id);
    }

    public void removeFollow(Context ctx, String id) {
        MatchItem f = findFollowedMatch(id);
        if (f != null) {
            // Clears the flag on both the followed entry and the live match, which may be separate
            // objects.
            f.setFollowed(false);
            lqFollowed.remove(f);
        }
        MatchItem m = findMatch(id);
        if (m != null) m.setFollowed(false);
        saveFollows(ctx, "ShareKey_Follow_Lq", lqFollowedIds(), "Unfollow", id);
    }

    public void clearFollowed() { lqFollowed.clear(); }

    public void addFollowed(MatchItem m) {
        m.setFollowed(true);
        if (findFollowedMatch(m.id) == null) lqFollowed.add(m);
    }

    // ---- text live

    public List<ReportItem> getReports() { return reports; }

    /** The match a text-live detail shows. */
    public MatchItem getMatchItem() { return matchItem; }

    // ----

    List<String> followedIds() {
        // Ids come out in follow order, which is the order written to prefs.
        List<String> ids = new ArrayList<String>();
        for (FollowedItem i : followed) ids.add(i.matchId);
        return ids;
    }

    List<String> lqFollowedIds() {
        List<String> ids = new ArrayList<String>();
        for (MatchItem m : lqFollowed) ids.add(m.id);
        return ids;
    }

    /** Saves the follow list locally and tells the server (for the logged-in user's follows). */
    static void saveFollows(Context ctx, String key, List<String> ids, String op, String id) {
        StringBuilder sb = new StringBuilder();
        // Joins the ids with commas and no trailing comma. For example, [m1, m2] gives "m1,m2",
        // and an empty list writes "".
        for (String s : ids) sb.append(sb.length() > 0 ? "," : "").append(s);
        AppConfig.putString(ctx, key, sb.toString());
        // The request carries only the one changed match id, with the client type and the device
        // uuid, not the full list.
        new RequestTask(null, 0, op, "", RequestTask.query("client", "" + AppConfig.clientType, "matchid", id,
                "device", new DeviceIdProvider(ctx).getDeviceUuid().toString())).execute();
    }

    /**
     * Empties the lists and both filters and resets the tab to ALL. The levels, the saved ids and
     * the reports are kept.
     */
    void clear() {
        matches.clear();
        followed.clear();
        lqMatches.clear();
        lqFollowed.clear();
        selectedLeagues = null;
        selectedPankou = null;
        filter = MatchFilter.ALL;
    }
}
