package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.post.PBComplaint;
import com.braviro.bobo.protocol.post.PBPost;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The replacement server's data of the groups and chat part (a stand-in for the app's backend store, for running
 * here): groups, their members, posts, complaints and chat messages. Users are in {@link StubStore#users}.
 */
public class GroupStore {
    private static final Map<StubStore, GroupStore> STORES = Collections.synchronizedMap(new WeakHashMap<>());

    /** The groups part's data of a server's store. */
    public static GroupStore of(StubStore store) {
        return STORES.computeIfAbsent(store, s -> new GroupStore());
    }

    /** groups by group id, in creation order */
    public final Map<String, PBGroup> groups = Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** members (approved and waiting) by group id, then user id */
    public final Map<String, Map<String, PBGroupMember>> members = new ConcurrentHashMap<>();
    /** posts by post id */
    public final Map<String, PBPost> posts = new ConcurrentHashMap<>();
    /** "userId>postId" pairs of praised posts */
    public final Set<String> ups = ConcurrentHashMap.newKeySet();
    /** ad orders, newest first: one order is one day's showing of an advertiser's ad in a group */
    public final List<com.braviro.bobo.protocol.advertisement.PBAdOrder> adOrders = new CopyOnWriteArrayList<>();
    public final List<PBComplaint> complaints = new CopyOnWriteArrayList<>();
    /** chat messages by group id, oldest first */
    public final Map<String, List<PBGroupChat>> chats = new ConcurrentHashMap<>();
    /** the claims of each red pack, by red pack id, in claim order */
    public final Map<Long, List<com.braviro.bobo.protocol.redpack.PBUserRedPack>> redPackClaims = new ConcurrentHashMap<>();
    /** ids of users locked by a super user */
    public final Set<String> locked = ConcurrentHashMap.newKeySet();
    private final AtomicLong chatIds = new AtomicLong();

    /** A new chat id: fixed-width digits, so later ids sort after earlier ones as text (the client compares them so). */
    public String nextChatId() {
        return String.format("%016d", chatIds.incrementAndGet());
    }

    public Map<String, PBGroupMember> membersOf(String groupId) {
        return members.computeIfAbsent(groupId, g -> new ConcurrentHashMap<>());
    }

    public List<PBGroupChat> chatsOf(String groupId) {
        return chats.computeIfAbsent(groupId, g -> new CopyOnWriteArrayList<>());
    }

    /** when each user last read each group's posts, by "userId>groupId" (READ_GROUP_NOTICE_POST) */
    public final Map<String, Long> postReads = new ConcurrentHashMap<>();

    /** Whether the group has posts by others, posted since the user last read its posts. */
    public boolean hasNewPost(String groupId, String userId) {
        long read = postReads.getOrDefault(userId + ">" + groupId, 0L);
        return posts.values().stream().anyMatch(p -> p.group != null && groupId.equals(p.group.groupId) && !Boolean.TRUE.equals(p.isDelete)
                && (p.user == null || !String.valueOf(userId).equals(p.user.userId)) && (p.date == null ? 0 : p.date) > read);
    }
}
