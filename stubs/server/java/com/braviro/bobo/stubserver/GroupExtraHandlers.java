/*
 * Answers the quick quizzes on a group's match, the win-quiz hub, group owners' and advertisers'
 * ad rewards and paid-post unlocks, each as a handler registered on StubServer in the constructor.
 * settleQuickQuizzes is registered with LiveStore.onFinish. It splits each group's pot among the
 * right guesses, pays them into balances, posts a QUIZ_RESULT chat to the room and fills
 * quizResults and received. summary and placements read those two maps to mark a match as settled
 * and to show each placement's payout. The ad lists read adOrders, which is shared with GroupStore
 * and seeded with a few orders before any handler is registered. unlock adds the "userId>postId"
 * key before charging and removes it again if the payment fails.
 */
package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupListRsp;
import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupOutcomeListReq;
import com.braviro.bobo.protocol.advertisement.PBAdGroupAwardRsp;
import com.braviro.bobo.protocol.advertisement.PBAdGroupHot;
import com.braviro.bobo.protocol.advertisement.PBAdGroupOrderDetail;
import com.braviro.bobo.protocol.advertisement.PBAdOrder;
import com.braviro.bobo.protocol.advertisement.PBAdOrderList;
import com.braviro.bobo.protocol.advertisement.PBAdUserIncomeListReq;
import com.braviro.bobo.protocol.advertisement.PBLastMonthPublisherReq;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHot;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHotList;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.gift.PBGiftType;
import com.braviro.bobo.protocol.group.PBAdPublish;
import com.braviro.bobo.protocol.group.PBAdPublishList;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.order.PBGiftSourceType;
import com.braviro.bobo.protocol.post.PBGroupPostCheckReq;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostView;
import com.braviro.bobo.protocol.quiz.PBGetAllUserPlacementReq;
import com.braviro.bobo.protocol.quiz.PBGetAllUserPlacementRsp;
import com.braviro.bobo.protocol.quiz.PBQuizGetMatchSummaryReq;
import com.braviro.bobo.protocol.quiz.PBQuizCanMatchBePlacedReq;
import com.braviro.bobo.protocol.quiz.PBQuizMatchSummary;
import com.braviro.bobo.protocol.quiz.PBQuizResultType;
import com.braviro.bobo.protocol.quiz.PBQuizUserPlacement;
import com.braviro.bobo.protocol.quiz.PBQuizUserPlacementList;
import com.braviro.bobo.protocol.quiz.PBWinGetUserWinQuizHistoryReq;
import com.braviro.bobo.protocol.quiz.PBWinListDailyRewardReq;
import com.braviro.bobo.protocol.quiz.PBWinListGroupUserData;
import com.braviro.bobo.protocol.quiz.PBWinListGroupWinQuizHistoryReq;
import com.braviro.bobo.protocol.quiz.PBWinListGroupWinQuizHistoryRsp;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchReq;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp;
import com.braviro.bobo.protocol.quiz.PBWinRewardHistory;
import com.braviro.bobo.protocol.quiz.PBWinRewardHistoryList;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.quiz.PBWinUserQuizList;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The replacement server's second handler file of the groups part: the quick quiz of a group's match (summary,
 * placements), the win-quiz hub (matches, personal and group history, daily rewards), the ad rewards of group owners
 * and advertisers, and the unlock of a post's paid content. Answers come from the request, {@link GroupStore} (quiz
 * chats), {@link LiveStore} (matches, placed win quizzes) and the ad orders kept here.
 */
final class GroupExtraHandlers {
    /** ad orders, newest first: one order is one day's showing of an advertiser's ad in a group */
    final List<PBAdOrder> adOrders;
    /** "userId>postId" pairs of unlocked paid posts */
    final Set<String> unlocked = ConcurrentHashMap.newKeySet();
    /** the settled quick quizzes: the match's result (PBQuizResultType) by "groupId>matchId", the coins each placement received by chat id */
    final Map<String, Integer> quizResults = new ConcurrentHashMap<>();
    final Map<String, Long> received = new ConcurrentHashMap<>();

