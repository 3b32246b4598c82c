/*
 * Answers notice, push-message, settings, quiz, ranking, award and follow requests by registering
 * one handler per message type on the server. Handlers parse the payload and read or change the
 * per-user lists in MessageStore and the users in StubStore. They return a protocol object, or
 * null, and reject bad input with StubServer.Failure. Quiz handlers call now() first: it advances
 * LiveStore's clock, and any match that finishes is passed to settle (registered in the
 * constructor via onFinish), which marks its open quizzes won, lost or refunded. Ranking and award
 * queries call award() first. It closes each finished week and month that holds settled quizzes,
 * records its top three and adds their win coins before the lists are built.
 */
package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBPageInfo;
import com.braviro.bobo.protocol.config.PBUserSetting;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.match.PBSetMatchTopReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.notice.PBDeleteAllSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBDeleteGroupNoticeReq;
import com.braviro.bobo.protocol.notice.PBDeleteSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBGetConnectMatchNoticesReq;
import com.braviro.bobo.protocol.notice.PBGetUserNoticeFeedReq;
import com.braviro.bobo.protocol.notice.PBGetUserSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBGroupNotice;
import com.braviro.bobo.protocol.notice.PBNoticeFeed;
import com.braviro.bobo.protocol.notice.PBNoticeFeedList;
import com.braviro.bobo.protocol.notice.PBNoticeType;
import com.braviro.bobo.protocol.notice.PBSetUserNoticeTopReq;
import com.braviro.bobo.protocol.notice.PBSystemNotice;
import com.braviro.bobo.protocol.notice.PBSystemNoticeList;
import com.braviro.bobo.protocol.notice.PBSystemNoticeType;
import com.braviro.bobo.protocol.notice.PBUpdateUserGroupNoticeStatusReq;
import com.braviro.bobo.protocol.notice.PBUserReadAllSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBUserReadGroupNoticeReq;
import com.braviro.bobo.protocol.order.PBCoinType;
import com.braviro.bobo.protocol.push.PBPushListMessageReq;
import com.braviro.bobo.protocol.push.PBPushMessage;
import com.braviro.bobo.protocol.push.PBPushMessageList;
import com.braviro.bobo.protocol.quiz.PBGetCurrentPwMatchReq;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwClearQuizHistoryReq;
import com.braviro.bobo.protocol.quiz.PBPwFollowReq;
import com.braviro.bobo.protocol.quiz.PBPwGetAllAwardHistoryByMonthReq;
import com.braviro.bobo.protocol.quiz.PBPwGetFollowUserListReq;
import com.braviro.bobo.protocol.quiz.PBPwGetFollowUserQuizListReq;
import com.braviro.bobo.protocol.quiz.PBPwGetUserAwardHistoryReq;
import com.braviro.bobo.protocol.quiz.PBPwListMatchQuizReq;
import com.braviro.bobo.protocol.quiz.PBPwListTopUserReq;
import com.braviro.bobo.protocol.quiz.PBPwListUserOldQuizReq;
import com.braviro.bobo.protocol.quiz.PBPwListUserViewHistoryReq;
import com.braviro.bobo.protocol.quiz.PBPwMasterQuizList;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.bobo.protocol.quiz.PBPwSetFollowRemindReq;
import com.braviro.bobo.protocol.quiz.PBPwStageType;
import com.braviro.bobo.protocol.quiz.PBPwTopType;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import com.braviro.bobo.protocol.quiz.PBPwUnfollowReq;
import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfoReq;
import com.braviro.bobo.protocol.quiz.PBPwUserPlaceMatchReq;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.bobo.protocol.quiz.PBPwUserViewTopUserReq;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static com.braviro.bobo.stubserver.MessageStore.listOf;
import static com.braviro.bobo.stubserver.StubServer.parse;
import static com.braviro.bobo.stubserver.StubStore.page;

/**
 * The replacement server's handlers of the messages part (notices, push messages, settings) and of KingPan (matches,
 * quizzes, rankings, awards, follows); registered on the server with {@code server.on(type, handler)}. The answers are
 * computed from the requests and {@link MessageStore}; users come from {@link StubStore#users}, the KingPan matches
 * from {@link LiveStore}, whose clock finishes them (settling their quizzes) and closes the weeks and months awarded.
 */
final class MessageHandlers {

    static final long DAY = 24L * 3600 * 1000;
    /** win coins that a reset of the quiz record costs */
    static final long RESET_COST = 500;

    private final StubStore store;
    private final MessageStore data;

    MessageHandlers(StubServer server, StubStore store) {
        this.store = store;
        this.data = MessageStore.of(store);
        notices(server);
        kingPan(server);
        rankings(server);
        LiveStore.of(store).onFinish.add(this::settle);
    }

    // ---- notices and official messages ----

