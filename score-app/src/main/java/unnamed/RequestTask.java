package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * One call of the score app's plain-text API (AppConfig.serverUrls[0]): POSTs "op" and the query, and reads
 * "code\nmessage\nresult" back; the reply goes to the listener on the main thread. Codes: "100" ok, "101" not
 * logged in, "109" session invalid; NETWORK_ERROR / SERVER_ERROR when the server can't be reached or answers badly.
 */
public class RequestTask implements Runnable {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String session = "";

    RequestResultListener listener;
    int action;
    String param;
    String apiName;
    String query;
    HelpDataModel cache;
    long cacheSeconds;

    public RequestTask(RequestResultListener listener, int action, String param, String apiName, String query) {
        this.listener = listener;
        this.action = action;
        this.param = param;
        this.apiName = apiName;
        this.query = query;
    }

    /** Keeps a "100" result in the model's cache for cacheSeconds; a fresh cached result is answered at once. */
    public RequestTask withCache(HelpDataModel model, long cacheSeconds, boolean enabled) {
        if (enabled) {
            this.cache = model;
            this.cacheSeconds = cacheSeconds;
        }
        return this;
    }

    public RequestTask execute() {
        String key = op();
        if (cache != null && cache.fresh(key, cacheSeconds)) {
            final String cached = cache.cached(key);
            MAIN.post(new Runnable() {
                public void run() { listener.onRequestResult("100", "", cached, action, param, apiName); }
            });
            return this;
        }
        new Thread(this).start();
        return this;
    }

    String op() { return param != null && !param.equals("") ? param : apiName; }

    @Override
    public void run() {
        final String[] r = call(op(), query);
        if (cache != null && r[0].equals("100")) cache.store(op(), r[2]);
        MAIN.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onRequestResult(r[0], r[1], r[2], action, param, apiName);
            }
        });
    }

    /** key=value pairs (key, value, key, value...) as an encoded query. */
    public static String query(String... kv) {
        StringBuilder sb = new StringBuilder();
        try {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                if (sb.length() > 0) sb.append('&');
                sb.append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1] == null ? "" : kv[i + 1], "UTF-8"));
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }

    /** key=value pairs whose values are already encoded. */
    public static String raw(String... kv) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < kv.length; i += 2) sb.append(sb.length() > 0 ? "&" : "").append(kv[i]).append('=').append(kv[i + 1]);
        return sb.toString();
    }

    /** Calls op synchronously: {code, message, result}. */
    public static String[] call(String op, String query) {
        HttpURLConnection c = null;
        try {
            c = (HttpURLConnection) new URL(AppConfig.serverUrls[0]).openConnection();
            c.setConnectTimeout(8000);
            c.setReadTimeout(15000);
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("User-Agent", AppConfig.userAgent);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            if (!session.equals("")) c.setRequestProperty("Cookie", "sid=" + session);
            String body = "op=" + URLEncoder.encode(op, "UTF-8") + (query == null || query.equals("") ? "" : "&" + query);
            OutputStream out = c.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            if (c.getResponseCode() != 200) return new String[] {"SERVER_ERROR", "服务器错误", ""};
            String sid = c.getHeaderField("X-Session");
            if (sid != null) session = sid;
            InputStream in = c.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            try {
                byte[] b = new byte[8192];
                int n;
                while ((n = in.read(b)) > 0) buf.write(b, 0, n);
            } finally {
                in.close();
            }
            String text = buf.toString("UTF-8");
            String[] parts = text.split("\n", 3);
            if (parts.length < 3) return new String[] {"SERVER_ERROR", "服务器错误", ""};
            return parts;
        } catch (Exception e) {
            Logger.debug("request " + op + ": " + e);
            return new String[] {"NETWORK_ERROR", "网络连接失败", ""};
        } finally {
            if (c != null) c.disconnect();
        }
    }

    /** The load status of a reply: SUCCESS, NO_DATA, SERVER_ERROR or NETWORK_ERROR. */
    public static String status(String[] r) {
        if (r[0].equals("NETWORK_ERROR") || r[0].equals("SERVER_ERROR")) return r[0];
        if (!r[0].equals("100")) return "SERVER_ERROR";
        return r[2].trim().equals("") ? "NO_DATA" : "SUCCESS";
    }

    /** Runs work off the main thread, then done on it. */
    public static void background(final Runnable work, final Runnable done) {
        new Thread(new Runnable() {
            public void run() {
                work.run();
                MAIN.post(done);
            }
        }).start();
    }

    static void clearSession() { session = ""; }
}
