package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The replacement server's in-memory data, shared by the part handlers (a stand-in for the app's backend store, for
 * running here). Each part adds the maps it needs.
 */
public class StubStore {
    /** users by user id */
    public final Map<Long, PBWinUser> users = new ConcurrentHashMap<>();
    /** user id by user name */
    public final Map<String, Long> userNames = new ConcurrentHashMap<>();
    /** signed-in user id by device id */
    public final Map<String, Long> sessions = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);

    /** A new id, unique in this store. */
    public long nextId() {
        return ids.incrementAndGet();
    }
}
