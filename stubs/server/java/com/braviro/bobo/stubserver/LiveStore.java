package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;

import com.braviro.bobo.protocol.channel.PBLiveChannel;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The replacement server's live data (a stand-in for the app's backend, for running here): leagues, matches with
 * their scores and odds, followed matches by device. Seeded at start with matches around the current time (results
 * of the past week, matches under way now, the coming week's schedule); {@link #advance()} moves the matches under way
 * on with the clock (minute, goals at the seeded minutes, odds) as the live feeds do.
 */
public final class LiveStore {
    static final int FOOTBALL = 0, BASKETBALL = 1;
    private static final Map<StubStore, LiveStore> STORES = new WeakHashMap<>();

    /** leagues by id; sport by league id */
    final Map<String, PBLeague> leagues = new LinkedHashMap<>();
    final Map<String, Integer> leagueSport = new ConcurrentHashMap<>();
    /** lottery groups of a league (bits: 1 足彩, 2 竞彩, 4 北单) */
    final Map<String, Integer> leagueLottery = new ConcurrentHashMap<>();
    /** matches by id (a basketball match's id carries the "b_" the app keys basketball matches by; its feeds give it bare); sport by match id */
    final Map<String, PBMatch> matches = Collections.synchronizedMap(new LinkedHashMap<>());
    final Map<String, Integer> matchSport = new ConcurrentHashMap<>();
    /** kick-off time (ms) and the minutes of the home and away goals of each match */
    private final Map<String, long[]> kickOff = new ConcurrentHashMap<>();
    private final Map<String, int[][]> goals = new ConcurrentHashMap<>();
    /** followed match ids by device id */
    final Map<String, Set<String>> follows = new ConcurrentHashMap<>();
    /** stakes placed in live rooms' quiz panels, oldest first */
    final List<PBWinUserQuiz> winQuizzes = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** called with each match the clock finishes (its bets are settled then) */
    final List<java.util.function.Consumer<PBMatch>> onFinish = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** how far this store's clock runs ahead of this machine's (ms): the matches move on with it */
    public volatile long ahead;

    public static synchronized LiveStore of(StubStore store) {
        return STORES.computeIfAbsent(store, s -> new LiveStore());
    }

    private LiveStore() {
        seed(System.currentTimeMillis());
    }

    // ---------------------------------------------------------------------------------------------- seed data
    private static final String[][] LEAGUES = {
            // id, name, sport, first tier (1|0), league type (1 league, 2 cup), lottery bits
            {"36", "英超", "0", "1", "1", "7"}, {"31", "西甲", "0", "1", "1", "3"}, {"34", "意甲", "0", "1", "1", "3"},
            {"8", "德甲", "0", "1", "1", "5"}, {"11", "法甲", "0", "1", "1", "1"}, {"60", "中超", "0", "0", "1", "4"},
            {"103", "欧冠杯", "0", "1", "2", "7"}, {"1", "NBA", "1", "1", "1", "0"}, {"5", "CBA", "1", "0", "1", "0"}};
    private static final String[][] TEAMS = {
            {"曼联", "切尔西", "阿森纳", "利物浦", "热刺", "曼城"}, {"皇马", "巴萨", "马竞", "塞维利亚"},
            {"尤文图斯", "国际米兰", "AC米兰", "那不勒斯"}, {"拜仁", "多特蒙德", "勒沃库森", "莱比锡"},
            {"巴黎圣日耳曼", "里昂", "马赛", "摩纳哥"}, {"上海海港", "山东泰山", "北京国安", "广州队"},
            {"皇马", "拜仁", "曼城", "巴黎圣日耳曼"}, {"湖人", "勇士", "凯尔特人", "热火", "雄鹿", "太阳"},
            {"广东宏远", "辽宁本钢", "浙江广厦", "北京首钢"}};
    /** two forwards of each football team: the scorers of its goals */
    private static final Map<String, String[]> PLAYERS = new java.util.HashMap<>();

    static {
        String[] rows = {"曼联:霍伊伦:拉什福德", "切尔西:杰克逊:帕尔默", "阿森纳:萨卡:哈弗茨", "利物浦:萨拉赫:努涅斯", "热刺:孙兴慜:索兰克",
                "曼城:哈兰德:福登", "皇马:姆巴佩:维尼修斯", "巴萨:莱万多夫斯基:拉菲尼亚", "马竞:格列兹曼:阿尔瓦雷斯", "塞维利亚:罗梅罗:卢克巴基奥",
                "尤文图斯:弗拉霍维奇:伊尔迪兹", "国际米兰:劳塔罗:图拉姆", "AC米兰:莱奥:普利西奇", "那不勒斯:卢卡库:波利塔诺",
                "拜仁:凯恩:穆西亚拉", "多特蒙德:吉拉西:阿德耶米", "勒沃库森:维尔茨:希克", "莱比锡:奥蓬达:塞斯科",
                "巴黎圣日耳曼:登贝莱:巴尔科拉", "里昂:拉卡泽特:米卡蒂", "马赛:格林伍德:赖特", "摩纳哥:本耶德尔:南野拓实",
                "上海海港:武磊:奥斯卡", "山东泰山:克雷桑:泽卡", "北京国安:张玉宁:法比奥", "广州队:韦世豪:谭凯元"};
        for (String row : rows) {
            String[] f = row.split(":");
            PLAYERS.put(f[0], new String[]{f[1], f[2]});
        }
    }

    /** kick-off offsets in minutes from now, per league: past days (results), under way, later, next days */
    private static final int[] OFFSETS = {-6 * 1440 - 100, -2 * 1440 + 30, -1440 - 200, -30, -70, 90, 1440 + 60, 3 * 1440 + 120};

    private void seed(long now) {
        int n = 0;
        for (int l = 0; l < LEAGUES.length; l++) {
            String[] row = LEAGUES[l];
            int sport = Integer.parseInt(row[2]);
            leagues.put(row[0], new PBLeague.Builder().leagueId(row[0]).name(row[1]).isFirst("1".equals(row[3]))
                    .leagueType(Integer.parseInt(row[4])).matchCount(0).build());
            leagueSport.put(row[0], sport);
            leagueLottery.put(row[0], Integer.parseInt(row[5]));
            for (int k = 0; k < OFFSETS.length; k++, n++) {
                // one match under way per sport is enough for basketball and the second-tier leagues
                if (OFFSETS[k] == -70 && (sport == BASKETBALL || "0".equals(row[3]))) {
                    continue;
                }
                add(l, k, n, now + OFFSETS[k] * 60_000L - (l % 3) * 600_000L);
            }
        }
        // one first-tier football result at 11:00 on each of the past 7 days, whatever the time of day now
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTimeInMillis(now);
        day.set(java.util.Calendar.HOUR_OF_DAY, 11);
        day.set(java.util.Calendar.MINUTE, 0);
        for (int d = 1; d <= 7; d++, n++) {
            day.add(java.util.Calendar.DATE, -1);
            add((d - 1) % 5, d, n, day.getTimeInMillis());
        }
        advance();
    }

    private void add(int l, int k, int n, long start) {
        String[] row = LEAGUES[l];
        int sport = Integer.parseInt(row[2]);
        String[] teams = TEAMS[l];
        String id = sport == FOOTBALL ? String.valueOf(1_200_000 + n) : "b_" + (300_000 + n);
        String home = teams[k % teams.length], away = teams[(k + 1 + l % 2) % teams.length];
        float handicap = (n % 5) * 0.25f, line = sport == FOOTBALL ? 2.5f + (n % 3) * 0.25f : 200.5f + n % 20;
        PBMatch.Builder m = new PBMatch.Builder().matchId(id).leagueId(row[0]).league(leagues.get(row[0]))
                .type(sport).homeTeamName(home).awayTeamName(away).homeMandarinName(home).awayMandarinName(away)
                .homeCantonName(home).awayCantonName(away).homeHuangGuanName(home).awayHuangGuanName(away)
                .homeTeamId(id + "1").awayTeamId(id + "2").homeRank(String.valueOf(1 + n % 18))
                .awayRank(String.valueOf(1 + (n + 7) % 18)).matchNumber(String.valueOf(n))
                .matchDate(TIME.format(new Date(start))).startDate(TIME.format(new Date(start)))
                .status(PBMatchStatus.NOT_START.getValue())
                .homeScore(0).awayScore(0).homeFirstHalfScore(0).awayFirstHalfScore(0)
                .homeRed(0).awayRed(0).homeYellow(0).awayYellow(0).homeCorner(0).awayCorner(0)
                .homeRangQiuChuPanOdds(0.9f).awayRangQiuChuPanOdds(0.96f).rangQiuChuPanHandicap(handicap)
                .homeRangQiuOdds(0.9f).awayRangQiuOdds(0.96f).rangQiuHandicap(handicap)
                .bigDaXiaoChuPanOdds(0.88f).smallDaXiaoChuPanOdds(0.98f).daXiaoChuPanHandicap(line)
                .bigDaXiaoOdds(0.88f).smallDaXiaoOdds(0.98f).daXiaoHandicap(line)
                .winOdds("2.10").drawOdds("3.20").lossOdds("3.40")
                .winOddsChuPan(2.1f).drawOddsChuPan(3.2f).lossOddsChuPan(3.4f)
                .isSBKaiPan(true).isSBZouDi(start < System.currentTimeMillis()).isWinCancel(false).isWinOpen(true)
                .isOverallRangQiuClose(false).isOverallDaXiaoClose(false).isOuPeiClose(false)
                .isCanWinQuizOuPei(true).isCanWinQuizRangQiu(true).isCanWinQuizDaXiao(true)
                .isFollow(false).isTop(false).hasLive(false).hasHighlight(false).hasLineup(false)
                .isConnectToGroup(false).hasTopUserQuizMsg(false).winQuizPeopleCount(0).weather("晴").temperature("22℃")
                .webLiveChannels(Collections.singletonList(new PBLiveChannel.Builder().channelId(id)
                        .name("直播" + (n % 3 + 1)).url("http://127.0.0.1/live/" + id + ".html").isWebLink(true).build()));
        if (sport == BASKETBALL) {
            m.sectionLeftTime("12:00");
        }
        if (n == 5) { // one football match not yet started carries a video channel for the live room's player
            m.liveChannel(new PBLiveChannel.Builder().channelId(id).name("直播1").url2("http://127.0.0.1/live/" + id + ".m3u8").build());
        }
        matches.put(id, m.build());
        matchSport.put(id, sport);
        kickOff.put(id, new long[]{start});
        goals.put(id, sport == FOOTBALL
                ? new int[][]{{7 + n % 30, 62 + n % 20}, {n % 2 == 0 ? 33 : 81}}
                : new int[][]{{2 + n % 3}, {2 + (n + 1) % 3}});
    }

    // ------------------------------------------------------------------------------------------ the clock
    /** a match's dates, in GMT+8 as the app reads them (DateFormats.FULL_COMPACT_FORMAT) */
    static final SimpleDateFormat TIME = format("yyyyMMddHHmmss");

    static {
        TIME.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
    }

    /** in this machine's time zone, as the app writes a day (yyyy-MM-dd) */
    static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern);
    }

    /** Moves every match on to the current time: status, scores, cards, odds. */
    synchronized void advance() {
        long now = now();
        List<PBMatch> finished = new ArrayList<>();
        for (String id : new ArrayList<>(matches.keySet())) {
            PBMatch old = matches.get(id);
            int minute = (int) ((now - kickOff.get(id)[0]) / 60_000L);
            PBMatch.Builder m = new PBMatch.Builder(old);
            if (matchSport.get(id) == FOOTBALL) {
                int status = minute < 0 ? 0 : minute < 45 ? 1 : minute < 60 ? 2 : minute < 105 ? 3 : -1;
                // match minutes: first half 0-45, second half from the 60th real minute
                int played = minute < 0 ? 0 : minute < 45 ? minute : minute < 60 ? 45 : Math.min(90, minute - 15);
                int[][] g = goals.get(id);
                // startDate: the start of the half under way (the app counts the second half's minutes from 45)
                m.status(status).startDate(TIME.format(new Date(kickOff.get(id)[0] + (status == 3 ? 60 * 60_000L : 0))))
                        .homeScore(count(g[0], played)).awayScore(count(g[1], played))
                        .homeFirstHalfScore(count(g[0], Math.min(45, played))).awayFirstHalfScore(count(g[1], Math.min(45, played)))
                        .homeYellow(played / 30).awayYellow(played / 40).homeCorner(played / 12).awayCorner(played / 15);
                if (status > 0) {
                    m.rangQiuHandicap(old.rangQiuChuPanHandicap).homeRangQiuOdds((80 + played % 20) / 100f)
                            .awayRangQiuOdds((106 - played % 20) / 100f);
                }
            } else {
                // four quarters of 12 minutes with a 15-minute half-time break
                int q = minute < 0 ? 0 : minute < 12 ? 1 : minute < 24 ? 2 : minute < 39 ? 50 : minute < 51 ? 3 : minute < 63 ? 4 : -1;
                int[][] g = goals.get(id);
                int[] home = new int[4], away = new int[4];
                int done = q == -1 ? 4 : q == 50 ? 2 : Math.max(0, q - 1);
                for (int i = 0; i < 4; i++) {
                    home[i] = i < done ? 25 + (g[0][0] * (i + 3)) % 9 : 0;
                    away[i] = i < done ? 24 + (g[1][0] * (i + 5)) % 9 : 0;
                }
                m.status(basketballStatus(q)).homeFirstSectionScore(home[0]).homeSecondSectionScore(home[1])
                        .homeThirdSectionScore(home[2]).homeFourthSectionScore(home[3]).awayFirstSectionScore(away[0])
                        .awaySecondSectionScore(away[1]).awayThirdSectionScore(away[2]).awayFourthSectionScore(away[3])
                        .homeScore(home[0] + home[1] + home[2] + home[3]).awayScore(away[0] + away[1] + away[2] + away[3])
                        .sectionLeftTime(q > 0 && q < 5 ? String.format("%02d:00", 12 - ((minute - (q > 2 ? 15 : 0)) % 12)) : "");
            }
            PBMatch moved = m.build();
            matches.put(id, moved);
            if (old.status != null && old.status >= 0 && moved.status != null && moved.status == PBMatchStatus.FINISH.getValue()) {
                finished.add(moved);
            }
        }
        for (PBMatch match : finished) {
            onFinish.forEach(settle -> settle.accept(match));
        }
    }

    long now() {
        return System.currentTimeMillis() + ahead;
    }

    /** player^team of each goal of a football match so far */
    List<String[]> scorers(String matchId) {
        PBMatch m = matches.get(matchId);
        int[][] g = goals.get(matchId);
        List<String[]> out = new ArrayList<>();
        if (m == null || g == null || matchSport.get(matchId) != FOOTBALL) {
            return out;
        }
        for (int side = 0; side < 2; side++) {
            String team = side == 0 ? m.homeTeamName : m.awayTeamName;
            int scored = side == 0 ? m.homeScore : m.awayScore;
            String[] players = PLAYERS.getOrDefault(team, new String[]{team + "前锋", team + "中场"});
            for (int i = 0; i < scored && i < g[side].length; i++) {
                out.add(new String[]{players[g[side][i] % 2], team});
            }
        }
        return out;
    }

    /** the kick-off time (ms) of a match of this store, 0 for another id */
    long kickOff(String matchId) {
        long[] start = matchId == null ? null : kickOff.get(matchId);
        return start == null ? 0 : start[0];
    }

    /** the feed's basketball status code (lqlivechange) */
    int basketballCode(PBMatch m) {
        int s = m.status;
        return s == PBMatchStatus.HALF_TIME.getValue() ? 50 : s >= 11 && s <= 14 ? s - 10 : s;
    }

    private static int basketballStatus(int code) {
        return code == 50 ? PBMatchStatus.HALF_TIME.getValue() : code >= 1 && code <= 4 ? 10 + code : code;
    }

    private static int count(int[] minutes, int played) {
        int c = 0;
        for (int m : minutes) {
            if (m <= played) {
                c++;
            }
        }
        return c;
    }

    // ---------------------------------------------------------------------------------------------- queries
    /** Matches of a sport, as the device sees them (isFollow set), kick-off within [from, to) ms. */
    List<PBMatch> matches(int sport, String deviceId, long from, long to) {
        advance();
        Set<String> followed = deviceId == null ? Collections.emptySet() : follows.getOrDefault(deviceId, Collections.emptySet());
        List<PBMatch> list = new ArrayList<>();
        synchronized (matches) {
            for (PBMatch m : matches.values()) {
                long start = kickOff.get(m.matchId)[0];
                if (matchSport.get(m.matchId) == sport && start >= from && start < to) {
                    list.add(new PBMatch.Builder(m).isFollow(followed.contains(m.matchId)).build());
                }
            }
        }
        list.sort((a, b) -> a.matchDate.compareTo(b.matchDate));
        return list;
    }

    public PBMatch match(String id) {
        advance();
        return id == null ? null : matches.getOrDefault(id, matches.get("b_" + id));
    }

    /** The leagues of the given matches, each with its match count. */
    List<PBLeague> leaguesOf(List<PBMatch> list) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (PBMatch m : list) {
            counts.merge(m.leagueId, 1, Integer::sum);
        }
        List<PBLeague> result = new ArrayList<>();
        counts.forEach((id, c) -> result.add(new PBLeague.Builder(leagues.get(id)).matchCount(c).build()));
        return result;
    }

    // ------------------------------------------------------------------------------------------ text feeds
    /** /phone/livechange.txt: matchId^status^matchDate^startDate^hs^as^hh^ah^hr^ar^hy^ay records, "!" apart. */
    String footballLive() {
        List<String> records = new ArrayList<>();
        for (PBMatch m : today(FOOTBALL)) {
            records.add(String.join("^", m.matchId, String.valueOf(m.status), m.matchDate, m.startDate,
                    s(m.homeScore), s(m.awayScore), s(m.homeFirstHalfScore), s(m.awayFirstHalfScore),
                    s(m.homeRed), s(m.awayRed), s(m.homeYellow), s(m.awayYellow)));
        }
        return String.join("!", records);
    }

    /** /phone/lqscore/lqlivechange.txt: matchId^code^leftTime^hs^as^x^HS1^AS1^...^HS5^AS5 records. */
    String basketballLive() {
        List<String> records = new ArrayList<>();
        for (PBMatch m : today(BASKETBALL)) {
            records.add(String.join("^", m.matchId.substring(2), String.valueOf(basketballCode(m)), m.sectionLeftTime == null ? "" : m.sectionLeftTime,
                    s(m.homeScore), s(m.awayScore), "", s(m.homeFirstSectionScore), s(m.awayFirstSectionScore),
                    s(m.homeSecondSectionScore), s(m.awaySecondSectionScore), s(m.homeThirdSectionScore),
                    s(m.awayThirdSectionScore), s(m.homeFourthSectionScore), s(m.awayFourthSectionScore), "", ""));
        }
        return String.join("!", records);
    }

    /** /phone/txt/zouDiChange.txt: RANGQIU$$DAXIAO$$WIN, each matchId^-^a^b^c^flag records. */
    String footballOdds() {
        List<String> rang = new ArrayList<>(), daxiao = new ArrayList<>(), win = new ArrayList<>();
        for (PBMatch m : today(FOOTBALL)) {
            if (m.status == null || m.status < 0) {
                continue;
            }
            String flag = m.status > 0 ? "1" : "0";
            rang.add(String.join("^", m.matchId, "-", s(m.homeRangQiuOdds), s(m.rangQiuHandicap), s(m.awayRangQiuOdds), flag));
            daxiao.add(String.join("^", m.matchId, "-", s(m.bigDaXiaoOdds), s(m.daXiaoHandicap), s(m.smallDaXiaoOdds), flag));
            win.add(String.join("^", m.matchId, "-", m.winOdds, m.drawOdds, m.lossOdds, flag));
        }
        return String.join("!", rang) + "$$" + String.join("!", daxiao) + "$$" + String.join("!", win);
    }

    private List<PBMatch> today(int sport) {
        long now = System.currentTimeMillis();
        return matches(sport, null, now - 12 * 3_600_000L, now + 12 * 3_600_000L);
    }

    private static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static final List<String> ODDS_COMPANIES = Arrays.asList(
            "1^澳门^澳彩^1^1", "3^皇冠^Crown^1^1", "8^Bet365^Bet365^1^0", "12^易胜博^易胜博^1^0", "14^韦德^韦德^0^0", "17^明升^明升^0^0");
}
