package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.ArrayList;
import java.util.List;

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

    /** The stored user of this id; an id this store does not hold fails as the server's USER_NOT_FOUND. */
    public PBWinUser user(String userId) throws StubServer.Failure {
        PBWinUser user = null;
        try {
            user = userId == null ? null : users.get(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            // not an id of this store
        }
        if (user == null) {
            throw new StubServer.Failure(TVError.USER_NOT_FOUND, "用户不存在");
        }
        return user;
    }

    /** One page of a list: from offset, at most limit items (all the rest when limit is missing or not positive). */
    public static <T> List<T> page(List<T> list, Integer offset, Integer limit) {
        int from = Math.min(list.size(), offset == null ? 0 : Math.max(0, offset));
        int to = limit == null || limit <= 0 ? list.size() : Math.min(list.size(), from + limit);
        return new ArrayList<>(list.subList(from, to));
    }
}
