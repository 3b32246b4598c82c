package com.braviro.bobo.stubserver;

/**
 * The replacement server's handlers of the messages part (notices, push messages, settings); registered on the server with {@code server.on(type, handler)}.
 */
final class MessageHandlers {

    MessageHandlers(StubServer server, StubStore store) {
    }
}
