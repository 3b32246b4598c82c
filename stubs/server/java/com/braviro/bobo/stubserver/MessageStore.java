package com.braviro.bobo.stubserver;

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
 * here): notices, official messages, the KingPan pins, quizzes, awards and follows. One per {@link StubStore}. Seeded
 * at start with the operators' official messages.
 */
public class MessageStore {

    private static final Map<StubStore, MessageStore> STORES = new WeakHashMap<>();

    public static synchronized MessageStore of(StubStore store) {
        return STORES.computeIfAbsent(store, s -> new MessageStore());
    }

    private MessageStore() {
        seed(System.currentTimeMillis());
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
    /** ids of the pinned KingPan matches (the matches are the live data's, {@link LiveStore}) */
    public final Set<String> topMatches = ConcurrentHashMap.newKeySet();
    /** every quiz placed, oldest first */
    public final List<PBPwUserQuiz> quizzes = new CopyOnWriteArrayList<>();
    /** award history rows (user, generateDate, awardName, winRate, coinType, awardAmount) */
    public final List<PBPwTopUser> awards = new CopyOnWriteArrayList<>();
    /** by PBPwTopType (week, month): the end of the last period whose leaders got their awards */
    final Map<Integer, Long> awardedUntil = new ConcurrentHashMap<>();
    /** followed user id → remind flag, by follower id */
    public final Map<String, Map<String, Boolean>> follows = new ConcurrentHashMap<>();
    /** quizzes a user has viewed, by user id */
    public final Map<String, List<PBPwUserQuiz>> viewHistory = new ConcurrentHashMap<>();
    /** stored uploads: key → bytes */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** quizzes a user may place in one day */
    public int dailyQuizLimit = 10;

    // ---------------------------------------------------------------------------------------------- seed data
    /** the operators' standing announcements, newest first */
    private static final String[][] ANNOUNCEMENTS = {
            {"盘王周榜、月榜奖励说明", "每周、每月结束时，盘王榜前三名获得win币奖励，可在中奖记录查看。"},
            {"群组聊天室新增红包功能", "群主和成员可在聊天室发红包，先到先得。"},
            {"直播间竞猜规则更新", "让球与大小竞猜按终场比分结算，四分之一盘赢半输半。"},
            {"欢迎来到球迷社区", "关注比赛、加入群组、参与盘王竞猜，和球迷一起看球。"}};

    /**
     * The official messages at start: the standing announcements, then one weekly KingPan review for each of the
     * last 32 weeks (Monday 10:00), newest first.
     */
    private void seed(long now) {
        java.util.Calendar week = java.util.Calendar.getInstance();
        week.setTimeInMillis(now - 7L * 24 * 3600 * 1000);
        week.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.MONDAY);
        week.set(java.util.Calendar.HOUR_OF_DAY, 10);
        week.set(java.util.Calendar.MINUTE, 0);
        long id = 1;
        for (int i = 0; i < ANNOUNCEMENTS.length; i++) {
            officialMessages.add(official(id++, ANNOUNCEMENTS[i][0], ANNOUNCEMENTS[i][1], now - (i + 1) * 3_600_000L));
        }
        for (int w = 0; w < 32; w++, week.add(java.util.Calendar.DATE, -7)) {
            String day = new java.text.SimpleDateFormat("M月d日").format(week.getTime());
            officialMessages.add(official(id++, "盘王周报（" + day + "）", "本周盘王精选比赛与高手战绩回顾。", week.getTimeInMillis()));
        }
    }

    private static PBPushMessage official(long id, String title, String text, long date) {
        return new PBPushMessage.Builder().messageId(id).title(title).description(text).createDate(date)
                .messageClass(com.braviro.bobo.protocol.push.PBMessageClass.OFFICIAL_MSG.getValue()).build();
    }

    static <T> List<T> listOf(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key == null ? "" : key, k -> new CopyOnWriteArrayList<>());
    }
}
