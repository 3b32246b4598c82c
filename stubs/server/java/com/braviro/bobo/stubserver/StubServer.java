package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.utils.TEAs;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import okio.ByteString;

/**
 * A stand-in for the app's backend, for running here: serves POST {@code <any path>?&m=req&format=pb} whose body is a
 * PBMessageRequest (as unnamed.NetworkClient sends it), decrypts its messageData with TEAs (key = decimal text of the
 * request's timeStamp, version 0), hands it to the handler registered for its type by the part handler classes, and
 * answers a PBMessageResponse (requestId echoed, resultCode always set, messageData only when the handler returns a
 * message, TEA-encrypted with key = the requestId when the request was encrypted). Start: {@code tools/run-server.sh [port]} (0 = a free port).
 */
public class StubServer {

    /** Answers one message type: the payload is the decrypted messageData (null when absent); null = no messageData. */
    public interface Handler {
        Message handle(PBMessageRequest request, byte[] payload) throws Exception;
    }

    /** Thrown by a handler to answer a TVError code. */
    public static class Failure extends Exception {
        final TVError error;

        public Failure(TVError error, String info) {
            super(info);
            this.error = error;
        }
    }

    static final Wire WIRE = new Wire();

    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    public final StubStore store = new StubStore();
    private final TextFeeds feeds = new TextFeeds();
    /** the chat endpoint (socket.io) */
    public final ChatSocket chat;

    public StubServer(int port) throws IOException {
        this(port, freePort());
    }

    /** port: the HTTP port (envelope and text feeds); chatPort: the socket.io port. 0 = a free port. */
    public StubServer(int port, int chatPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.createContext("/qiniu/", new UploadEndpoint(this));
        http.createContext("/phone/", feeds::serve);
        // plain pages: the rules pages the config names, the coin orders' payment page
        http.createContext("/rules/", feeds::serve);
        http.createContext("/pay/", feeds::serve);
        http.createContext("/audiolive/", new AudioLiveEndpoint());
        chat = new ChatSocket(chatPort == 0 ? freePort() : chatPort);
        http.setExecutor(executor);
        new CoreHandlers(this, store);
        new UserHandlers(this, store);
        new LiveHandlers(this, store);
        new GroupHandlers(this, store);
        new MessageHandlers(this, store);
    }

    public StubServer start() {
        http.start();
        chat.start();
        return this;
    }

    public void stop() {
        chat.stop();
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL of this server, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The socket.io URL of the chat endpoint, ending in "/". */
    public String chatUrl() {
        return "http://127.0.0.1:" + chat.port + "/";
    }

    /** Serves GET path (e.g. "/phone/livechange.txt") with the text computed from the query parameters. */
    public void feed(String path, Function<Map<String, String>, String> text) {
        feeds.put(path, text);
    }

    private static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    public void on(PBWinMessageType type, Handler handler) {
        handlers.put(type.getValue(), handler);
    }

    public static <M extends Message> M parse(byte[] payload, Class<M> type) throws IOException {
        return WIRE.parseFrom(payload == null ? new byte[0] : payload, type);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (!"POST".equals(exchange.getRequestMethod()) || query == null || !query.contains("m=req")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        byte[] answer = answer(body).toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "application/x-protobuf");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    PBMessageResponse answer(byte[] body) {
        PBMessageResponse.Builder response = new PBMessageResponse.Builder()
                .encrypt(false).timestamp(System.currentTimeMillis()).requestId(0L);
        PBMessageRequest request;
        try {
            request = WIRE.parseFrom(body, PBMessageRequest.class);
        } catch (Exception e) {
            return response.resultCode(TVError.PARSE_POST_DATA.getValue()).resultInfo("bad request: " + e).build();
        }
        response.type(request.type).requestId(request.requestId == null ? 0L : request.requestId);
        Handler handler = request.type == null ? null : handlers.get(request.type);
        if (handler == null) {
            return response.resultCode(TVError.NO_SERVICE_FOR_TYPE.getValue()).resultInfo("no service for type " + request.type).build();
        }
        try {
            Message message = handler.handle(request, payload(request));
            if (message != null) {
                byte[] data = message.toByteArray();
                // an encrypted request gets an encrypted answer: TEAs version 0, key = the echoed requestId (NetworkClient.decrypt)
                if (Boolean.TRUE.equals(request.encrypt)) {
                    data = new TEAs(0, response.requestId).encrypt(data);
                    response.encrypt(true);
                }
                response.messageData(ByteString.of(data));
            }
            return response.resultCode(TVError.SUCCESS.getValue()).build();
        } catch (Failure f) {
            return response.resultCode(f.error.getValue()).resultInfo(f.getMessage()).build();
        } catch (Exception e) {
            return response.resultCode(TVError.SERVICE_CATCH_EXCEPTION.getValue()).resultInfo(String.valueOf(e)).build();
        }
    }

    static byte[] payload(PBMessageRequest request) {
        if (request.messageData == null) {
            return null;
        }
        byte[] data = request.messageData.toByteArray();
        if (request.encrypt == null || !request.encrypt) {
            return data;
        }
        try {
            return new TEAs(0, request.timeStamp == null ? 0L : request.timeStamp).decrypt(data);
        } catch (IllegalArgumentException e) {
            // the client sends the plain bytes, still marked encrypted, when its encryption throws
            return data;
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                args.length > 1 ? Integer.parseInt(args[1]) : 0).start();
        System.out.println("stub server at " + server.url() + ", chat at " + server.chatUrl());
    }
}
