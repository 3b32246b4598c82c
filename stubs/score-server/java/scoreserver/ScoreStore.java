// The replacement of the score app's server, for running here: its store. Users, follows, feedback and purchases
// are kept (and saved to the file named by the system property score.server.data, when set); leagues, teams and
// matches are seeded around today so that live, finished and coming matches exist; the matches under way move on
// with the store's clock (advance): minute, status, the goals planned for them and basketball's points, each score
// change kept as an Event.
package scoreserver;

import java.io.*;
import java.text.SimpleDateFormat;
import java.util.*;

public class ScoreStore {
    /** A match: client 1 football, 2 basketball; status 0 not started, 1..3 (football) / 1..5 (basketball) live, -1 finished. */
    public static class Match {
        public String id, leagueId, time, home, guest, pankou = "";
        public int client, status, homeScore, guestScore, homeHalf, guestHalf, minute, homeRed, guestRed;
        /** the game minute at the store's start (basketball: minutes played of the 48) and the football goals to come, as minute, side pairs */
        int startMinute;
        int[] plan = {};
        public final List<Event> events = new ArrayList<>();
    }

    /** A score change of a match under way: kind 0 a football goal, 3 basketball points; side 1 home, 2 guest; the store's time it was made. */
    public static class Event {
        public long at;
        public int kind, side, points, minute, homeScore, guestScore;
    }

    public static class League {
        public String id, name, shortName, countryId;
        public int client, level, type = 1;
        public List<String> seasons = new ArrayList<>();
    }

    public static class User {
        public String name, pwd, mobile = "", realName = "", idNumber = "", question = "", answer = "";
        public double coins;
        public int hideAdDays = -1, oddsDays = -1;
    }

    public final Map<String, League> leagues = new LinkedHashMap<>();
    public final List<Match> matches = new ArrayList<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Set<String>> follows = new HashMap<>();
    public final List<String> feedback = new ArrayList<>();
    public final Map<String, String> sessions = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** sessions' last use (ms); a session unused for SESSION_MS ends */
    public final Map<String, Long> sessionUsed = new HashMap<>();
    public static final long SESSION_MS = 2 * 3600_000L;
    public final Properties settings = new Properties();
    /** the time the matches under way follow */
    public java.time.Clock clock = java.time.Clock.systemUTC();
    final long started;
    final File file;

    public ScoreStore() {
        String f = System.getProperty("score.server.data");
        file = f == null ? null : new File(f);
        started = clock.millis();
        seed();
        for (Match m : matches) m.startMinute = m.minute;
        load();
    }

