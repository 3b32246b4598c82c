package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.notice.PBGroupNotice;
import com.braviro.bobo.protocol.notice.PBSystemNotice;
import com.braviro.bobo.protocol.push.PBPushMessage;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The replacement server's data of the messages and KingPan part (a stand-in for the app's backend store, for running
 * here): notices, official messages, the KingPan matches, quizzes, awards and follows. One per {@link StubStore}.
 */
public class MessageStore {

    private static final Map<StubStore, MessageStore> STORES = new WeakHashMap<>();

    public static synchronized MessageStore of(StubStore store) {
        return STORES.computeIfAbsent(store, s -> new MessageStore());
    }

    /** group notices by user id */
    public final Map<String, List<PBGroupNotice>> groupNotices = new ConcurrentHashMap<>();
    /** system notices by user id */
    public final Map<String, List<PBSystemNotice>> systemNotices = new ConcurrentHashMap<>();
    /** official (push) messages, newest first */
    public final List<PBPushMessage> officialMessages = new CopyOnWriteArrayList<>();
    /** users who have read the official messages */
    public final Set<String> officialRead = ConcurrentHashMap.newKeySet();
    /** users who have joined a group once (the first join's system notice is made once) */
    public final Set<String> joinedAGroup = ConcurrentHashMap.newKeySet();
    /** "receive connect-match notices" by user id (absent = true) */
    public final Map<String, Boolean> connectNotice = new ConcurrentHashMap<>();
    /** the KingPan matches by match id, in list order */
    public final Map<String, PBMatch> pwMatches = java.util.Collections.synchronizedMap(new java.util.LinkedHashMap<>());
    /** ids of the pinned KingPan matches */
    public final Set<String> topMatches = ConcurrentHashMap.newKeySet();
    /** every quiz placed, oldest first */
    public final List<PBPwUserQuiz> quizzes = new CopyOnWriteArrayList<>();
    /** award history rows (user, generateDate, awardName, winRate, coinType, awardAmount) */
    public final List<PBPwTopUser> awards = new CopyOnWriteArrayList<>();
    /** followed user id → remind flag, by follower id */
    public final Map<String, Map<String, Boolean>> follows = new ConcurrentHashMap<>();
    /** quizzes a user has viewed, by user id */
    public final Map<String, List<PBPwUserQuiz>> viewHistory = new ConcurrentHashMap<>();
    /** stored uploads: key → bytes */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** quizzes a user may place in one day */
    public int dailyQuizLimit = 10;

    static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key == null ? "" : key, k -> new CopyOnWriteArrayList<>());
    }
}