    private final GroupHandlers groups;
    private final GroupStore store;
    private final LiveStore live;
    private final UserStore users;

    GroupExtraHandlers(StubServer server, StubStore stubStore, GroupHandlers groups, GroupStore store) {
        this.groups = groups;
        this.store = store;
        this.live = LiveStore.of(stubStore);
        this.users = UserStore.of(stubStore);
        this.adOrders = store.adOrders;
        seedOrders();
        server.on(PBWinMessageType.QUIZ_GET_MATCH_SUMMARY, (request, payload) -> {
            PBQuizGetMatchSummaryReq req = StubServer.parse(payload, PBQuizGetMatchSummaryReq.class);
            return summary(req.groupId, req.matchId);
        });
        server.on(PBWinMessageType.QUIZ_GET_ALL_USER_PLACEMENT, (request, payload) -> placements(StubServer.parse(payload, PBGetAllUserPlacementReq.class)));
        server.on(PBWinMessageType.QUIZ_CAN_MATCH_BE_PLACED, (request, payload) -> canBePlaced(StubServer.parse(payload, PBQuizCanMatchBePlacedReq.class)));
        live.onFinish.add(this::settleQuickQuizzes);
        server.on(PBWinMessageType.WIN_QUIZ_LIST_QUIZ_MATCH, (request, payload) -> quizMatches(StubServer.parse(payload, PBWinQuizListQuizMatchReq.class)));
        server.on(PBWinMessageType.WIN_QUIZ_GET_USER_QUIZ_HISTORY, (request, payload) -> userHistory(StubServer.parse(payload, PBWinGetUserWinQuizHistoryReq.class)));
        server.on(PBWinMessageType.WIN_QUIZ_LIST_GROUP_QUIZ_HISTORY, (request, payload) -> groupHistory(StubServer.parse(payload, PBWinListGroupWinQuizHistoryReq.class)));
        server.on(PBWinMessageType.WIN_QUIZ_LIST_DAILY_REWARD, (request, payload) -> dailyRewards(StubServer.parse(payload, PBWinListDailyRewardReq.class)));
        server.on(PBWinMessageType.AD_LATELY_GROUP_HOT, (request, payload) -> latelyHot());
        server.on(PBWinMessageType.AD_LAST_MONTH_PUBLISHER, (request, payload) -> publishers(StubServer.parse(payload, PBLastMonthPublisherReq.class)));
        server.on(PBWinMessageType.AD_GROUP_AWARD, (request, payload) -> award(StubServer.parse(payload, PBIdObject.class).id));
        server.on(PBWinMessageType.AD_USER_INCOME_LIST, (request, payload) -> income(StubServer.parse(payload, PBAdUserIncomeListReq.class)));
        server.on(PBWinMessageType.AD_ADVERTISER_GROUP_LIST, (request, payload) -> advertiserGroups(StubServer.parse(payload, PBIdObject.class).id));
        server.on(PBWinMessageType.AD_ADVERTISER_GROUP_OUTCOME_LIST, (request, payload) -> outcome(StubServer.parse(payload, PBAdAdvertiserGroupOutcomeListReq.class)));
        server.on(PBWinMessageType.POST_ACTION_CHECK, (request, payload) -> unlock(StubServer.parse(payload, PBGroupPostCheckReq.class)));
    }

    // ------------------------------------------------------------------ the quick quiz of a group's match

    private List<PBGroupChat> quizChats(String groupId, String matchId) {
        List<PBGroupChat> list = new ArrayList<>();
        for (PBGroupChat chat : store.chatsOf(groupId)) {
            if (chat.type != null && chat.type == PBGroupChatType.QUIZ.getValue() && matchId != null && matchId.equals(chat.matchId)) {
                list.add(chat);
            }
        }
        return list;
    }

