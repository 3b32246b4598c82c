package com.braviro.bobo.stubserver;

/**
 * The replacement server's handlers of the groups and chat part (groups, posts, members, chat over HTTP); registered on the server with {@code server.on(type, handler)}.
 */
final class GroupHandlers {

    GroupHandlers(StubServer server, StubStore store) {
    }
}