    private void notices(StubServer server) {
        server.on(PBWinMessageType.GET_USER_NOTICE_FEED, (r, p) -> noticeFeed(parse(p, PBGetUserNoticeFeedReq.class)));
        // Home's message badge: the user's unread notices (group and system)
        server.on(PBWinMessageType.GET_USER_STATISTIC, (r, p) -> {
            String userId = parse(p, com.braviro.bobo.protocol.statistics.PBGetUserStatisticReq.class).userId;
            long unread = listOf(data.groupNotices, userId).stream().filter(n -> !Boolean.TRUE.equals(n.hasRead)).count()
                    + listOf(data.systemNotices, userId).stream().filter(n -> !Boolean.TRUE.equals(n.hasRead)).count();
            return new com.braviro.bobo.protocol.statistics.PBGetUserStatisticRsq.Builder().totalUnreadNotice((int) unread).build();
        });
        server.on(PBWinMessageType.GET_USER_SYSTEM_NOTICE, (r, p) -> {
            PBGetUserSystemNoticeReq rq = parse(p, PBGetUserSystemNoticeReq.class);
            List<PBSystemNotice> list = new ArrayList<>();
            boolean connectShown = false;
            for (PBSystemNotice n : sortedSystem(rq.userId)) {
                boolean connect = is(n.type, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue());
                // aggregated: one row (the newest) stands for all connect-match notices
                if (connect && Boolean.TRUE.equals(rq.aggregateConnectMatchNotices)) {
                    if (connectShown) continue;
                    connectShown = true;
                }
                list.add(n);
            }
            return systemList(list, rq.offset, rq.limit);
        });
        server.on(PBWinMessageType.GET_CONNECT_MATCH_NOTICES, (r, p) -> {
            PBGetConnectMatchNoticesReq rq = parse(p, PBGetConnectMatchNoticesReq.class);
            List<PBSystemNotice> list = new ArrayList<>();
            for (PBSystemNotice n : sortedSystem(rq.userId)) {
                if (is(n.type, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue())) list.add(n);
            }
            return systemList(list, rq.offset, rq.limit);
        });
        server.on(PBWinMessageType.READ_GROUP_NOTICE, (r, p) -> {
            PBUserReadGroupNoticeReq rq = parse(p, PBUserReadGroupNoticeReq.class);
            Long id = rq.notice == null ? null : rq.notice.noticeId;
            updateGroupNotice(rq.userId, id, n -> new PBGroupNotice.Builder(n).hasRead(true).isAtUser(false).hasNewGroupChat(false).build());
            return null;
        });
        server.on(PBWinMessageType.READ_ALL_SYSTEM_NOTICE, (r, p) -> {
            PBUserReadAllSystemNoticeReq rq = parse(p, PBUserReadAllSystemNoticeReq.class);
            boolean keepConnect = Boolean.TRUE.equals(rq.excludeConnectMatchNotices);
            readSystem(rq.userId, keepConnect ? -1 : 0);
            return null;
        });
        server.on(PBWinMessageType.READ_ALL_CONNECT_MATCH_NOTICES, (r, p) -> {
            readSystem(parse(p, PBUserReadAllSystemNoticeReq.class).userId, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue());
            return null;
        });
        server.on(PBWinMessageType.READ_OFFICIAL_NOTICES, (r, p) -> {
            String userId = parse(p, PBIdObject.class).id;
            if (userId != null) data.officialRead.add(userId);
            return null;
        });
        server.on(PBWinMessageType.DELETE_SYSTEM_NOTICE, (r, p) -> {
            PBDeleteSystemNoticeReq rq = parse(p, PBDeleteSystemNoticeReq.class);
            Long id = rq.notice == null ? null : rq.notice.noticeId;
            if (!listOf(data.systemNotices, rq.userId).removeIf(n -> n.noticeId != null && n.noticeId.equals(id))) {
                throw new StubServer.Failure(TVError.WIN_TV_USER_INVALID_PARAMETER, "notice not found");
            }
            return null;
        });
        server.on(PBWinMessageType.DELETE_GROUP_NOTICE, (r, p) -> {
            PBDeleteGroupNoticeReq rq = parse(p, PBDeleteGroupNoticeReq.class);
            Long id = rq.notice == null ? null : rq.notice.noticeId;
            if (!listOf(data.groupNotices, rq.userId).removeIf(n -> n.noticeId != null && n.noticeId.equals(id))) {
                throw new StubServer.Failure(TVError.WIN_TV_USER_INVALID_PARAMETER, "notice not found");
            }
            return null;
        });
        server.on(PBWinMessageType.DELETE_ALL_SYSTEM_NOTICE, (r, p) -> {
            listOf(data.systemNotices, parse(p, PBDeleteAllSystemNoticeReq.class).userId).clear();
            return null;
        });
        server.on(PBWinMessageType.SET_USER_NOTICE_TOP, (r, p) -> {
            PBSetUserNoticeTopReq rq = parse(p, PBSetUserNoticeTopReq.class);
            Long id = rq.noticeId != null ? rq.noticeId : rq.notice == null ? null : rq.notice.noticeId;
            updateGroupNotice(rq.userId, id, n -> new PBGroupNotice.Builder(n).isTop(Boolean.TRUE.equals(rq.isTop)).build());
            return null;
        });
        server.on(PBWinMessageType.UPDATE_USER_GROUP_CONNECT_NOTICE_STATUS, (r, p) -> {
            PBUpdateUserGroupNoticeStatusReq rq = parse(p, PBUpdateUserGroupNoticeStatusReq.class);
            data.connectNotice.put(rq.userId, Boolean.TRUE.equals(rq.is_receiving));
            return null;
        });
        server.on(PBWinMessageType.GET_USER_SETTINGS, (r, p) -> {
            String userId = parse(p, PBIdObject.class).id;
            return new PBUserSetting.Builder().userId(userId)
                    .isNoticeGroupConnectMsg(data.connectNotice.getOrDefault(userId, true)).build();
        });
        server.on(PBWinMessageType.PUSH_LIST_MESSAGES, (r, p) -> {
            PBPushListMessageReq rq = parse(p, PBPushListMessageReq.class);
            List<PBPushMessage> list = new ArrayList<>();
            for (PBPushMessage m : data.officialMessages) {
                if (rq.messageClass == null || m.messageClass == null || rq.messageClass.equals(m.messageClass)) list.add(m);
            }
            return new PBPushMessageList.Builder().messages(page(list, rq.offset, rq.limit))
                    .pageInfo(pageInfo(list.size(), rq.offset, rq.limit)).build();
        });
    }