    static String day(int offset, String hhmm) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+08:00"));
        c.add(Calendar.DAY_OF_MONTH, offset);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        f.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return f.format(c.getTime()) + hhmm + "00";
    }

    void league(String id, int client, String name, String shortName, String country, int level, int type) {
        League l = new League();
        l.id = id; l.client = client; l.name = name; l.shortName = shortName; l.countryId = country; l.level = level; l.type = type;
        int y = Calendar.getInstance().get(Calendar.YEAR);
        l.seasons.add((y - 1) + "-" + y);
        l.seasons.add((y - 2) + "-" + (y - 1));
        leagues.put(id, l);
    }

    Match match(String id, int client, String league, String time, String home, String guest, int status, int hs, int gs, String pankou) {
        Match m = new Match();
        m.id = id; m.client = client; m.leagueId = league; m.time = time; m.home = home; m.guest = guest;
        m.status = status; m.homeScore = hs; m.guestScore = gs; m.pankou = pankou;
        m.homeHalf = Math.min(hs, 1); m.guestHalf = Math.min(gs, 1); m.minute = status == 1 ? 30 : status == 3 ? 70 : 0;
        matches.add(m);
        return m;
    }

    void seed() {
        league("36", 1, "英格兰超级联赛", "英超", "1", 1, 1);
        league("31", 1, "西班牙甲级联赛", "西甲", "2", 1, 1);
        league("34", 1, "意大利甲级联赛", "意甲", "3", 1, 1);
        league("8", 1, "德国甲级联赛", "德甲", "4", 1, 1);
        league("60", 1, "中国超级联赛", "中超", "20", 2, 1);
        league("103", 1, "欧洲冠军联赛", "欧冠", "100", 1, 2);
        league("1", 2, "美国职业篮球联赛", "NBA", "30", 1, 1);
        league("5", 2, "中国男子篮球职业联赛", "CBA", "20", 1, 1);
        String[][] zq = {
            {"36", "曼城", "阿森纳", "半球"}, {"36", "利物浦", "切尔西", "一球"}, {"31", "皇家马德里", "巴塞罗那", "平手"},
            {"34", "国际米兰", "AC米兰", "半球"}, {"8", "拜仁慕尼黑", "多特蒙德", "一球"}, {"60", "上海海港", "山东泰山", "平手"},
            {"103", "巴黎圣日耳曼", "曼联", "半球"}, {"36", "热刺", "纽卡斯尔", "平手"}};
        int n = 1000;
        for (int d = -7; d <= 7; d++) {
            for (int i = 0; i < zq.length; i++) {
                String[] z = zq[(i + Math.abs(d)) % zq.length];
                int status = d < 0 ? -1 : d > 0 ? 0 : (i < 2 ? -1 : i < 4 ? (i == 2 ? 1 : 3) : 0);
                int hs = status == 0 ? 0 : (i + n) % 4, gs = status == 0 ? 0 : (i * 3 + n) % 3;
                Match m = match("" + n, 1, z[0], day(d, String.format("%02d30", 12 + i)), z[1], z[2], status, hs, gs, z[3]);
                if (status > 0) m.plan = new int[] {m.minute + 2 + n % 4, 1 + n % 2, m.minute + 9 + n % 5, 2 - n % 2};
                n++;
            }
            String[][] lq = {{"1", "湖人", "凯尔特人"}, {"1", "勇士", "掘金"}, {"5", "广东宏远", "辽宁本钢"}};
            for (int i = 0; i < lq.length; i++) {
                int status = d < 0 ? -1 : d > 0 ? 0 : (i == 0 ? 3 : i == 1 ? -1 : 0);
                Match m = match("" + (n++), 2, lq[i][0], day(d, String.format("%02d00", 9 + i)), lq[i][1], lq[i][2], status,
                        status == 0 ? 0 : 80 + i * 7, status == 0 ? 0 : 78 + i * 5, "");
                m.minute = status > 0 ? (status - 1) * 12 + 4 : 0;
            }
        }
        User u = new User();
        u.name = "test";
        u.pwd = "123456";
        u.mobile = "13800000000";
        u.question = "1";
        u.answer = "上海";
        users.put(u.name, u);
    }

    public League leagueOf(Match m) { return leagues.get(m.leagueId); }

    /** Moves the matches under way on to the clock, one game minute a minute from the store's start. */
    public synchronized void advance() {
        long now = clock.millis();
        for (Match m : matches) {
            int target = m.startMinute + (int) ((now - started) / 60000);
            while (m.status > 0 && m.minute < target) step(m, now);
        }
    }

    /** One game minute: football's planned goals and second half, basketball's points of the minute and quarter; the end at 90 / 48. */
    void step(Match m, long now) {
        m.minute++;
        int side = 0, points = 0;
        if (m.client == 1) {
            for (int i = 0; i + 1 < m.plan.length; i += 2) if (m.plan[i] == m.minute) side = m.plan[i + 1];
            points = side == 0 ? 0 : 1;
            if (m.minute > 45 && m.status == 1) m.status = 3;
        } else {
            side = (Integer.parseInt(m.id) + m.minute) % 2 == 0 ? 1 : 2;
            points = m.minute % 3 == 0 ? 3 : 2;
            m.status = Math.min(4, (m.minute - 1) / 12 + 1);
        }
        if (points > 0) {
            if (side == 1) m.homeScore += points; else m.guestScore += points;
            if (m.client == 1 && m.minute <= 45) { if (side == 1) m.homeHalf++; else m.guestHalf++; }
            Event e = new Event();
            e.at = now; e.kind = m.client == 1 ? 0 : 3; e.side = side; e.points = points; e.minute = m.minute;
            e.homeScore = m.homeScore; e.guestScore = m.guestScore;
            m.events.add(e);
        }
        if (m.minute >= (m.client == 1 ? 90 : 48)) m.status = -1;
    }

    public Match find(String id) {
        for (Match m : matches) if (m.id.equals(id)) return m;
        return null;
    }

    public synchronized Set<String> followsOf(String who) { return follows.computeIfAbsent(who, k -> new LinkedHashSet<>()); }

    /** Saves users, follows, feedback and purchases. */
    public synchronized void save() {
        if (file == null) return;
        Properties p = new Properties();
        for (User u : users.values()) {
            p.setProperty("user." + u.name, String.join("\t", u.pwd, u.mobile, u.realName, u.idNumber, u.question, u.answer,
                    "" + u.coins, "" + u.hideAdDays, "" + u.oddsDays));
        }
        for (Map.Entry<String, Set<String>> e : follows.entrySet()) p.setProperty("follow." + e.getKey(), String.join(",", e.getValue()));
        for (int i = 0; i < feedback.size(); i++) p.setProperty("feedback." + i, feedback.get(i));
        try (OutputStream out = new FileOutputStream(file)) {
            p.store(new OutputStreamWriter(out, "UTF-8"), "score server store");
        } catch (IOException e) {
            System.err.println("score server: cannot save " + e);
        }
    }

    void load() {
        if (file == null || !file.exists()) return;
        Properties p = new Properties();
        try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            p.load(in);
        } catch (IOException e) {
            return;
        }
        for (String k : p.stringPropertyNames()) {
            String v = p.getProperty(k);
            if (k.startsWith("user.")) {
                String[] f = v.split("\t", -1);
                User u = new User();
                u.name = k.substring(5); u.pwd = f[0]; u.mobile = f[1]; u.realName = f[2]; u.idNumber = f[3]; u.question = f[4];
                u.answer = f[5]; u.coins = Double.parseDouble(f[6]); u.hideAdDays = Integer.parseInt(f[7]); u.oddsDays = Integer.parseInt(f[8]);
                users.put(u.name, u);
            } else if (k.startsWith("follow.")) {
                followsOf(k.substring(7)).addAll(Arrays.asList(v.split(",")));
            } else if (k.startsWith("feedback.")) {
                feedback.add(v);
            }
        }
    }
}