    PBQuizMatchSummary summary(String groupId, String matchId) {
        int home = 0, draw = 0, away = 0;
        long amount = 0;
        for (PBGroupChat chat : quizChats(groupId, matchId)) {
            int result = chat.placeResult == null ? 0 : chat.placeResult;
            if (result == PBQuizResultType.QUIZ_HOME_WIN.getValue()) home++;
            else if (result == PBQuizResultType.QUIZ_AWAY_WIN.getValue()) away++;
            else draw++;
            amount += chat.placeAmount == null ? 0 : chat.placeAmount;
        }
        Integer result = quizResults.get(groupId + ">" + matchId);
        return new PBQuizMatchSummary.Builder().groupId(groupId).matchId(matchId).match(live.match(matchId))
                .quizResult(result).isCalculated(result != null)
                .homeWinCount(home).drawWinCount(draw).awayWinCount(away).totalCount(home + draw + away).totalAmount(amount)
                .rule("<p>每次竞猜投入600 win币，猜中者按投入比例分得全部奖池。</p>").build();
    }

    PBGetAllUserPlacementRsp placements(PBGetAllUserPlacementReq req) {
        List<PBQuizUserPlacement> list = new ArrayList<>();
        Integer result = quizResults.get(req.groupId + ">" + req.matchId);
        for (PBGroupChat chat : quizChats(req.groupId, req.matchId)) {
            String userId = chat.fromUser == null ? null : chat.fromUser.userId;
            list.add(new PBQuizUserPlacement.Builder().userId(userId).user(chat.fromUser).groupId(req.groupId).matchId(req.matchId)
                    .quizResult(chat.placeResult).placeAmount(chat.placeAmount).receiveAmount(received.getOrDefault(chat.chatId, 0L)).createDate(chat.date)
                    .placementId(chat.chatId).isClose(result != null).isCorrect(result != null && result.equals(chat.placeResult)).build());
        }
        List<PBQuizUserPlacement> page = StubStore.page(list, req.offset, req.limit);
        return new PBGetAllUserPlacementRsp.Builder().summary(summary(req.groupId, req.matchId))
                .userPlacements(new PBQuizUserPlacementList.Builder().userPlacements(page).build()).build();
    }

    /** A quick quiz is open until five minutes before kick-off (then the chat's quiz menu turns to the results). */
    Message canBePlaced(PBQuizCanMatchBePlacedReq req) throws StubServer.Failure {
        PBMatch match = live.match(req.matchId);
        if (match == null) {
            throw new StubServer.Failure(TVError.GROUP_MATCH_NOT_FOUND, "比赛不存在");
        }
        if (match.status == null || match.status != PBMatchStatus.NOT_START.getValue() || live.kickOff(match.matchId) - live.now() < 300_000L) {
            throw new StubServer.Failure(TVError.QUIZ_MATCH_OUT_OF_TIME, "比赛即将开始，竞猜已截止");
        }
        return null;
    }