    private PBNoticeFeedList noticeFeed(PBGetUserNoticeFeedReq rq) {
        boolean unreadOnly = Boolean.TRUE.equals(rq.returnNotRead);
        List<PBNoticeFeed> feed = new ArrayList<>();
        List<PBSystemNotice> system = sortedSystem(rq.userId);
        if (!system.isEmpty()) {
            boolean allRead = true;
            for (PBSystemNotice n : system) allRead &= Boolean.TRUE.equals(n.hasRead);
            PBSystemNotice latest = new PBSystemNotice.Builder(system.get(0)).hasRead(allRead).build();
            if (!unreadOnly || !allRead) {
                feed.add(new PBNoticeFeed.Builder().noticeType(PBNoticeType.SYSTEM_NOTICE.getValue()).isSystem(true).systemNotice(latest).build());
            }
        }
        if (!data.officialMessages.isEmpty()) {
            PBPushMessage latest = data.officialMessages.get(0);
            boolean read = data.officialRead.contains(String.valueOf(rq.userId));
            if (!unreadOnly || !read) {
                PBSystemNotice official = new PBSystemNotice.Builder().userId(rq.userId)
                        .type(PBSystemNoticeType.OFFICIAL_NOTICE.getValue()).text(latest.title).date(latest.createDate).hasRead(read).build();
                feed.add(new PBNoticeFeed.Builder().noticeType(PBNoticeType.SYSTEM_OFFICIAL_NOTICE.getValue()).isSystem(false).systemNotice(official).build());
            }
        }
        List<PBGroupNotice> groups = new ArrayList<>(listOf(data.groupNotices, rq.userId));
        groups.sort(Comparator.comparing((PBGroupNotice n) -> !Boolean.TRUE.equals(n.isTop)).thenComparing(n -> -val(n.date)).thenComparing(n -> -val(n.noticeId)));
        for (PBGroupNotice n : groups) {
            if (unreadOnly && Boolean.TRUE.equals(n.hasRead)) continue;
            // the row shows the group as it is now (name, avatar, silence, match)
            PBGroup group = n.groupId == null ? null : GroupStore.of(store).groups.get(n.groupId);
            if (group != null) n = new PBGroupNotice.Builder(n).group(group).build();
            feed.add(new PBNoticeFeed.Builder().noticeType(PBNoticeType.GROUP_NOTICE.getValue()).isSystem(false).groupNotice(n).build());
        }
        return new PBNoticeFeedList.Builder().notices(page(feed, rq.offset, rq.limit)).pageInfo(pageInfo(feed.size(), rq.offset, rq.limit)).build();
    }

    private List<PBSystemNotice> sortedSystem(String userId) {
        List<PBSystemNotice> list = new ArrayList<>(listOf(data.systemNotices, userId));
        list.sort(Comparator.comparing((PBSystemNotice n) -> -val(n.date)).thenComparing(n -> -val(n.noticeId)));
        return list;
    }

    private static PBSystemNoticeList systemList(List<PBSystemNotice> list, Integer offset, Integer limit) {
        return new PBSystemNoticeList.Builder().notices(page(list, offset, limit)).pageInfo(pageInfo(list.size(), offset, limit)).build();
    }

    /** type 0 = every notice, -1 = all but connect-match ones, else only that type */
    private void readSystem(String userId, int type) {
        List<PBSystemNotice> list = listOf(data.systemNotices, userId);
        for (int i = 0; i < list.size(); i++) {
            PBSystemNotice n = list.get(i);
            boolean connect = is(n.type, PBSystemNoticeType.GROUP_CONNECT_MATCH.getValue());
            if (type == 0 || (type == -1 && !connect) || is(n.type, type)) {
                list.set(i, new PBSystemNotice.Builder(n).hasRead(true).build());
            }
        }
    }

