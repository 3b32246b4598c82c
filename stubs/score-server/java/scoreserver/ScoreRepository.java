// The replacement of the score app's server, for running here: the repository (leagues, tables, schedules, cups,
// basketball statistics) and the match analysis, computed from ScoreStore's matches.
package scoreserver;

import java.util.*;

class ScoreRepository {
    static String[] ok(String r) { return ScoreServer.ok(r); }

    /** "countries$$leagues": countries "id^name^region", leagues "id^name^short^countryId^type^seasons^months^groups". */
    static String[] repository(ScoreStore s, int client) {
        // The country lists are fixed strings, not taken from the store; client 2 gets its own
        // shorter list.
        String countries = client == 2 ? "1^NBA^2!5^CBA^3"
                : "100^欧洲赛事^0!1^英格兰^1!2^西班牙^1!3^意大利^1!4^德国^1!20^中国^3";
        List<String> recs = new ArrayList<>();
        for (ScoreStore.League l : s.leagues.values()) {
            if (l.client != (client == 2 ? 2 : 1)) continue;
            // Month and group lists are fixed strings rather than league data; groups go only to
            // type 2 leagues and to every league of client 2.
            String months = client == 2 ? "10月,11月,12月,1月,2月,3月" : "";
            String groups = l.type == 2 || client == 2 ? "1:A组,2:B组" : "";
            recs.add(String.join("^", l.id, l.name, l.shortName, client == 2 ? l.id : l.countryId, "" + l.type,
                    String.join(",", l.seasons), months, groups));
        }
        return ok(countries + "$$" + String.join("!", recs));
    }

    static List<String> teams(ScoreStore s, String leagueId) {
        LinkedHashSet<String> t = new LinkedHashSet<>();
        for (ScoreStore.Match m : s.matches) if (m.leagueId.equals(leagueId)) { t.add(m.home); t.add(m.guest); }
        return new ArrayList<>(t);
    }

    /** Played, won, drawn, lost, for, against of each team of a league's finished matches. */
    static Map<String, int[]> table(ScoreStore s, String leagueId) {
        Map<String, int[]> t = new LinkedHashMap<>();
        for (String team : teams(s, leagueId)) t.put(team, new int[6]);
        for (ScoreStore.Match m : s.matches) {
            if (!m.leagueId.equals(leagueId) || m.status != -1) continue;
            int[] h = t.get(m.home), g = t.get(m.guest);
            h[0]++; g[0]++;
            h[4] += m.homeScore; h[5] += m.guestScore; g[4] += m.guestScore; g[5] += m.homeScore;
            if (m.homeScore > m.guestScore) { h[1]++; g[3]++; } else if (m.homeScore < m.guestScore) { g[1]++; h[3]++; } else { h[2]++; g[2]++; }
        }
        List<Map.Entry<String, int[]>> e = new ArrayList<>(t.entrySet());
        e.sort((a, b) -> (b.getValue()[1] * 3 + b.getValue()[2]) - (a.getValue()[1] * 3 + a.getValue()[2]));
        Map<String, int[]> sorted = new LinkedHashMap<>();
        for (Map.Entry<String, int[]> x : e) sorted.put(x.getKey(), x.getValue());
        return sorted;
    }

    static String[] leagueData(ScoreStore s, Map<String, String> q) {
        String id = q.getOrDefault("leagueid", ""), tab = q.getOrDefault("tab", "points");
        Map<String, int[]> t = table(s, id);
        List<String> rows = new ArrayList<>();
        int rank = 1;
        for (Map.Entry<String, int[]> e : t.entrySet()) {
            int[] v = e.getValue();
            String team = e.getKey();
            switch (tab) {
                case "points":
                    rows.add(String.join("^", "" + rank, team, "" + v[0], "" + v[1], "" + v[2], "" + v[3], "" + v[4], "" + v[5],
                            "" + (v[4] - v[5]), "" + (v[1] * 3 + v[2]), "", "", rank <= 1 ? "0" : "", team, ""));
                    break;
                case "handicap":
                    rows.add(String.join("^", "" + rank, team, "" + v[0], "" + v[1], "" + v[2], "" + v[3], "0", "", "", "", "", ""));
                    break;
                case "overunder":
                    rows.add(String.join("^", "" + rank, team, "" + v[0], "" + (v[4] + v[5] > 2 ? v[0] : 0), "0",
                            "" + (v[4] + v[5] > 2 ? 0 : v[0]), "", "", "", "", ""));
                    break;
                case "scorers":
                    // The scorers tab makes up one player per team, named after the team, and
                    // splits its goals about in half: 5 goals gives 2 and 3.
                    if (v[4] > 0) rows.add(String.join("^", "" + rank, team + "球员", team, "" + v[4], "" + (v[4] / 2), "" + (v[4] - v[4] / 2), "0", "", ""));
                    break;
                default:
            }
            rank++;
        }
        if (tab.equals("points")) return ok("$$" + "#FF3366^欧冠资格^^$$" + String.join("!", rows));
        if (tab.equals("schedule")) {
            List<String> list = new ArrayList<>();
            for (ScoreStore.Match m : s.matches) {
                if (!m.leagueId.equals(id)) continue;
                String hs = m.status == 0 ? "" : "" + m.homeScore, gs = m.status == 0 ? "" : "" + m.guestScore;
                list.add(String.join("^", m.id, m.time, hs, gs, m.status == 0 ? "" : "" + m.homeHalf, m.status == 0 ? "" : "" + m.guestHalf,
                        m.home, m.home, m.guest, m.guest, m.pankou, "1", "" + m.status, "" + m.status));
            }
            return ok("1^1$$" + String.join("!", list));
        }
        return ok(String.join("!", rows));
    }

