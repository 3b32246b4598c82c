/*
 * Builds the plain-text answers of the live feeds from the leagues and matches in LiveStore; the
 * handlers register one feed per entry of PATHS, and each call reaches text with the path's file
 * name. Answers put "$$" between sections, "!" between records and "^" between fields, and a name
 * with no case gives null. Standings, round counts and scorer lists count only matches whose
 * status is -1; a win scores 3 points and a draw 1, and rows with equal points keep the order
 * their teams first appeared in. Cup groups are the league's teams in the order the matches name
 * them, cut into fours.
 */
package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's text feeds of the live part (a stand-in for the score/odds text hosts the app calls
 * through unnamed.ApiService, for running here): GET {@code /phone/...} answers plain text in the formats the app's
 * parsers read (sections "$$", records "!", fields "^"), computed from {@link LiveStore}; registered on the server
 * for each of {@link #PATHS}.
 */
final class LiveFeeds {
    /** the feeds' paths; each answers {@link #text} of its file name */
    static final String[] PATHS = {"/phone/livechange.txt", "/phone/lqscore/lqlivechange.txt", "/phone/txt/zouDiChange.txt",
            "/phone/versions/eurocompanies_v2.txt", "/phone/infoindex.aspx", "/phone/lqinfoindex.aspx", "/phone/jifen2.aspx",
            "/phone/lqjifen.aspx", "/phone/saicheng2.aspx", "/phone/cupsaicheng.aspx", "/phone/lqcupsaicheng.aspx",
            "/phone/lqsaicheng2.aspx", "/phone/panlu.aspx", "/phone/daxiao.aspx", "/phone/archer.aspx",
            "/phone/lqteamcount.aspx", "/phone/lqplayertechnic.aspx"};

    private static final String[] COUNTRIES = {"0^0^国际", "1^1^英格兰", "2^1^西班牙", "3^1^意大利", "4^1^德国", "5^1^法国",
            "6^3^中国", "7^2^巴西", "8^5^南非", "9^4^澳大利亚"};
    /** the league's country, by league id */
    private static final Map<String, String> COUNTRY_OF = Map.of("36", "1", "31", "2", "34", "3", "8", "4", "11", "5",
            "60", "6", "103", "0", "1", "0", "5", "6");

    private final LiveStore live;

    LiveFeeds(StubStore store) {
        this.live = LiveStore.of(store);
    }

    /** The text of one feed (by its file name), or null when there is no such feed. */
    String text(String name, Map<String, String> q) {
        String id = q.getOrDefault("id", q.get("sclassid"));
        switch (name) {
            case "livechange.txt":
                return live.footballLive();
            case "lqlivechange.txt":
                return live.basketballLive();
            case "zouDiChange.txt":
                return live.footballOdds();
            case "eurocompanies_v2.txt":
                return String.join("!", LiveStore.ODDS_COMPANIES);
            case "infoindex.aspx":
                return String.join("!", leagueNames(LiveStore.FOOTBALL)) + "$$" + String.join("!", COUNTRIES) + "$$"
                        + String.join("!", leagueGroups(LiveStore.FOOTBALL));
            case "lqinfoindex.aspx":
                return "0^国际$$" + String.join("!", leagueGroups(LiveStore.BASKETBALL));
            case "jifen2.aspx":
                return String.join("!", stages(id, q.get("subid"))) + "$$" + String.join("!", table(id)) + "$$";
            case "lqjifen.aspx":
                return "$$" + String.join("!", table(id)) + "$$";
            case "saicheng2.aspx":
                return rounds(id) + "$$" + String.join("!", fixtures(id));
            case "cupsaicheng.aspx":
            case "lqcupsaicheng.aspx": {
                List<List<String>> groups = groups(id);
                int selected = Math.max(0, Math.min(groups.size() - 1, unnamed.ObjectUtils.parseInt(q.get("groupid")) - 1));
                List<String> rows = new ArrayList<>();
                for (int g = 0; g < groups.size(); g++) {
                    rows.add((g + 1) + "^" + (char) ('A' + g) + "组^" + (g == selected));
                }
                List<String> teams = groups.isEmpty() ? new ArrayList<>() : groups.get(selected);
                return String.join("!", rows) + "$$" + String.join("!", table(id, teams)) + "$$" + String.join("!", fixtures(id, teams));
            }
            case "lqsaicheng2.aspx":
                return "1^1!2^0$$" + String.join("!", months(id)) + "$$" + String.join("!", fixtures(id));
            case "panlu.aspx":
            case "daxiao.aspx":
                return String.join("!", table(id));
            case "archer.aspx":
                return String.join("!", scorers(id));
            case "lqteamcount.aspx":
            case "lqplayertechnic.aspx":
                return String.join("^", kinds(id, q.get("kind"))) + "$$" + String.join("!", table(id));
            default:
                return null;
        }
    }

    private List<String> leagueNames(int sport) {
        List<String> rows = new ArrayList<>();
        live.leagues.forEach((id, l) -> {
            if (live.leagueSport.get(id) == sport) {
                rows.add(id + "^" + l.name);
            }
        });
        return rows;
    }

    /** leagueId^countryId^name^shortName^leagueType^seasons */
    private List<String> leagueGroups(int sport) {
        List<String> rows = new ArrayList<>();
        live.leagues.forEach((id, l) -> {
            if (live.leagueSport.get(id) == sport) {
                rows.add(String.join("^", id, COUNTRY_OF.getOrDefault(id, "0"), l.name, l.name,
                        String.valueOf(l.leagueType), "2024-2025,2023-2024"));
            }
        });
        return rows;
    }

    private List<PBMatch> finished(String leagueId) {
        List<PBMatch> list = new ArrayList<>();
        for (PBMatch m : new ArrayList<>(live.matches.values())) {
            if (m.leagueId.equals(leagueId) && m.status != null && m.status == -1) {
                list.add(m);
            }
        }
        return list;
    }

    private List<String> table(String leagueId) {
        return table(leagueId, null);
    }

    /** rank^team^played^won^drawn^lost^for^against^points, from the league's finished matches (among the teams given, when given) */
    private List<String> table(String leagueId, List<String> teams) {
        Map<String, int[]> rows = new LinkedHashMap<>();
        for (PBMatch m : finished(leagueId)) {
            if (teams != null && !(teams.contains(m.homeTeamName) && teams.contains(m.awayTeamName))) {
                continue;
            }
            int[] h = rows.computeIfAbsent(m.homeTeamName, k -> new int[6]), a = rows.computeIfAbsent(m.awayTeamName, k -> new int[6]);
            int hs = m.homeScore, as = m.awayScore;
            h[0]++; a[0]++;
            h[4] += hs; h[5] += as; a[4] += as; a[5] += hs;
            (hs > as ? h : hs < as ? a : h)[hs == as ? 2 : 1]++;
            (hs > as ? a : hs < as ? h : a)[hs == as ? 2 : 3]++;
        }
        List<Map.Entry<String, int[]>> sorted = new ArrayList<>(rows.entrySet());
        sorted.sort((x, y) -> (y.getValue()[1] * 3 + y.getValue()[2]) - (x.getValue()[1] * 3 + x.getValue()[2]));
        List<String> out = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            int[] r = sorted.get(i).getValue();
            out.add((i + 1) + "^" + sorted.get(i).getKey() + "^" + r[0] + "^" + r[1] + "^" + r[2] + "^" + r[3] + "^" + r[4]
                    + "^" + r[5] + "^" + (r[1] * 3 + r[2]));
        }
        return out;
    }

    private List<String> fixtures(String leagueId) {
        return fixtures(leagueId, null);
    }

    /** matchId^matchDate^home^away^homeScore^awayScore^status (of the teams given, when given) */
    private List<String> fixtures(String leagueId, List<String> teams) {
        List<String> out = new ArrayList<>();
        for (PBMatch m : new ArrayList<>(live.matches.values())) {
            if (m.leagueId.equals(leagueId) && (teams == null || (teams.contains(m.homeTeamName) && teams.contains(m.awayTeamName)))) {
                out.add(String.join("^", m.matchId, m.matchDate, m.homeTeamName, m.awayTeamName,
                        String.valueOf(m.homeScore), String.valueOf(m.awayScore), String.valueOf(m.status)));
            }
        }
        return out;
    }

    /** the league's teams, in the order its matches name them */
    private List<String> teams(String leagueId) {
        List<String> teams = new ArrayList<>();
        for (PBMatch m : new ArrayList<>(live.matches.values())) {
            if (m.leagueId.equals(leagueId)) {
                for (String team : new String[]{m.homeTeamName, m.awayTeamName}) {
                    if (!teams.contains(team)) {
                        teams.add(team);
                    }
                }
            }
        }
        return teams;
    }

    /** a cup's groups: its teams, four to a group */
    private List<List<String>> groups(String leagueId) {
        List<String> teams = teams(leagueId);
        List<List<String>> groups = new ArrayList<>();
        for (int i = 0; i < teams.size(); i += 4) {
            groups.add(new ArrayList<>(teams.subList(i, Math.min(teams.size(), i + 4))));
        }
        return groups;
    }

    /** id^name^cantoneseName^flag of the league's stages: a cup's groups, a league's one stage; the asked one (or the first) flagged */
    private List<String> stages(String leagueId, String subId) {
        PBLeague league = live.leagues.get(leagueId);
        List<String> out = new ArrayList<>();
        if (league == null) {
            return out;
        }
        int count = league.leagueType != null && league.leagueType == 2 ? groups(leagueId).size() : 1;
        for (int g = 0; g < count; g++) {
            String id = count == 1 ? leagueId : String.valueOf(g + 1);
            String name = count == 1 ? league.name : (char) ('A' + g) + "组";
            boolean flagged = subId == null || subId.isEmpty() ? g == 0 : subId.equals(id);
            out.add(id + "^" + name + "^" + name + "^" + (flagged ? 1 : 0));
        }
        return out;
    }

    /** total^current rounds: a double round robin of the league's teams; the current round is the most any team has played, at least 1 */
    private String rounds(String leagueId) {
        int total = Math.max(1, 2 * (teams(leagueId).size() - 1));
        Map<String, Integer> played = new LinkedHashMap<>();
        for (PBMatch m : finished(leagueId)) {
            played.merge(m.homeTeamName, 1, Integer::sum);
            played.merge(m.awayTeamName, 1, Integer::sum);
        }
        int current = played.values().stream().max(Integer::compare).orElse(1);
        return total + "^" + Math.max(1, Math.min(total, current));
    }

    /** rank^player^team^goals: the scorers of the league's finished matches, most goals first */
    private List<String> scorers(String leagueId) {
        Map<String, int[]> goals = new LinkedHashMap<>();
        Map<String, String> teamOf = new LinkedHashMap<>();
        for (PBMatch m : finished(leagueId)) {
            for (String[] scorer : live.scorers(m.matchId)) {
                goals.computeIfAbsent(scorer[0], k -> new int[1])[0]++;
                teamOf.put(scorer[0], scorer[1]);
            }
        }
        List<Map.Entry<String, int[]>> sorted = new ArrayList<>(goals.entrySet());
        sorted.sort((a, b) -> b.getValue()[0] - a.getValue()[0]);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            out.add((i + 1) + "^" + sorted.get(i).getKey() + "^" + teamOf.get(sorted.get(i).getKey()) + "^" + sorted.get(i).getValue()[0]);
        }
        return out;
    }

    /** kind,flag of the stages the league's matches were played in (the seeded ones: the regular season, 1); the asked one flagged */
    private List<String> kinds(String leagueId, String kind) {
        List<String> out = new ArrayList<>();
        if (!teams(leagueId).isEmpty()) {
            out.add("1," + (kind == null || kind.isEmpty() || "1".equals(kind)));
        }
        return out;
    }

    /** month^flag (yyyy-MM) of the league's matches, the current month flagged: the stage's schedule pages */
    private List<String> months(String leagueId) {
        String now = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        java.util.TreeSet<String> months = new java.util.TreeSet<>();
        for (PBMatch m : new ArrayList<>(live.matches.values())) {
            if (m.leagueId.equals(leagueId)) {
                months.add(m.matchDate.substring(0, 4) + "-" + m.matchDate.substring(4, 6));
            }
        }
        List<String> out = new ArrayList<>();
        months.forEach(month -> out.add(month + "^" + (month.equals(now) ? 1 : 0)));
        return out;
    }
}