    /**
     * A finished match's quick quizzes, group by group: the pot goes to the right guesses in proportion to their stakes
     * (back to every stake when nobody guessed right), paid to the balances; the room gets the QUIZ_RESULT message
     * that opens the placements.
     */
    void settleQuickQuizzes(PBMatch match) {
        int home = match.homeScore == null ? 0 : match.homeScore, away = match.awayScore == null ? 0 : match.awayScore;
        int result = (home > away ? PBQuizResultType.QUIZ_HOME_WIN : home < away ? PBQuizResultType.QUIZ_AWAY_WIN : PBQuizResultType.QUIZ_DRAW).getValue();
        for (String groupId : new ArrayList<>(store.chats.keySet())) {
            List<PBGroupChat> quizzes = quizChats(groupId, match.matchId);
            if (quizzes.isEmpty() || quizResults.putIfAbsent(groupId + ">" + match.matchId, result) != null) {
                continue;
            }
            long pot = 0, right = 0;
            for (PBGroupChat chat : quizzes) {
                long stake = chat.placeAmount == null ? 0 : chat.placeAmount;
                pot += stake;
                right += (chat.placeResult == null ? 0 : chat.placeResult) == result ? stake : 0;
            }
            for (PBGroupChat chat : quizzes) {
                long stake = chat.placeAmount == null ? 0 : chat.placeAmount;
                long back = right == 0 ? stake : (chat.placeResult == null ? 0 : chat.placeResult) == result ? pot * stake / right : 0;
                received.put(chat.chatId, back);
                try {
                    if (back > 0 && chat.fromUser != null) groups.credit(chat.fromUser.userId, back);
                } catch (StubServer.Failure e) {
                    // a user this server no longer holds
                }
            }
            PBGroup group = store.groups.get(groupId);
            PBGroupChat done = new PBGroupChat.Builder().chatId(store.nextChatId()).groupId(groupId).matchId(match.matchId)
                    .type(PBGroupChatType.QUIZ_RESULT.getValue()).date(System.currentTimeMillis())
                    .fromUser(group == null ? null : group.createUser).build();
            store.chatsOf(groupId).add(done);
            groups.push(groupId, PBWinMessageType.GROUP_CHAT_SEND_CHAT, done);
        }
    }

    // ------------------------------------------------------------------ the win-quiz hub

    PBWinQuizListQuizMatchRsp quizMatches(PBWinQuizListQuizMatchReq req) {
        int sport = req.sportType == null ? LiveStore.FOOTBALL : req.sportType;
        List<PBMatch> list = new ArrayList<>();
        synchronized (live.matches) {
            for (PBMatch match : live.matches.values()) {
                Integer matchSport = live.matchSport.get(match.matchId);
                // the matches not finished yet (PBMatchStatus: finished and called-off ones are negative)
                if (matchSport != null && matchSport == sport && (match.status == null || match.status >= 0)) {
                    list.add(match);
                }
            }
        }
        return new PBWinQuizListQuizMatchRsp.Builder().matches(list).leagues(live.leaguesOf(list)).build();
    }

    PBWinUserQuizList userHistory(PBWinGetUserWinQuizHistoryReq req) {
        List<PBWinUserQuiz> mine = new ArrayList<>();
        for (PBWinUserQuiz quiz : live.winQuizzes) {
            if (req.userId != null && req.userId.equals(quiz.userId)) {
                // with its match: the history's rows read the match's sport and teams
                mine.add(0, new PBWinUserQuiz.Builder(quiz).match(live.match(quiz.matchId)).build());
            }
        }
        return new PBWinUserQuizList.Builder().winUserQuizs(StubStore.page(mine, req.offset, req.limit))
                .pageInfo(GroupHandlers.page(mine.size(), req.offset == null ? 0 : req.offset, mine.size())).build();
    }