    /** "groups$$standings$$schedule" of a cup (groups "id^name^selected"; a one-field standings record names a group). */
    static String[] cupData(ScoreStore s, Map<String, String> q) {
        String id = q.getOrDefault("leagueid", "");
        List<String> standings = new ArrayList<>(), schedule = new ArrayList<>();
        standings.add("A组");
        int rank = 1;
        for (Map.Entry<String, int[]> e : table(s, id).entrySet()) {
            int[] v = e.getValue();
            standings.add(String.join("^", "" + rank++, e.getKey(), "" + v[0], "" + v[1], "" + v[2], "" + v[3], "" + v[4], "" + v[5],
                    "" + (v[4] - v[5]), "" + (v[1] * 3 + v[2]), "", "", "", ""));
        }
        for (ScoreStore.Match m : s.matches) {
            if (!m.leagueId.equals(id)) continue;
            String hs = m.status == 0 ? "" : "" + m.homeScore, gs = m.status == 0 ? "" : "" + m.guestScore;
            schedule.add(String.join("^", "A组", m.time, hs, gs, m.status == 0 ? "" : "" + m.homeHalf, m.status == 0 ? "" : "" + m.guestHalf,
                    "h" + m.id, m.home, m.home, "g" + m.id, m.guest, m.id, "" + m.status, m.guest, "1"));
        }
        String group = q.getOrDefault("group", "");
        return ok("1^A组^" + (group.equals("") || group.equals("1") ? "1" : "0") + "!2^B组^" + (group.equals("2") ? "1" : "0")
                + "$$" + String.join("!", standings) + "$$" + String.join("!", schedule));
    }

    static String[] lqLeagueData(ScoreStore s, Map<String, String> q) {
        String id = q.getOrDefault("leagueid", ""), tab = q.getOrDefault("tab", "jfpm");
        Map<String, int[]> t = table(s, id);
        List<String> rows = new ArrayList<>(), stats = new ArrayList<>(), players = new ArrayList<>(), group = new ArrayList<>();
        for (Map.Entry<String, int[]> e : t.entrySet()) {
            int[] v = e.getValue();
            String pct = v[0] == 0 ? "0" : String.format("%.3f", v[1] * 1.0 / v[0]);
            rows.add(String.join("^", e.getKey(), "" + v[1], "" + v[3], pct, "0", v[1] + "-0", "0-" + v[3], v[1] > v[3] ? "连胜" : "连败"));
            // Apart from games played and the points averaged per game, these team statistics are
            // fixed numbers, the same for each team.
            stats.add(String.join("^", e.getKey(), "" + v[0], "" + (v[0] == 0 ? 0 : v[4] / v[0]), "44", "25", "8", "5", "13", "20",
                    "46%", "36%", "78%", "" + (v[0] == 0 ? 0 : v[5] / v[0])));
            players.add(String.join("^", e.getKey() + "球员", "" + v[0], "34", "" + (v[0] == 0 ? 0 : v[4] / v[0] / 4), "7", "5", "1", "1", "3"));
            group.add(String.join("^", e.getKey(), "" + v[1], "" + v[3], pct, "" + v[4], "" + v[5], "" + (v[4] - v[5]), "" + (v[1] * 2 + v[3])));
        }
        switch (tab) {
            case "jfpm": return ok(String.join("!", rows));
            case "scsg": {
                List<String> ms = new ArrayList<>();
                for (ScoreStore.Match m : s.matches) {
                    if (!m.leagueId.equals(id)) continue;
                    ms.add(String.join("^", m.time, m.home, m.guest, m.status == 0 ? "" : "" + m.homeScore, m.status == 0 ? "" : "" + m.guestScore,
                            m.status == -1 ? "完场" : m.status == 0 ? "未开赛" : "进行中", m.id));
                }
                return ok("$$$$" + String.join("!", ms));
            }
            case "qdtj": return ok("$$" + String.join("!", stats));
            case "qytj": return ok("$$球员^场次^时间^得分^篮板^助攻^抢断^盖帽^失误!" + String.join("!", players));
            default: return ok("$$A组!" + String.join("!", group) + "$$");
        }
    }

