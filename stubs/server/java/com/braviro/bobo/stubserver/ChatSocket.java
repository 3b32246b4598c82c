package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.wire.Message;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

/**
 * The replacement's chat endpoint (a stand-in for the app's socket.io chat server, for running here), on netty-socketio:
 * the app's unnamed.SocketClient emits the event "command" with the Base64 text of a PBMessageRequest (messageData
 * TEA-encrypted, version 0, key = the request's timeStamp) and reads the ack, a JSON text {"r": result code, "m": message,
 * "v": {values}}. Each command type is answered by the handler a part registers with {@link #on}; a type with none gets
 * NO_SERVICE_FOR_TYPE. {@link #push} sends a "command" (plain messageData) to every connected client.
 */
public class ChatSocket {

    /** Answers one command: the payload is the decrypted messageData; the result is the ack's "v" values (null = none). */
    public interface Handler {
        Map<String, Object> handle(SocketIOClient client, PBMessageRequest request, byte[] payload) throws Exception;
    }

    private static final ObjectMapper JSON = new ObjectMapper();
    private final Map<Integer, Handler> handlers = new ConcurrentHashMap<>();
    private final SocketIOServer server;
    final int port;

    ChatSocket(int port) {
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        // long polling only: the client's upgrade to a websocket could fail the pending poll (xhr poll error) on a busy
        // machine, which closed the socket and lost the command sent meanwhile (its ack never came). A ping every 5 s
        // answers an idle poll (with its pong) well within the client's 10 s read timeout, so the session stays
        config.setTransports(com.corundumstudio.socketio.Transport.POLLING);
        config.setPingInterval(5000);
        server = new SocketIOServer(config);
        server.addEventListener("command", String.class, (client, data, ack) -> ack.sendAckData(answer(client, data)));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    public void on(PBWinMessageType type, Handler handler) {
        handlers.put(type.getValue(), handler);
    }

    public void push(PBWinMessageType type, Message message) {
        PBMessageRequest request = new PBMessageRequest.Builder().type(type.getValue()).encrypt(false)
                .timeStamp(System.currentTimeMillis()).messageData(ByteString.of(message.toByteArray())).build();
        server.getBroadcastOperations().sendEvent("command", Base64.getEncoder().encodeToString(request.toByteArray()));
    }

    private String answer(SocketIOClient client, String data) throws Exception {
        Map<String, Object> ack = new LinkedHashMap<>();
        try {
            PBMessageRequest request = StubServer.parse(Base64.getMimeDecoder().decode(data), PBMessageRequest.class);
            Handler handler = request.type == null ? null : handlers.get(request.type);
            if (handler == null) {
                ack.put("r", TVError.NO_SERVICE_FOR_TYPE.getValue());
                ack.put("m", "no service for type " + request.type);
            } else {
                Map<String, Object> values = handler.handle(client, request, StubServer.payload(request));
                ack.put("r", TVError.SUCCESS.getValue());
                if (values != null) {
                    ack.put("v", values);
                }
            }
        } catch (StubServer.Failure f) {
            ack.put("r", f.error.getValue());
            ack.put("m", f.getMessage());
        } catch (Exception e) {
            ack.put("r", TVError.SERVICE_CATCH_EXCEPTION.getValue());
            ack.put("m", String.valueOf(e));
        }
        return JSON.writeValueAsString(ack);
    }
}
