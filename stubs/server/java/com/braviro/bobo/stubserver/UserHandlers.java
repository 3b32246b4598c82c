package com.braviro.bobo.stubserver;

/**
 * The replacement server's handlers of the user part (register, login, user info, coins, mall); registered on the server with {@code server.on(type, handler)}.
 */
final class UserHandlers {

    UserHandlers(StubServer server, StubStore store) {
    }
}