    /** The analysis JSON of a match: kind event (Json_Event), jqzj (Json_JQZJ), sjdb (Json_SJDB), or op odds records. */
    static String[] fenXi(ScoreStore s, Map<String, String> q) {
        ScoreStore.Match m = s.find(q.getOrDefault("matchid", ""));
        if (m == null) return ScoreServer.fail("102", "没有这场比赛");
        switch (q.getOrDefault("kind", "event")) {
            case "event": {
                StringBuilder ev = new StringBuilder();
                // the goals before the store's start at spread minutes, then those the store made at their minutes
                int homeMade = 0, guestMade = 0;
                for (ScoreStore.Event e : m.events) if (e.kind == 0 && e.side == 1) homeMade++; else if (e.kind == 0) guestMade++;
                // Goals the store holds no event for get made-up minutes: 10, 30, 50 and so on for
                // the home side, and 15, 35 and so on for the guest.
                for (int i = 0; i < m.homeScore - homeMade; i++) ev.append(ev.length() > 0 ? "," : "").append("{\"happenTime\":\"" + (10 + i * 20) + "\",\"isHome\":1,\"Kind\":1,\"PlayerName\":\"" + m.home + "前锋\",\"PlayerName2\":\"\"}");
                for (int i = 0; i < m.guestScore - guestMade; i++) ev.append(ev.length() > 0 ? "," : "").append("{\"happenTime\":\"" + (15 + i * 20) + "\",\"isHome\":0,\"Kind\":1,\"PlayerName\":\"" + m.guest + "前锋\",\"PlayerName2\":\"\"}");
                for (ScoreStore.Event e : m.events) if (e.kind == 0) ev.append(ev.length() > 0 ? "," : "").append("{\"happenTime\":\"" + e.minute + "\",\"isHome\":" + (e.side == 1 ? 1 : 0) + ",\"Kind\":1,\"PlayerName\":\"" + (e.side == 1 ? m.home : m.guest) + "前锋\",\"PlayerName2\":\"\"}");
                return ok("{\"LetGoalOddsString\":\"" + m.pankou + "\",\"OUOddsString\":\"2.5\",\"Lineup\":{\"Home\":[{\"Name\":\"门将\",\"Num\":\"1\"}],"
                        + "\"Home_bak\":[],\"Guest\":[{\"Name\":\"门将\",\"Num\":\"1\"}],\"Guest_bak\":[]},\"listItems\":[" + ev + "],"
                        + "\"listItemsTech\":[{\"Name\":\"射门\",\"HomeData\":\"" + (m.homeScore * 4 + 3) + "\",\"AwayData\":\"" + (m.guestScore * 4 + 2) + "\"},"
                        + "{\"Name\":\"控球率\",\"HomeData\":\"55%\",\"AwayData\":\"45%\"}],\"listAirplay\":[]}");
            }
            case "jqzj": {
                return ok("{\"Language\":0,\"ScheID\":" + m.id + ",\"listHomeMatches\":[" + recent(s, m.home) + "],\"listAwayMatches\":[" + recent(s, m.guest) + "]}");
            }
            case "sjdb": {
                Map<String, int[]> t = table(s, m.leagueId);
                return ok("{\"listHome\":[" + compare(t.get(m.home)) + "],\"listAway\":[" + compare(t.get(m.guest)) + "]}");
            }
            default:
                // Every match gets these same three fixed odds records, whatever its id.
                return ok("澳门^1.85^3.40^4.10!皇冠^1.90^3.35^4.00!易胜博^1.88^3.30^4.20");
        }
    }

    static String recent(ScoreStore s, String team) {
        List<String> list = new ArrayList<>();
        for (ScoreStore.Match m : s.matches) {
            if (m.status != -1 || !(m.home.equals(team) || m.guest.equals(team)) || list.size() >= 5) continue;
            boolean home = m.home.equals(team);
            int a = home ? m.homeScore : m.guestScore, b = home ? m.guestScore : m.homeScore;
            list.add("{\"ScheID\":" + m.id + ",\"HomeScore\":" + m.homeScore + ",\"AwayScore\":" + m.guestScore + ",\"MatchTime\":\""
                    + m.time.substring(0, 8) + "\",\"HomeTeam\":\"" + m.home + "\",\"AwayTeam\":\"" + m.guest + "\",\"SclassName\":\""
                    + s.leagueOf(m).shortName + "\",\"Result\":\"" + (a > b ? "胜" : a < b ? "负" : "平") + "\",\"HalfScore\":\""
                    + m.homeHalf + "-" + m.guestHalf + "\",\"PanKou\":\"" + m.pankou + "\"}");
        }
        return String.join(",", list);
    }

    static String compare(int[] v) {
        if (v == null) return "";
        int n = Math.max(v[0], 1);
        return "{\"TotalMatch\":" + v[0] + ",\"Net\":" + (v[4] - v[5]) + ",\"Obtain\":" + v[4] + ",\"Lose\":" + v[5] + ",\"WinScale\":\""
                + (v[1] * 100 / n) + "%\",\"DrawScale\":\"" + (v[2] * 100 / n) + "%\",\"LoseScale\":\"" + (v[3] * 100 / n) + "%\",\"AvgObtain\":\""
                + String.format("%.1f", v[4] * 1.0 / n) + "\"}";
    }
}