    private void updateGroupNotice(String userId, Long id, java.util.function.UnaryOperator<PBGroupNotice> change) throws StubServer.Failure {
        List<PBGroupNotice> list = listOf(data.groupNotices, userId);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).noticeId != null && list.get(i).noticeId.equals(id)) {
                list.set(i, change.apply(list.get(i)));
                return;
            }
        }
        throw new StubServer.Failure(TVError.WIN_TV_USER_INVALID_PARAMETER, "notice not found");
    }

    // ---- KingPan matches and quizzes ----

    private void kingPan(StubServer server) {
        server.on(PBWinMessageType.GET_CURRENT_PW_MATCH, (r, p) -> {
            PBGetCurrentPwMatchReq rq = parse(p, PBGetCurrentPwMatchReq.class);
            now();
            LiveStore live = LiveStore.of(store);
            List<PBMatch> all, top = new ArrayList<>(), rest = new ArrayList<>();
            synchronized (live.matches) {
                all = new ArrayList<>(live.matches.values());
            }
            all.sort(Comparator.comparing(m -> m.matchDate));
            for (PBMatch m : all) {
                if (rq.sportType != null && m.type != null && !rq.sportType.equals(m.type) || !open(m)) continue;
                PBMatch pw = pwMatch(m);
                (pw.isTop ? top : rest).add(pw);
            }
            top.addAll(rest);
            return new PBMatchList.Builder().matches(top).build();
        });
        server.on(PBWinMessageType.SET_PW_MATCH_TOP, (r, p) -> {
            PBSetMatchTopReq rq = parse(p, PBSetMatchTopReq.class);
            if (LiveStore.of(store).match(rq.matchId) == null) throw new StubServer.Failure(TVError.GROUP_MATCH_NOT_FOUND, "比赛不存在");
            if (Boolean.TRUE.equals(rq.isTop)) data.topMatches.add(rq.matchId);
            else data.topMatches.remove(rq.matchId);
            return null;
        });
        server.on(PBWinMessageType.GET_MATCH_SB_INFO, (r, p) -> sbMatch(parse(p, PBIdObject.class).id));
        server.on(PBWinMessageType.PW_LIST_MATCH_QUIZ, (r, p) -> {
            PBPwListMatchQuizReq rq = parse(p, PBPwListMatchQuizReq.class);
            now();
            List<PBPwUserQuiz> zouDi = new ArrayList<>(), saiQian = new ArrayList<>();
            for (PBPwUserQuiz q : newestFirst(data.quizzes)) {
                if (!String.valueOf(q.matchId).equals(rq.matchId)) continue;
                q = viewedBy(q, rq.requestUserId);
                (is(q.stage, PBPwStageType.PW_ZOU_DI.getValue()) ? zouDi : saiQian).add(q);
            }
            return new PBPwMasterQuizList.Builder().zouDiQuizes(zouDi).saiQianQuizes(saiQian).build();
        });
        server.on(PBWinMessageType.PW_USER_VIEW_TOP_USER_QUIZ, (r, p) -> {
            PBPwUserViewTopUserReq rq = parse(p, PBPwUserViewTopUserReq.class);
            for (int i = 0; i < data.quizzes.size(); i++) {
                PBPwUserQuiz q = data.quizzes.get(i);
                if (q.quizId == null || !q.quizId.equals(rq.quizId)) continue;
                List<PBPwUserQuiz> viewed = listOf(data.viewHistory, rq.userId);
                Long quizId = q.quizId;
                if (viewed.stream().noneMatch(v -> quizId.equals(v.quizId))) {
                    q = new PBPwUserQuiz.Builder(q).viewCount(val(q.viewCount) + 1).build();
                    data.quizzes.set(i, q);
                    viewed.add(q);
                }
                return new PBPwUserQuiz.Builder(q).hasViewPriority(true).build();
            }
            throw new StubServer.Failure(TVError.PW_QUIZ_NOT_FOUND, "投单不存在");
        });
        server.on(PBWinMessageType.PW_USER_PLACE_MATCH, (r, p) -> placeQuiz(parse(p, PBPwUserPlaceMatchReq.class).userQuiz));
        server.on(PBWinMessageType.PW_LIST_USER_QUIZ, (r, p) -> {
            PBPwUserLatestQuizInfoReq rq = parse(p, PBPwUserLatestQuizInfoReq.class);
            now();
            List<PBPwUserQuiz> open = new ArrayList<>();
            for (PBPwUserQuiz q : newestFirst(data.quizzes)) {
                if (String.valueOf(q.userId).equals(rq.userId) && val(q.result) == 0) open.add(viewedBy(q, rq.requestUserId));
            }
            Boolean remind = followsOf(rq.requestUserId).get(rq.userId);
            PBWinUser user = new PBWinUser.Builder(rankedUser(rq.userId)).isPwFollowed(remind != null).build();
            return new PBPwUserLatestQuizInfo.Builder().user(user).userQuizes(open).isRemind(Boolean.TRUE.equals(remind)).build();
        });
        server.on(PBWinMessageType.PW_LIST_USER_OLD_QUIZ, (r, p) -> {
            PBPwListUserOldQuizReq rq = parse(p, PBPwListUserOldQuizReq.class);
            now();
            List<PBPwUserQuiz> old = new ArrayList<>();
            for (PBPwUserQuiz q : newestFirst(data.quizzes)) {
                if (String.valueOf(q.userId).equals(rq.userId) && val(q.result) != 0) old.add(viewedBy(q, rq.requestUserId));
            }
            return quizList(old, rq.offset, rq.limit);
        });
        server.on(PBWinMessageType.PW_LIST_USER_VIEW_HISTORY, (r, p) -> {
            PBPwListUserViewHistoryReq rq = parse(p, PBPwListUserViewHistoryReq.class);
            now();
            return quizList(newestFirst(listOf(data.viewHistory, rq.userId)), rq.offset, rq.limit);
        });
        server.on(PBWinMessageType.PW_CLEAR_QUIZ_HISTORY, (r, p) -> {
            String userId = parse(p, PBPwClearQuizHistoryReq.class).userId;
            PBWinUser user = user(userId);
            if (val(user.winCoins) < RESET_COST) throw new StubServer.Failure(TVError.WINCOIN_BALANCE_NOT_ENOUGH, "win币不足，请充值");
            user = new PBWinUser.Builder(user).winCoins(val(user.winCoins) - RESET_COST).build();
            saveUser(user);
            data.quizzes.removeIf(q -> String.valueOf(q.userId).equals(userId) && val(q.result) != 0);
            return user;
        });
    }

    /** A live data's match (the KingPan list's, or a live room's: its quiz panel asks for it too), as KingPan reads it. */
    private PBMatch sbMatch(String matchId) throws StubServer.Failure {
        PBMatch m = LiveStore.of(store).match(matchId);
        if (m == null || !Boolean.TRUE.equals(m.isSBKaiPan)) {
            throw new StubServer.Failure(TVError.PW_NOT_SB_KAI_PAN, "该盘口不在清单里");
        }
        return pwMatch(m);
    }

    /** open for KingPan quizzes: neither finished nor called off (PBMatchStatus below 0), with the SB's lines */
    private static boolean open(PBMatch m) {
        return m.status != null && m.status >= 0 && Boolean.TRUE.equals(m.isSBKaiPan)
                && (m.rangQiuHandicap != null || m.daXiaoHandicap != null);
    }

    /** A match with its KingPan flags: each play open while the match is and has its line; its pin. */
    private PBMatch pwMatch(PBMatch m) {
        boolean open = open(m);
        // the quiz page unboxes these flags directly
        return new PBMatch.Builder(m).isSBKaiPan(true).isSBZouDi(Boolean.TRUE.equals(m.isSBZouDi))
                .isCanQuizRangQiu(open && m.rangQiuHandicap != null).isCanQuizDaXiao(open && m.daXiaoHandicap != null)
                .isOverallRangQiuClose(Boolean.TRUE.equals(m.isOverallRangQiuClose))
                .isOverallDaXiaoClose(Boolean.TRUE.equals(m.isOverallDaXiaoClose))
                .isTop(data.topMatches.contains(m.matchId)).build();
    }

    /**
     * Settles the KingPan quizzes of a match the clock has finished, from its final score: the side each was placed
     * on against its handicap or line, at its odds ({@link LiveHandlers#handicapReturned}); a 走地 handicap counts the
     * goals after it was placed (countHomeScore/countAwayScore). PBPwBetResultType has no half results: a quarter
     * line's half win is a win, its half loss a loss, and profitScore (what 100 staked won or lost) tells them apart.
     */
    private void settle(PBMatch match) {
        long now = LiveStore.of(store).now();
        for (int i = 0; i < data.quizzes.size(); i++) {
            PBPwUserQuiz q = data.quizzes.get(i);
            if (!match.matchId.equals(q.matchId) || val(q.result) != PBPwBetResultType.PW_NOT_OPEN.getValue()) continue;
            boolean fromPlacing = is(q.stage, PBPwStageType.PW_ZOU_DI.getValue()) && is(q.type, PBPwQuizType.PW_RANGQIU.getValue());
            int home = val(match.homeScore) - (fromPlacing ? val(q.homeScore) : 0);
            int away = val(match.awayScore) - (fromPlacing ? val(q.awayScore) : 0);
            double back = LiveHandlers.handicapReturned(val(q.userBet), val(q.handicap), val(q.odds1), val(q.odds2), home, away);
            PBPwBetResultType result = back > 1 ? PBPwBetResultType.PW_WIN : back == 1 ? PBPwBetResultType.PW_ZOU : PBPwBetResultType.PW_LOSS;
            PBPwUserQuiz settled = new PBPwUserQuiz.Builder(q).match(match).result(result.getValue())
                    .profitScore((int) Math.round((back - 1) * 100)).countHomeScore(home).countAwayScore(away).openTime(now).build();
            data.quizzes.set(i, settled);
            for (List<PBPwUserQuiz> viewed : data.viewHistory.values()) {
                viewed.replaceAll(v -> java.util.Objects.equals(v.quizId, q.quizId) ? settled : v);
            }
        }
    }

    private PBPwUserQuiz placeQuiz(PBPwUserQuiz quiz) throws StubServer.Failure {
        if (quiz == null || quiz.userId == null) throw new StubServer.Failure(TVError.WIN_USER_NOT_LOGIN, "请先登录");
        PBMatch match = sbMatch(quiz.matchId);
        boolean rangQiu = is(quiz.type, PBPwQuizType.PW_RANGQIU.getValue());
        if (!rangQiu && !is(quiz.type, PBPwQuizType.PW_DAXIAO.getValue())) {
            throw new StubServer.Failure(TVError.PW_QUIZ_TYPE_ILLEGAL, "竞猜类型非法");
        }
        if (rangQiu ? !match.isCanQuizRangQiu || match.isOverallRangQiuClose : !match.isCanQuizDaXiao || match.isOverallDaXiaoClose) {
            throw new StubServer.Failure(TVError.PW_QUIZ_IS_CLOSE, "投单已关闭");
        }
        if (is(quiz.stage, PBPwStageType.PW_ZOU_DI.getValue()) && !match.isSBZouDi) {
            throw new StubServer.Failure(TVError.PW_NOT_SB_ZOU_DI, "没有该走地");
        }
        long now = now(), dayStart = startOfDay(now);
        int today = 0;
        for (PBPwUserQuiz q : data.quizzes) {
            if (!quiz.userId.equals(q.userId)) continue;
            if (val(q.participateTime) >= dayStart) today++;
            if (String.valueOf(q.matchId).equals(quiz.matchId) && is(q.type, val(quiz.type))) {
                throw new StubServer.Failure(TVError.PW_USER_QUIZ_OVER_LIMIT_ONE_MATCH, "每场比赛每种玩法只能竞猜一次");
            }
        }
        if (today >= data.dailyQuizLimit) throw new StubServer.Failure(TVError.PW_USER_QUIZ_OVER_LIMIT_ONE_DAY, "今天的竞猜次数已用完");
        PBPwUserQuiz saved = new PBPwUserQuiz.Builder(quiz).quizId(store.nextId()).participateTime(now)
                .homeTeamName(match.homeTeamName).awayTeamName(match.awayTeamName).matchDate(match.matchDate).match(match)
                .user(user(quiz.userId)).result(0).build();
        data.quizzes.add(saved);
        return new PBPwUserQuiz.Builder(saved).remainQuizCount(data.dailyQuizLimit - today - 1).build();
    }

    // ---- rankings, awards, follows ----

    private void rankings(StubServer server) {
        server.on(PBWinMessageType.PW_LIST_TOP_USER, (r, p) -> {
            PBPwListTopUserReq rq = parse(p, PBPwListTopUserReq.class);
            award();
            List<PBPwTopUser> rows = ranking(val(rq.type), rq.userId);
            List<PBPwTopUser> list = new ArrayList<>();
            for (PBPwTopUser row : rows) {
                if (Boolean.TRUE.equals(rq.onlyHasQuiz) && !Boolean.TRUE.equals(row.hasQuizedToday)) continue;
                if (rq.searchKey != null && !rq.searchKey.isEmpty()
                        && (row.user.userName == null || !row.user.userName.contains(rq.searchKey))) continue;
                list.add(row);
            }
            List<PBPwTopUser> answer = page(list, rq.offset, rq.limit);
            if (Boolean.TRUE.equals(rq.returnReqUser) && val(rq.offset) == 0 && rq.userId != null) {
                for (PBPwTopUser row : rows) {
                    if (rq.userId.equals(row.user.userId)) answer.add(0, row);
                }
            }
            return new PBPwTopUserList.Builder().pwTopUsers(answer).pageInfo(pageInfo(list.size(), rq.offset, rq.limit)).build();
        });
        server.on(PBWinMessageType.PW_GET_USER_AWARD_HISTORY, (r, p) -> {
            PBPwGetUserAwardHistoryReq rq = parse(p, PBPwGetUserAwardHistoryReq.class);
            award();
            List<PBPwTopUser> list = new ArrayList<>();
            for (PBPwTopUser a : awardsNewestFirst()) {
                if (a.user != null && String.valueOf(a.user.userId).equals(rq.userId)) list.add(a);
            }
            return new PBPwTopUserList.Builder().pwTopUsers(page(list, rq.offset, rq.limit)).pageInfo(pageInfo(list.size(), rq.offset, rq.limit)).build();
        });
        server.on(PBWinMessageType.PW_GET_ALL_AWARD_HISTORY_BY_MONTH, (r, p) -> {
            PBPwGetAllAwardHistoryByMonthReq rq = parse(p, PBPwGetAllAwardHistoryByMonthReq.class);
            award();
            String month = rq.yearMonth == null ? "" : rq.yearMonth.replaceAll("\\D", "");
            List<PBPwTopUser> list = new ArrayList<>();
            Calendar c = Calendar.getInstance();
            for (PBPwTopUser a : awardsNewestFirst()) {
                c.setTimeInMillis(val(a.generateDate));
                if (month.equals(String.format("%04d%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1))) list.add(a);
            }
            return new PBPwTopUserList.Builder().pwTopUsers(page(list, rq.offset, rq.limit)).pageInfo(pageInfo(list.size(), rq.offset, rq.limit)).build();
        });
        server.on(PBWinMessageType.PW_FOLLOW_USER, (r, p) -> {
            PBPwFollowReq rq = parse(p, PBPwFollowReq.class);
            if (rq.userId == null) throw new StubServer.Failure(TVError.WIN_USER_NOT_LOGIN, "请先登录");
            if (followsOf(rq.userId).putIfAbsent(rq.followUserId, false) != null) {
                throw new StubServer.Failure(TVError.PW_ALREADY_FOLLOW_USER, "已经关注");
            }
            return null;
        });
        server.on(PBWinMessageType.PW_UNFOLLOW_USER, (r, p) -> {
            PBPwUnfollowReq rq = parse(p, PBPwUnfollowReq.class);
            boolean any = false;
            for (String id : rq.unfollowUserIds) any |= followsOf(rq.userId).remove(id) != null;
            if (!any) throw new StubServer.Failure(TVError.PW_NOT_FOLLOW_USER, "没有关注");
            return null;
        });
        server.on(PBWinMessageType.PW_SET_FOLLOW_REMIND, (r, p) -> {
            PBPwSetFollowRemindReq rq = parse(p, PBPwSetFollowRemindReq.class);
            Map<String, Boolean> follows = followsOf(rq.userId);
            if (!follows.containsKey(rq.followUserId)) throw new StubServer.Failure(TVError.PW_NOT_FOLLOW_USER, "没有关注");
            follows.put(rq.followUserId, Boolean.TRUE.equals(rq.isRemind));
            return null;
        });
        server.on(PBWinMessageType.PW_GET_FOLLOW_USER_LIST, (r, p) -> {
            PBPwGetFollowUserListReq rq = parse(p, PBPwGetFollowUserListReq.class);
            Map<String, PBPwTopUser> ranked = new LinkedHashMap<>();
            for (PBPwTopUser row : ranking(PBPwTopType.OVERALL.getValue(), rq.userId)) ranked.put(row.user.userId, row);
            List<PBPwTopUser> list = new ArrayList<>();
            for (Map.Entry<String, Boolean> f : followsOf(rq.userId).entrySet()) {
                PBPwTopUser row = ranked.get(f.getKey());
                PBPwTopUser.Builder b = row == null ? new PBPwTopUser.Builder().user(user(f.getKey())).winRate(0f).profitRate(0f)
                        : new PBPwTopUser.Builder(row);
                list.add(b.isRemind(f.getValue()).build());
            }
            return new PBPwTopUserList.Builder().pwTopUsers(page(list, rq.offset, rq.limit)).pageInfo(pageInfo(list.size(), rq.offset, rq.limit)).build();
        });
        server.on(PBWinMessageType.PW_GET_FOLLOW_USER_QUIZ_LIST, (r, p) -> {
            PBPwGetFollowUserQuizListReq rq = parse(p, PBPwGetFollowUserQuizListReq.class);
            now();
            Map<String, Boolean> follows = followsOf(rq.userId);
            List<PBPwUserQuiz> list = new ArrayList<>();
            for (PBPwUserQuiz q : newestFirst(data.quizzes)) {
                if (follows.containsKey(q.userId)) list.add(q);
            }
            return quizList(list, rq.offset, rq.limit);
        });
    }

    /**
     * The ranking of a PBPwTopType: week/month/overall count the settled quizzes of the last 7 days, 30 days or all,
     * ordered by profit rate then win rate; AWARD_COUNT orders by the number of awards.
     */
    private List<PBPwTopUser> ranking(int type, String requestUserId) {
        long now = now();
        long from = type == PBPwTopType.WEEK.getValue() ? now - 7 * DAY : type == PBPwTopType.MONTH.getValue() ? now - 30 * DAY : 0;
        return ranking(type, requestUserId, from, Long.MAX_VALUE, now);
    }

    /** The ranking of the settled quizzes placed in [from, to), as at the time now. */
    private List<PBPwTopUser> ranking(int type, String requestUserId, long from, long to, long now) {
        long dayStart = startOfDay(now);
        Map<String, int[]> stats = new LinkedHashMap<>(); // quizzes, win, zou, loss, profit, quizzed today
        for (PBPwUserQuiz q : data.quizzes) {
            int[] s = stats.computeIfAbsent(q.userId, k -> new int[6]);
            if (val(q.participateTime) >= dayStart) s[5] = 1;
            if (val(q.result) == 0 || val(q.participateTime) < from || val(q.participateTime) >= to) continue;
            s[0]++;
            if (val(q.result) >= 1 && val(q.result) <= 3) s[val(q.result)]++;
            s[4] += val(q.profitScore);
        }
        Map<String, Integer> awardCount = new ConcurrentHashMap<>();
        for (PBPwTopUser a : data.awards) {
            if (a.user != null) awardCount.merge(a.user.userId, 1, Integer::sum);
            stats.computeIfAbsent(a.user == null ? null : a.user.userId, k -> new int[6]);
        }
        stats.remove(null);
        Map<String, Boolean> follows = followsOf(requestUserId);
        List<PBPwTopUser> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : stats.entrySet()) {
            int[] s = e.getValue();
            int settled = s[1] + s[3];
            rows.add(new PBPwTopUser.Builder().type(type).user(user(e.getKey()))
                    .quizCount(s[0]).winCount(s[1]).zouCount(s[2]).lossCount(s[3])
                    .winRate(settled == 0 ? 0f : s[1] * 100f / settled).profitRate(s[0] == 0 ? 0f : s[4] * 1f / s[0])
                    .hasQuizedToday(s[5] == 1).awardsCount(awardCount.getOrDefault(e.getKey(), 0))
                    .isRemind(Boolean.TRUE.equals(follows.get(e.getKey()))).generateDate(now).build());
        }
        if (type == PBPwTopType.AWARD_COUNT.getValue()) {
            rows.sort(Comparator.comparing((PBPwTopUser t) -> -t.awardsCount));
        } else {
            rows.removeIf(t -> t.quizCount == 0);
            rows.sort(Comparator.comparing((PBPwTopUser t) -> -t.profitRate).thenComparing(t -> -t.winRate));
        }
        for (int i = 0; i < rows.size(); i++) rows.set(i, new PBPwTopUser.Builder(rows.get(i)).rank(i + 1).build());
        return rows;
    }

    /** the user with the overall rank figures the expert page shows */
    private PBWinUser rankedUser(String userId) {
        for (PBPwTopUser row : ranking(PBPwTopType.OVERALL.getValue(), null)) {
            if (row.user.userId.equals(userId)) {
                return new PBWinUser.Builder(row.user).overallRank(row.rank).overallWinRate(row.winRate)
                        .overallProfitRate(row.profitRate).pwFollowCount((long) fans(userId)).build();
            }
        }
        return new PBWinUser.Builder(user(userId)).pwFollowCount((long) fans(userId)).build();
    }

    private int fans(String userId) {
        int n = 0;
        for (Map<String, Boolean> f : data.follows.values()) if (f.containsKey(userId)) n++;
        return n;
    }

    private Map<String, Boolean> followsOf(String userId) {
        return data.follows.computeIfAbsent(userId == null ? "" : userId, k -> new ConcurrentHashMap<>());
    }

    private static final String[] PLACES = {"冠军", "亚军", "季军"};
    /** the win coins of the first three of a week's and of a month's ranking */
    private static final int[][] PRIZES = {{500, 300, 100}, {2000, 1000, 500}};

    /**
     * Gives the awards of each week (from Monday) and month that has closed on the replacement's clock since the last
     * awarded and holds settled quizzes: the first three of its ranking get an award row, dated the period's last
     * moment, and its win coins.
     */
    private synchronized void award() {
        long now = now();
        for (int type : new int[] {PBPwTopType.WEEK.getValue(), PBPwTopType.MONTH.getValue()}) {
            boolean week = type == PBPwTopType.WEEK.getValue();
            java.util.TreeSet<Long> closed = new java.util.TreeSet<>();
            for (PBPwUserQuiz q : data.quizzes) {
                long start = periodStart(week, val(q.participateTime));
                if (val(q.result) != 0 && start >= data.awardedUntil.getOrDefault(type, 0L) && periodEnd(week, start) <= now) closed.add(start);
            }
            for (long start : closed) {
                long end = periodEnd(week, start);
                List<PBPwTopUser> rows = ranking(type, null, start, end, end - 1);
                for (int i = 0; i < rows.size() && i < PLACES.length; i++) {
                    PBPwTopUser row = rows.get(i);
                    int amount = PRIZES[week ? 0 : 1][i];
                    data.awards.add(new PBPwTopUser.Builder(row).id(store.nextId()).awardName((week ? "周榜" : "月榜") + PLACES[i])
                            .winRate(row.winRate / 100).hasAward(true).coinType(PBCoinType.WIN_COIN.getValue()).awardAmount(amount)
                            .generateDate(end - 1).build());
                    PBWinUser user = user(row.user.userId);
                    saveUser(new PBWinUser.Builder(user).winCoins(val(user.winCoins) + amount).build());
                }
                data.awardedUntil.put(type, end);
            }
        }
    }

    /** the start of the week (from Monday) or the month holding the time */
    private static long periodStart(boolean week, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(startOfDay(time));
        if (week) c.add(Calendar.DATE, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        else c.set(Calendar.DAY_OF_MONTH, 1);
        return c.getTimeInMillis();
    }

    private static long periodEnd(boolean week, long start) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        c.add(week ? Calendar.DATE : Calendar.MONTH, week ? 7 : 1);
        return c.getTimeInMillis();
    }

    private List<PBPwTopUser> awardsNewestFirst() {
        List<PBPwTopUser> list = new ArrayList<>(data.awards);
        list.sort(Comparator.comparing(a -> -val(a.generateDate)));
        return list;
    }

    // ---- helpers ----

    /** the replacement's clock ({@link LiveStore#now}), the live data moved on to it: a match it finishes is settled */
    private long now() {
        LiveStore live = LiveStore.of(store);
        live.advance();
        return live.now();
    }

    PBWinUser user(String userId) {
        try {
            PBWinUser user = userId == null ? null : store.users.get(Long.parseLong(userId));
            if (user != null) return user;
        } catch (NumberFormatException ignored) {
            // user ids of this store are numbers; others are not stored
        }
        return new PBWinUser.Builder().userId(userId).userName(userId).winCoins(0L).build();
    }

    private void saveUser(PBWinUser user) {
        try {
            store.users.put(Long.parseLong(user.userId), user);
        } catch (NumberFormatException ignored) {
            // not a stored user
        }
    }

    private static PBPwUserQuizList quizList(List<PBPwUserQuiz> list, Integer offset, Integer limit) {
        return new PBPwUserQuizList.Builder().userQuizes(page(list, offset, limit)).pageInfo(pageInfo(list.size(), offset, limit)).build();
    }

    /** A quiz as userId sees it: its bet only when it is settled, theirs, or they have viewed it. */
    private PBPwUserQuiz viewedBy(PBPwUserQuiz q, String userId) {
        boolean visible = val(q.result) != 0 || String.valueOf(q.userId).equals(userId)
                || listOf(data.viewHistory, userId).stream().anyMatch(v -> q.quizId != null && q.quizId.equals(v.quizId));
        return new PBPwUserQuiz.Builder(q).hasViewPriority(visible).userBet(visible ? q.userBet : null).build();
    }

    private static List<PBPwUserQuiz> newestFirst(List<PBPwUserQuiz> quizzes) {
        List<PBPwUserQuiz> list = new ArrayList<>(quizzes);
        list.sort(Comparator.comparing(q -> -val(q.participateTime)));
        return list;
    }

    static PBPageInfo pageInfo(int total, Integer offset, Integer limit) {
        int from = val(offset);
        int size = limit == null ? total : limit;
        return new PBPageInfo.Builder().total((long) total).pageOffset((long) from).pageSize((long) size)
                .filterCount(Math.max(0, Math.min(size, total - from))).build();
    }

    static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static boolean is(Integer value, int expected) {
        return value != null && value == expected;
    }

    private static int val(Integer value) {
        return value == null ? 0 : value;
    }

    private static long val(Long value) {
        return value == null ? 0L : value;
    }

    private static float val(Float value) {
        return value == null ? 0f : value;
    }
}
