package com.braviro.bobo.stubserver;

/**
 * The replacement server's handlers of the live part (matches, quizzes, KingPan); registered on the server with {@code server.on(type, handler)}.
 */
final class LiveHandlers {

    LiveHandlers(StubServer server, StubStore store) {
    }
}