    private static String day(Long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time == null ? 0L : time);
    }

    PBWinListGroupWinQuizHistoryRsp groupHistory(PBWinListGroupWinQuizHistoryReq req) {
        Map<String, List<PBWinUserQuiz>> byUser = new LinkedHashMap<>();
        for (PBWinUserQuiz quiz : live.winQuizzes) {
            if (req.groupId != null && req.groupId.equals(quiz.groupId) && (req.date == null || req.date.equals(day(quiz.quizTime)))) {
                // with its match, as in the user's history, and the match's teams and time, which the details' rows read
                PBMatch match = live.match(quiz.matchId);
                byUser.computeIfAbsent(quiz.userId, u -> new ArrayList<>()).add(match == null ? quiz : new PBWinUserQuiz.Builder(quiz).match(match)
                        .homeTeamName(match.homeTeamName).awayTeamName(match.awayTeamName).matchDate(match.matchDate).build());
            }
        }
        List<PBWinListGroupUserData> list = new ArrayList<>();
        for (Map.Entry<String, List<PBWinUserQuiz>> entry : byUser.entrySet()) {
            int total = 0;
            for (PBWinUserQuiz quiz : entry.getValue()) total += quiz.betAmount == null ? 0 : quiz.betAmount;
            list.add(new PBWinListGroupUserData.Builder().user(userOrNull(entry.getKey())).quizTotalAmount(total).winUserQuizs(entry.getValue()).build());
        }
        return new PBWinListGroupWinQuizHistoryRsp.Builder().winUserData(StubStore.page(list, req.offset, req.limit))
                .pageInfo(GroupHandlers.page(list.size(), req.offset == null ? 0 : req.offset, list.size())).build();
    }

    /** The settled quizzes of a day, ranked by profit: a user's bets on that day and what they won (profitAmount). */
    PBWinRewardHistoryList dailyRewards(PBWinListDailyRewardReq req) {
        Map<String, int[]> byUser = new LinkedHashMap<>();
        for (PBWinUserQuiz quiz : live.winQuizzes) {
            if (req.date == null || req.date.isEmpty() || req.date.equals(day(quiz.quizTime))) {
                int[] sums = byUser.computeIfAbsent(quiz.userId, u -> new int[2]);
                sums[0] += quiz.betAmount == null ? 0 : quiz.betAmount;
                sums[1] += quiz.profitAmount == null ? 0 : quiz.profitAmount;
            }
        }
        List<Map.Entry<String, int[]>> ranked = new ArrayList<>(byUser.entrySet());
        ranked.sort((a, b) -> Integer.compare(b.getValue()[1], a.getValue()[1]));
        List<PBWinRewardHistory> list = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Map.Entry<String, int[]> e = ranked.get(i);
            list.add(new PBWinRewardHistory.Builder().winRewardId((long) i + 1).userId(e.getKey()).user(userOrNull(e.getKey()))
                    .rank(i + 1).betTotalAmount(e.getValue()[0]).profitTotalAmount(e.getValue()[1]).rewardAmount(0).coinType(0)
                    .date(System.currentTimeMillis()).build());
        }
        return new PBWinRewardHistoryList.Builder().winRewardHistory(StubStore.page(list, req.offset, req.limit))
                .pageInfo(GroupHandlers.page(list.size(), req.offset == null ? 0 : req.offset, list.size())).build();
    }

    private PBWinUser userOrNull(String userId) {
        try {
            return GroupHandlers.brief(groups.user(userId));
        } catch (StubServer.Failure e) {
            return null;
        }
    }

    // ------------------------------------------------------------------ ad rewards

    /** Three days of an advertiser's ad in each of the first seed groups, so the award and detail lists have rows. */
    private void seedOrders() {
        List<PBGroup> list = groups.groupList(g -> true);
        long now = System.currentTimeMillis();
        long id = 1;
        for (int i = 0; i < Math.min(2, list.size()); i++) {
            PBGroup group = list.get(i);
            for (int d = 1; d <= 3; d++) {
                adOrders.add(new PBAdOrder.Builder().adOrderId(id++).adOrderType(1).groupId(group.groupId).group(group)
                        .user(group.createUser).rmbAmount(12.5f * d).rmbBalance(100f - 12.5f * d).viewCount(100 * d)
                        .date(now - d * GroupHandlers.DAY).createTime(now - d * GroupHandlers.DAY).drawStatus(0).adPublishId(1L).build());
            }
        }
    }

    private List<PBAdOrder> ordersOfOwner(String userId) {
        List<PBAdOrder> list = new ArrayList<>();
        for (PBAdOrder order : adOrders) {
            if (order.group != null && order.group.createUser != null && userId != null && userId.equals(order.group.createUser.userId)) {
                list.add(order);
            }
        }
        return list;
    }

    private static String monthTitle(int monthsAgo) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -monthsAgo);
        return (c.get(Calendar.MONTH) + 1) + "月";
    }

    /** Last month and this month: each group's ad views in the month, most viewed first. */
    PBMonthAdGroupHotList latelyHot() {
        List<PBMonthAdGroupHot> months = new ArrayList<>();
        for (int ago = 1; ago >= 0; ago--) {
            Calendar from = Calendar.getInstance();
            from.add(Calendar.MONTH, -ago);
            from.set(Calendar.DAY_OF_MONTH, 1);
            int yearMonth = from.get(Calendar.YEAR) * 100 + from.get(Calendar.MONTH) + 1;
            Map<String, int[]> views = new LinkedHashMap<>();
            Map<String, PBGroup> byId = new LinkedHashMap<>();
            for (PBAdOrder order : adOrders) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(order.date == null ? 0 : order.date);
                if (at.get(Calendar.YEAR) * 100 + at.get(Calendar.MONTH) + 1 == yearMonth) {
                    views.computeIfAbsent(order.groupId, g -> new int[1])[0] += order.viewCount == null ? 0 : order.viewCount;
                    byId.put(order.groupId, order.group);
                }
            }
            List<PBAdGroupHot> items = new ArrayList<>();
            for (Map.Entry<String, int[]> e : views.entrySet()) {
                items.add(new PBAdGroupHot.Builder().group(byId.get(e.getKey())).yearMonth(yearMonth).viewCount(e.getValue()[0]).build());
            }
            items.sort((a, b) -> Integer.compare(b.viewCount, a.viewCount));
            months.add(new PBMonthAdGroupHot.Builder().title(monthTitle(ago)).items(items).build());
        }
        return new PBMonthAdGroupHotList.Builder().monthHots(months).build();
    }

    PBAdPublishList publishers(PBLastMonthPublisherReq req) {
        Map<String, PBAdPublish> byGroup = new LinkedHashMap<>();
        for (PBAdOrder order : adOrders) {
            PBAdPublish old = byGroup.get(order.groupId);
            float total = (old == null || old.totalRmbAmount == null ? 0f : old.totalRmbAmount) + (order.rmbAmount == null ? 0f : order.rmbAmount);
            byGroup.put(order.groupId, new PBAdPublish.Builder().group(order.group).adUser(order.user).totalRmbAmount(total)
                    .adPublishId(order.adPublishId).status(1).build());
        }
        List<PBAdPublish> list = new ArrayList<>(byGroup.values());
        int offset = req.offset == null ? 0 : req.offset;
        Integer limit = req.limit == null || req.limit <= 0 ? null : req.limit;
        return new PBAdPublishList.Builder().items(StubStore.page(list, offset, limit)).pageInfo(GroupHandlers.page(list.size(), offset, list.size())).build();
    }

    PBAdGroupAwardRsp award(String userId) {
        float total = 0, yesterday = 0, month = 0;
        int monthViews = 0;
        Calendar now = Calendar.getInstance();
        String yesterdayText = day(System.currentTimeMillis() - GroupHandlers.DAY);
        for (PBAdOrder order : ordersOfOwner(userId)) {
            float amount = order.rmbAmount == null ? 0f : order.rmbAmount;
            total += amount;
            if (yesterdayText.equals(day(order.date))) yesterday += amount;
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(order.date == null ? 0 : order.date);
            if (at.get(Calendar.YEAR) == now.get(Calendar.YEAR) && at.get(Calendar.MONTH) == now.get(Calendar.MONTH)) {
                month += amount;
                monthViews += order.viewCount == null ? 0 : order.viewCount;
            }
        }
        return new PBAdGroupAwardRsp.Builder().totalRmbAmount(total).yesterdayRmbAmount(yesterday).thisMonthRmbAmount(month).thisMonthViewCount(monthViews).build();
    }

    PBAdOrderList income(PBAdUserIncomeListReq req) {
        List<PBAdOrder> list = ordersOfOwner(req.userId);
        float total = 0;
        for (PBAdOrder order : list) total += order.rmbAmount == null ? 0f : order.rmbAmount;
        return new PBAdOrderList.Builder().items(StubStore.page(list, req.offset, req.limit)).totalIncome(total)
                .pageInfo(GroupHandlers.page(list.size(), req.offset == null ? 0 : req.offset, list.size())).build();
    }

    /** The groups the ads run in, with what was spent and what is left (the app opens this for ad users only). */
    PBAdAdvertiserGroupListRsp advertiserGroups(String adUserId) throws StubServer.Failure {
        groups.user(adUserId);
        Map<String, float[]> byGroup = new LinkedHashMap<>();
        Map<String, PBGroup> groupsById = new LinkedHashMap<>();
        float yesterday = 0;
        String yesterdayText = day(System.currentTimeMillis() - GroupHandlers.DAY);
        for (PBAdOrder order : adOrders) {
            float amount = order.rmbAmount == null ? 0f : order.rmbAmount;
            float[] sums = byGroup.computeIfAbsent(order.groupId, g -> new float[2]);
            sums[0] += amount;
            sums[1] = order.rmbBalance == null ? sums[1] : order.rmbBalance;
            groupsById.put(order.groupId, order.group);
            if (yesterdayText.equals(day(order.date))) yesterday += amount;
        }
        List<PBAdGroupOrderDetail> details = new ArrayList<>();
        for (Map.Entry<String, float[]> e : byGroup.entrySet()) {
            details.add(new PBAdGroupOrderDetail.Builder().group(groupsById.get(e.getKey())).rmbAmount(e.getValue()[0]).rmbBalance(e.getValue()[1]).build());
        }
        return new PBAdAdvertiserGroupListRsp.Builder().yesterdayTotalRmbAmount(yesterday).groupOrders(details).build();
    }

    PBAdOrderList outcome(PBAdAdvertiserGroupOutcomeListReq req) {
        List<PBAdOrder> list = new ArrayList<>();
        for (PBAdOrder order : adOrders) {
            if (req.groupId != null && req.groupId.equals(order.groupId)) list.add(order);
        }
        return new PBAdOrderList.Builder().items(StubStore.page(list, req.offset, req.limit))
                .pageInfo(GroupHandlers.page(list.size(), req.offset == null ? 0 : req.offset, list.size())).build();
    }

    // ------------------------------------------------------------------ a post's paid content

    /** Pays the post's paid gift from the viewer's coins (once per viewer) and answers the post with its paid part. */
    PBPost unlock(PBGroupPostCheckReq req) throws StubServer.Failure {
        PBPost post = groups.post(req.postId);
        String userId = req.user == null ? null : req.user.userId;
        PBPost view = groups.postView(post, userId);
        if (!Boolean.TRUE.equals(view.hasViewPaidPriority) && unlocked.add(userId + ">" + post.postId)) {
            long price = 0;
            for (PBGiftType gift : GroupHandlers.GIFT_TYPES) {
                if (gift.type != null && gift.type.equals(post.paidGiftType)) price = gift.winCoins == null ? 0 : gift.winCoins;
            }
            try {
                groups.pay(userId, price, TVError.WIN_BALANCE_NOT_ENOUGH);
            } catch (StubServer.Failure e) {
                unlocked.remove(userId + ">" + post.postId);
                throw e;
            }
            store.posts.put(post.postId, new PBPost.Builder(post).viewPaidCount((post.viewPaidCount == null ? 0 : post.viewPaidCount) + 1).build());
            users.recordGift(groups.user(userId), Collections.singletonList(groups.user(post.user.userId)), post.paidGiftType, 1, PBGiftSourceType.GROUP_POST_VIEW, post.group.groupId, post.postId);
        }
        // the user's post check history (POST_CHECK_HISTORY)
        users.postChecks.add(new PBPostView.Builder().postId(post.postId).userId(userId).createDate(System.currentTimeMillis()).build());
        return new PBPost.Builder(groups.postView(groups.post(req.postId), userId)).hasViewPaidPriority(true).build();
    }
}
