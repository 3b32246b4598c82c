// The replacement of the score app's server, for running here (127.0.0.1 only). It answers the app's plain-text API
// at /score/api (pictures at /score/img/: a plain PNG): POST "op" plus form fields; the reply is "code\nmessage\nresult" (codes "100" ok, "101" not logged
// in, "109" session invalid, others errors). Inside result: records are split by '!', fields by '^', sections by
// "$$"; the match analysis ("FenXi") answers JSON. Data comes from ScoreStore. Run: java scoreserver.ScoreServer [port].
package scoreserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

public class ScoreServer {
    public final ScoreStore store = new ScoreStore();
    HttpServer http;
    int smsCounter = 1000;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18180;
        new ScoreServer().start(port);
        System.out.println("score server on 127.0.0.1:" + port);
    }

    public ScoreServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/score/api", this::api);
        http.createContext("/score/", this::page);
        http.start();
        return this;
    }

    public void stop() { http.stop(0); }

    public int port() { return http.getAddress().getPort(); }

    void page(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/score/img/")) { // pictures (ads, avatars): a plain solid-colour PNG
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 480; y++) for (int x = 0; x < 320; x++) img.setRGB(x, y, 0xE8A33D);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", png);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, png.size());
            try (OutputStream out = ex.getResponseBody()) {
                png.writeTo(out);
            }
            return;
        }
        String body = path.endsWith("/notice") ? "<html><body><h3>公告</h3><p>欢迎使用即时比分。</p></body></html>"
                : path.endsWith("/service") ? "<html><body><h3>客服论坛</h3><p>有问题请在意见反馈中留言。</p></body></html>" : null;
        byte[] b = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    void api(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        for (String part : ((raw == null ? "" : raw) + "&" + buf.toString("UTF-8")).split("&")) {
            int i = part.indexOf('=');
            if (i > 0) q.put(part.substring(0, i), URLDecoder.decode(part.substring(i + 1), "UTF-8"));
        }
        String cookie = ex.getRequestHeaders().getFirst("Cookie");
        String sid = cookie != null && cookie.startsWith("sid=") ? cookie.substring(4) : "";
        String[] r;
        synchronized (store) {
            store.advance();
            String op = q.getOrDefault("op", "");
            if (!op.equals("CheckLogin") && user(sid) != null) store.sessionUsed.put(sid, store.clock.millis());
            r = handle(op, q, sid);
        }
        if (r.length > 3) ex.getResponseHeaders().set("X-Session", r[3]);
        byte[] out = (r[0] + "\n" + r[1] + "\n" + r[2]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
    }

    static String[] ok(String result) { return new String[] {"100", "", result}; }
    static String[] ok(String msg, String result) { return new String[] {"100", msg, result}; }
    static String[] fail(String code, String msg) { return new String[] {code, msg, ""}; }

    /** The session's user; a session unused for ScoreStore.SESSION_MS has ended. */
    ScoreStore.User user(String sid) {
        Long used = store.sessionUsed.get(sid);
        if (used != null && store.clock.millis() - used > ScoreStore.SESSION_MS) {
            store.sessions.remove(sid);
            store.sessionUsed.remove(sid);
        }
        return store.users.get(store.sessions.get(sid));
    }

    String[] handle(String op, Map<String, String> q, String sid) {
        int client = parse(q.get("client"), 1);
        switch (op) {
            case "Config": return config();
            case "Live": return live(client, parse(q.get("level"), 0));
            case "Leagues": return leagues(client, parse(q.get("level"), 0));
            case "FollowList": return followList(client, q.getOrDefault("ids", ""));
            case "Follow":
            case "Unfollow": return follow(op.equals("Follow"), q, sid);
            case "Results": return dated(client, q.getOrDefault("date", ""), true);
            case "Schedule": return dated(client, q.getOrDefault("date", ""), false);
            case "WordList": return wordList();
            case "WordReport": return wordReport(q.getOrDefault("matchid", ""));
            case "LiveEvents": return liveEvents(q);
            case "DoLogin": return login(q.getOrDefault("user", ""), q.getOrDefault("pwd", ""));
            case "CheckLogin": return user(sid) == null ? fail("109", "登录已失效，请重新登录")
                    : ok("" + (ScoreStore.SESSION_MS - (store.clock.millis() - store.sessionUsed.get(sid))) / 1000);
            case "CheckName": return store.users.containsKey(q.get("user")) ? fail("102", "用户名已被注册") : ok("用户名可以使用", "");
            case "SmsCode": return sms(q.getOrDefault("mobile", ""));
            case "Register": return register(q);
            case "ForgetPwd": return forget(q);
            case "BindId":
            case "BindMobile":
            case "ModifyPwd":
            case "ModifyPwdProtect": return account(op, q, user(sid));
            case "Feedback": return feedback(q);
            case "LoadPayConfig": return ok("去除程序内全部广告$$手机看即时指数$$30$$50");
            case "UserDone_Default": return buy(q.getOrDefault("kind", ""), user(sid));
            case "Companies": return ok("1^澳门^^1^0!3^皇冠^^1^0!8^易胜博^^1^0!9^韦德^^0^0!4^立博^^0^0!17^必发^^0^1!24^Betfair^^0^1");
            case "OddsLeagues": {
                List<ScoreStore.Match> list = today(client, 0);
                if (q.getOrDefault("state", "0").equals("1")) list.removeIf(m -> m.status != -1);
                return ok(leagueList(list));
            }
            case "Repository": return ScoreRepository.repository(store, client);
            case "LeagueData": return ScoreRepository.leagueData(store, q);
            case "CupData": return ScoreRepository.cupData(store, q);
            case "LqLeagueData": return ScoreRepository.lqLeagueData(store, q);
            case "FenXi": return ScoreRepository.fenXi(store, q);
            default:
                if (op.matches("\\d+")) return help(op);
                return fail("999", "未知请求");
        }
    }

    static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    String[] config() {
        String[] c = new String[11];
        Arrays.fill(c, "");
        c[2] = store.settings.getProperty("splashAd", "");
        c[3] = "1^1.0^http://127.0.0.1:" + port() + "/score/app.apk^1^";
        c[10] = store.settings.getProperty("moreAd", "");
        return ok(String.join("$$", c));
    }

    boolean atLevel(ScoreStore.League l, int client, int level) {
        if (client == 2) return level == 3 || level == 2 || (level == 1 && l.level == 1) || (level == 4 && l.id.equals("1"));
        switch (level) {
            case 1: return l.level == 1;
            case 2: return Arrays.asList("36", "31", "34", "8").contains(l.id);
            case 3: return l.level == 1 || l.id.equals("60");
            default: return true;
        }
    }

    String record(ScoreStore.Match m) {
        ScoreStore.League l = store.leagueOf(m);
        if (m.client == 2) {
            return String.join("^", m.id, m.leagueId, l.shortName, m.time, "" + m.status, m.home, m.guest,
                    m.status == 0 ? "" : "" + m.homeScore, m.status == 0 ? "" : "" + m.guestScore, quarterMinute(m));
        }
        return String.join("^", m.id, m.leagueId, l.shortName, m.time, "" + m.status, m.home, m.guest, "" + m.homeScore,
                "" + m.guestScore, m.pankou, "" + m.homeRed, "" + m.guestRed, "" + m.minute);
    }

    /** A basketball match's minute in its quarter ("" unless under way). */
    static String quarterMinute(ScoreStore.Match m) {
        return m.status >= 1 && m.status <= 4 ? String.format("%02d", m.minute - (m.status - 1) * 12) : "";
    }

    String leagueList(List<ScoreStore.Match> list) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (ScoreStore.Match m : list) counts.merge(m.leagueId, 1, Integer::sum);
        List<String> recs = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            ScoreStore.League l = store.leagues.get(e.getKey());
            recs.add(String.join("^", l.id, l.name, l.shortName, "" + e.getValue(), "" + l.level));
        }
        return String.join("!", recs);
    }

    List<ScoreStore.Match> today(int client, int level) {
        String d = ScoreStore.day(0, "").substring(0, 8);
        List<ScoreStore.Match> list = new ArrayList<>();
        for (ScoreStore.Match m : store.matches) {
            if (m.client == client && m.time.startsWith(d) && atLevel(store.leagueOf(m), client, level)) list.add(m);
        }
        return list;
    }

    String[] live(int client, int level) {
        List<ScoreStore.Match> list = today(client, level);
        List<String> recs = new ArrayList<>();
        for (ScoreStore.Match m : list) recs.add(record(m));
        return ok(leagueList(list) + "$$" + String.join("!", recs));
    }

    String[] leagues(int client, int level) { return ok(leagueList(today(client, level))); }

    String[] followList(int client, String ids) {
        List<String> recs = new ArrayList<>();
        for (String id : ids.split(",")) {
            ScoreStore.Match m = store.find(id);
            if (m != null && m.client == (client == 2 ? 2 : 1)) recs.add(record(m));
        }
        return ok(String.join("!", recs));
    }

    String[] follow(boolean on, Map<String, String> q, String sid) {
        ScoreStore.User u = user(sid);
        String who = u != null ? "user:" + u.name : "device:" + q.getOrDefault("device", "");
        if (on) store.followsOf(who).add(q.getOrDefault("matchid", ""));
        else store.followsOf(who).remove(q.getOrDefault("matchid", ""));
        store.save();
        return ok("");
    }

    String[] dated(int client, String date, boolean finished) {
        String d = date.replace("-", "");
        List<ScoreStore.Match> list = new ArrayList<>();
        for (ScoreStore.Match m : store.matches) {
            if (m.client == (client == 2 ? 2 : 1) && m.time.startsWith(d) && (finished ? m.status == -1 : m.status == 0)) list.add(m);
        }
        List<String> recs = new ArrayList<>();
        for (ScoreStore.Match m : list) recs.add(record(m));
        return ok(list.isEmpty() ? "" : leagueList(list) + "$$" + String.join("!", recs));
    }

    String[] wordList() {
        List<String> recs = new ArrayList<>();
        for (ScoreStore.Match m : today(2, 3)) {
            recs.add(String.join("^", m.id, store.leagueOf(m).shortName, m.time, "" + m.status, m.home, m.guest, m.home, m.guest,
                    m.status == 0 ? "" : "" + m.homeScore, m.status == 0 ? "" : "" + m.guestScore));
        }
        return ok(String.join("!", recs));
    }

    String[] wordReport(String id) {
        ScoreStore.Match m = store.find(id);
        if (m == null) return fail("102", "没有这场比赛");
        List<String> lines = new ArrayList<>();
        if (m.status != 0) {
            lines.add(m.time.substring(8, 10) + ":" + m.time.substring(10, 12) + "^比赛开始，" + m.home + " 对阵 " + m.guest);
            for (ScoreStore.Event e : m.events) {
                int q = Math.min(4, (e.minute - 1) / 12 + 1);
                lines.add("第" + q + "节 " + String.format("%02d", e.minute - (q - 1) * 12) + "'^" + (e.side == 1 ? m.home : m.guest)
                        + " 得" + e.points + "分，比分 " + e.homeScore + "-" + e.guestScore);
            }
            if (m.status == -1) lines.add("完场^比赛结束，" + m.home + " " + m.homeScore + "-" + m.guestScore + " " + m.guest);
        }
        return ok(m.status + "^" + (m.status == 0 ? "" : m.homeScore) + "^" + (m.status == 0 ? "" : m.guestScore) + "^" + quarterMinute(m)
                + "$$" + String.join("!", lines));
    }

    String[] liveEvents(Map<String, String> q) {
        long since = Long.parseLong(q.getOrDefault("since", "0").trim().isEmpty() ? "0" : q.get("since").trim());
        List<String> recs = new ArrayList<>();
        for (String id : q.getOrDefault("ids", "").split(",")) {
            ScoreStore.Match m = store.find(id);
            if (m == null) continue;
            for (ScoreStore.Event e : m.events) {
                if (e.kind != 0 || e.at <= since) continue;
                recs.add(String.join("^", "0", "" + e.side, e.homeScore + ":" + e.guestScore, m.home, m.guest, store.leagueOf(m).shortName,
                        m.time.substring(8, 10) + ":" + m.time.substring(10, 12)));
            }
        }
        return ok(store.clock.millis() + "$$" + String.join("!", recs));
    }

    String userString(ScoreStore.User u) {
        return String.join("^", u.name, "", "" + u.coins, "0", "" + u.hideAdDays, "" + u.oddsDays, "", "", u.idNumber, u.realName,
                u.question, u.mobile, u.mobile.isEmpty() ? "0" : "1", "0");
    }

    String[] login(String name, String pwd) {
        ScoreStore.User u = store.users.get(name);
        if (u == null || !u.pwd.equals(pwd)) return fail("102", "用户名或密码错误");
        String sid = UUID.randomUUID().toString();
        store.sessions.put(sid, u.name);
        store.sessionUsed.put(sid, store.clock.millis());
        return new String[] {"100", "登录成功", userString(u), sid};
    }

    String[] sms(String mobile) {
        if (!mobile.matches("1\\d{10}")) return fail("102", "手机号码不正确");
        String code = "" + (++smsCounter);
        store.smsCodes.put(mobile, code);
        return ok("验证码已发送", "");
    }

    String[] register(Map<String, String> q) {
        String name = q.getOrDefault("user", ""), mobile = q.getOrDefault("mobile", "");
        if (name.length() < 3 || q.getOrDefault("pwd", "").length() < 6) return fail("102", "用户名或密码格式不正确");
        if (store.users.containsKey(name)) return fail("102", "用户名已被注册");
        if (!q.getOrDefault("code", "").equals(store.smsCodes.get(mobile))) return fail("102", "验证码不正确");
        ScoreStore.User u = new ScoreStore.User();
        u.name = name;
        u.pwd = q.get("pwd");
        u.mobile = mobile;
        store.users.put(name, u);
        store.save();
        return ok("注册成功", "");
    }

    String[] forget(Map<String, String> q) {
        ScoreStore.User u = store.users.get(q.getOrDefault("user", ""));
        String mobile = q.getOrDefault("mobile", "");
        if (u == null || !u.mobile.equals(mobile)) return fail("102", "用户名与手机号码不符");
        if (q.getOrDefault("step", "1").equals("1")) return sms(mobile);
        if (!q.getOrDefault("code", "").equals(store.smsCodes.get(mobile))) return fail("102", "验证码不正确");
        u.pwd = q.getOrDefault("pwd", u.pwd);
        store.save();
        return ok("密码已重设，请重新登录", "");
    }

    String[] account(String op, Map<String, String> q, ScoreStore.User u) {
        if (u == null) return fail("101", "请先登录");
        String r = "";
        switch (op) {
            case "BindId":
                u.realName = q.getOrDefault("realname", "");
                u.idNumber = q.getOrDefault("idnumber", "");
                r = u.realName + "^" + u.idNumber;
                break;
            case "BindMobile":
                u.mobile = q.getOrDefault("mobile", "");
                r = u.mobile + "^1";
                break;
            case "ModifyPwd":
                if (!u.pwd.equals(q.get("oldpwd")) || !u.answer.equals(q.getOrDefault("answer", ""))) return fail("102", "原密码或密保答案不正确");
                u.pwd = q.getOrDefault("pwd", u.pwd);
                break;
            default:
                if (!u.question.isEmpty() && !u.answer.equals(q.getOrDefault("oldanswer", ""))) return fail("102", "原密保答案不正确");
                u.question = q.getOrDefault("question", "");
                u.answer = q.getOrDefault("answer", "");
        }
        store.save();
        return ok("修改成功", r);
    }

    String[] feedback(Map<String, String> q) {
        String content = q.getOrDefault("content", "").trim();
        if (content.isEmpty()) return fail("102", "请输入反馈内容");
        store.feedback.add(String.join("\t", content, q.getOrDefault("phone", ""), q.getOrDefault("email", ""),
                q.getOrDefault("other", ""), q.getOrDefault("version", ""), q.getOrDefault("sysinfo", "")));
        store.save();
        return ok("提交成功，感谢您的反馈", "");
    }

    /** A monthly subscription bought with coins; without enough coins nothing is bought. */
    String[] buy(String kind, ScoreStore.User u) {
        if (u == null) return fail("101", "请先登录");
        int price = kind.equals("odds") ? 50 : 30;
        if (u.coins < price) return fail("102", "球币不足，请先充值");
        u.coins -= price;
        if (kind.equals("odds")) u.oddsDays = Math.max(u.oddsDays, 0) + 30;
        else u.hideAdDays = Math.max(u.hideAdDays, 0) + 30;
        store.save();
        return ok("开通成功", u.coins + "^" + (kind.equals("odds") ? u.oddsDays : u.hideAdDays));
    }

    String[] help(String kind) {
        switch (kind) {
            case "12": return ok("<b>即时比分</b><br/>提供足球、篮球即时比分、赛程赛果与资料库。");
            case "13": return ok("网络信息^系统信息^您的意见对我们很重要。");
            case "15": return ok("本软件提供的比分与资料仅供参考。");
            default: return ok("如何关注比赛^点击比赛前的星标即可关注。!如何筛选赛事^点击左上角筛选按钮选择赛事或盘口。");
        }
    }
}
