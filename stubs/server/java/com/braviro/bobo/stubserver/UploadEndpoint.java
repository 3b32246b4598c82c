package com.braviro.bobo.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The replacement server's file store (a stand-in for the Qiniu storage the app uploads chat images, voice and photos
 * to, for running here). Mounted at {@code /qiniu/}: {@code POST /qiniu/upload?key=K} stores the body under K and
 * answers {@code {"key":"K","url":"<server>qiniu/file/K"}}; {@code DELETE /qiniu/upload?key=K} drops it;
 * {@code GET /qiniu/file/K} answers the stored bytes.
 */
public class UploadEndpoint implements HttpHandler {

    private final StubServer server;
    private final MessageStore data;

    public UploadEndpoint(StubServer server) {
        this.server = server;
        this.data = MessageStore.of(server.store);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] answer = null;
        int code = 404;
        if (path.startsWith("/qiniu/file/") && "GET".equals(method)) {
            answer = data.uploads.get(URLDecoder.decode(path.substring("/qiniu/file/".length()), "UTF-8"));
            code = answer == null ? 404 : 200;
        } else if (path.equals("/qiniu/upload")) {
            String key = key(exchange.getRequestURI().getRawQuery());
            if (key == null || key.isEmpty()) {
                code = 400;
            } else if ("POST".equals(method)) {
                try (InputStream in = exchange.getRequestBody()) {
                    data.uploads.put(key, in.readAllBytes());
                }
                answer = ("{\"key\":\"" + key + "\",\"url\":\"" + server.url() + "qiniu/file/" + key + "\"}").getBytes(StandardCharsets.UTF_8);
                code = 200;
            } else if ("DELETE".equals(method)) {
                code = data.uploads.remove(key) == null ? 404 : 200;
            }
        }
        exchange.sendResponseHeaders(code, answer == null ? -1 : answer.length);
        if (answer != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }

    private static String key(String query) throws IOException {
        if (query == null) return null;
        for (String part : query.split("&")) {
            if (part.startsWith("key=")) return URLDecoder.decode(part.substring(4), "UTF-8");
        }
        return null;
    }
}
