package com.braviro.bobo.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * The replacement's plain-text feeds (the app's unnamed.ApiService: {@code /phone/*.txt} and {@code *.aspx} at the base
 * URLs of the settings TXT_SERVER_URL and APK_SERVER_URL, which point at this machine) and plain pages ({@code /rules/*},
 * {@code /pay/*}). Each path answers text computed
 * from its query; the parts register theirs with {@link StubServer#feed}. A path with no feed answers 404.
 */
final class TextFeeds {

    private final Map<String, Function<Map<String, String>, String>> feeds = new ConcurrentHashMap<>();

    TextFeeds() {
        // the server's clock, as the app reads it (yyyyMMddHHmmss in GMT+8, MatchManager.parseServerTime)
        feeds.put("/phone/ServerTimeIos", query -> {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
            format.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
            return format.format(new Date());
        });
    }

    void put(String path, Function<Map<String, String>, String> feed) {
        feeds.put(path, feed);
    }

    void serve(HttpExchange exchange) throws IOException {
        Function<Map<String, String>, String> feed = feeds.get(exchange.getRequestURI().getPath());
        if (!"GET".equals(exchange.getRequestMethod()) || feed == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body = feed.apply(query(exchange.getRequestURI().getRawQuery())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
