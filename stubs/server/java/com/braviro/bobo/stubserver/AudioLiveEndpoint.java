package com.braviro.bobo.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The replacement's audio live server (basic config's audioLiveServerUrl, {@code <server>audiolive/}): a request for a
 * stream (the app's unnamed.AudioLiveApi) answers a new stream id as plain text.
 */
final class AudioLiveEndpoint implements HttpHandler {

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        byte[] body = UUID.randomUUID().toString().replace("-", "").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
