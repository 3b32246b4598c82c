/*
 * Registers the live part on the server: a feed for each of LiveFeeds.PATHS, and one handler per
 * message type, all reading and changing the LiveStore and GroupStore of the same StubStore. Each
 * handler parses its payload, and on a missing match, group, user or red pack, or on too few
 * coins, it throws StubServer.Failure with a TVError. Placing a quiz stake takes the amount from
 * the user's balance at once, and a listener on live.onFinish later settles that match's open
 * stakes and pays back what handicapReturned or the odds give. Red packs are found by scanning the
 * group chats, and each pack's claims are checked and added while holding its claim list.
 */
package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.group.FastEnterGroupMatchReq;
import com.braviro.bobo.protocol.group.FastEnterGroupMatchRsp;
import com.braviro.bobo.protocol.group.PBGetMatchGroupReq;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMemberStatus;
import com.braviro.bobo.protocol.group.PBGroupRankItem;
import com.braviro.bobo.protocol.group.PBGroupRankings;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchReq;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBGetMatchByIdReq;
import com.braviro.bobo.protocol.match.PBHandicap;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.match.PBQueryMatchResultReq;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;
import com.braviro.bobo.protocol.match.PBSmartSetGroupCurrentMatchReq;
import com.braviro.bobo.protocol.match.PBUserFollowMatchReq;
import com.braviro.bobo.protocol.match.PBUserUnfollowMatchReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.quiz.PBPwBetResultType;
import com.braviro.bobo.protocol.quiz.PBPwUserBetType;
import com.braviro.bobo.protocol.quiz.PBWinUserPlaceMatchReq;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.redpack.PBRedPack;
import com.braviro.bobo.protocol.redpack.PBRedPackCheckResult;
import com.braviro.bobo.protocol.redpack.PBRedPackInfoRsp;
import com.braviro.bobo.protocol.redpack.PBUserRedPack;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The replacement server's handlers of the live part (matches, follows, results and schedules, match groups, the
 * live room's entry, quiz stakes and red pack details); registered on the
 * server with {@code server.on(type, handler)}. Its data is {@link LiveStore}; its text feeds are {@link LiveFeeds}.
 */
final class LiveHandlers {
    private static final long HOUR = 3_600_000L;

    LiveHandlers(StubServer server, StubStore store) {
        LiveStore live = LiveStore.of(store);
        LiveFeeds feeds = new LiveFeeds(store);
        for (String path : LiveFeeds.PATHS) {
            String name = path.substring(path.lastIndexOf('/') + 1);
            server.feed(path, query -> feeds.text(name, query));
        }
        server.on(PBWinMessageType.GET_CURRENT_MATCH, (request, payload) ->
                currentMatch(live, StubServer.parse(payload, PBGetCurrentMatchReq.class)));
        server.on(PBWinMessageType.GET_MATCH_BY_ID, (request, payload) -> {
            PBGetMatchByIdReq req = StubServer.parse(payload, PBGetMatchByIdReq.class);
            PBMatch match = live.match(req.matchId);
            if (match == null) {
                throw new StubServer.Failure(TVError.GROUP_MATCH_NOT_FOUND, "比赛不存在");
            }
            return match;
        });
        server.on(PBWinMessageType.FOLLOW_MATCH, (request, payload) -> {
            PBUserFollowMatchReq req = StubServer.parse(payload, PBUserFollowMatchReq.class);
            String id = req.matchId != null ? req.matchId : req.match == null ? null : req.match.matchId;
            if (live.match(id) == null) {
                throw new StubServer.Failure(TVError.GROUP_MATCH_NOT_FOUND, "比赛不存在");
            }
            live.follows.computeIfAbsent(String.valueOf(req.userDeviceId), k -> ConcurrentHashMap.newKeySet()).add(live.match(id).matchId);
            return null;
        });
        server.on(PBWinMessageType.UNFOLLOW_MATCH, (request, payload) -> {
            PBUserUnfollowMatchReq req = StubServer.parse(payload, PBUserUnfollowMatchReq.class);
            PBMatch match = live.match(req.matchId);
            if (match != null) {
                live.follows.getOrDefault(String.valueOf(req.userDeviceId), Collections.emptySet()).remove(match.matchId);
            }
            return null;
        });
        server.on(PBWinMessageType.GET_USER_FOLLOW_MATCH, (request, payload) -> {
            PBIdObject req = StubServer.parse(payload, PBIdObject.class);
            int sport = req.type == null ? LiveStore.FOOTBALL : req.type;
            List<PBMatch> list = new ArrayList<>();
            for (String id : live.follows.getOrDefault(String.valueOf(req.id), Collections.emptySet())) {
                PBMatch m = live.match(id);
                if (m != null && live.matchSport.get(m.matchId) == sport) {
                    list.add(new PBMatch.Builder(m).isFollow(true).build());
                }
            }
            return new PBMatchList.Builder().matches(list).build();
        });
        server.on(PBWinMessageType.QUERY_MATCH_RESULT, (request, payload) -> {
            PBQueryMatchResultReq req = StubServer.parse(payload, PBQueryMatchResultReq.class);
            long day;
            try {
                day = LiveStore.format("yyyy-MM-dd").parse(String.valueOf(req.date)).getTime();
            } catch (ParseException e) {
                throw new StubServer.Failure(TVError.WIN_PARAMETER_INVALID, "日期格式错误");
            }
            List<PBMatch> list = live.matches(req.sportType == null ? 0 : req.sportType, null, day, day + 24 * HOUR);
            return new PBQueryMatchResultRsp.Builder().matches(list).leagues(live.leaguesOf(list)).build();
        });
        GroupStore groups = GroupStore.of(store);
        server.on(PBWinMessageType.LIST_MATCH_GROUP, (request, payload) ->
                matchGroups(groups, StubServer.parse(payload, PBGetMatchGroupReq.class)));
        server.on(PBWinMessageType.SMART_SET_GROUP_CURRENT_MATCH, (request, payload) -> {
            PBSmartSetGroupCurrentMatchReq req = StubServer.parse(payload, PBSmartSetGroupCurrentMatchReq.class);
            PBMatch match = live.match(req.match == null ? null : req.match.matchId);
            if (match == null) {
                throw new StubServer.Failure(TVError.GROUP_MATCH_NOT_FOUND, "比赛不存在");
            }
            int linked = 0;
            synchronized (groups.groups) {
                for (Map.Entry<String, PBGroup> e : groups.groups.entrySet()) {
                    PBGroup g = e.getValue();
                    if (g.createUser != null && String.valueOf(req.userId).equals(g.createUser.userId)) {
                        e.setValue(new PBGroup.Builder(g).currentMatchId(match.matchId).currentMatch(match)
                                .currentMatchSportType(live.matchSport.get(match.matchId)).currentMatchSetDate(System.currentTimeMillis()).build());
                        new GroupNotices(store).linked(e.getValue(), match);
                        linked++;
                    }
                }
            }
            if (linked == 0) {
                throw new StubServer.Failure(TVError.GROUP_NOT_EXIST, "你还没有自己的群组");
            }
            return null;
        });
        server.on(PBWinMessageType.FAST_ENTER_GROUP_MATCH, (request, payload) -> {
            FastEnterGroupMatchReq req = StubServer.parse(payload, FastEnterGroupMatchReq.class);
            PBGroup group = req.groupId == null ? null : groups.groups.get(req.groupId);
            if (group == null) {
                throw new StubServer.Failure(TVError.GROUP_NOT_EXIST, "群组不存在");
            }
            if (Boolean.TRUE.equals(group.isLock)) {
                throw new StubServer.Failure(TVError.GROUP_IS_LOCKED, "该群组已被锁定");
            }
            PBMatch match = live.match(group.currentMatchId);
            PBGroup entered = new PBGroup.Builder(group).currentMatch(match).hasNewPost(req.userId != null && groups.hasNewPost(group.groupId, req.userId))
                    .currentMatchSportType(match == null ? null : live.matchSport.get(match.matchId)).build();
            return new FastEnterGroupMatchRsp.Builder().group(entered).build();
        });
        server.on(PBWinMessageType.WIN_QUIZ_USER_PLACE_MATCH, (request, payload) ->
                placeWinQuiz(store, live, StubServer.parse(payload, PBWinUserPlaceMatchReq.class)));
        live.onFinish.add(match -> settleWinQuizzes(store, live, match));
        server.on(PBWinMessageType.RED_PACK_INFO, (request, payload) ->
                redPackInfo(groups, StubServer.parse(payload, PBIdObject.class)));
        server.on(PBWinMessageType.RED_PACK_CHECK, (request, payload) ->
                checkRedPack(groups, StubServer.parse(payload, com.braviro.bobo.protocol.redpack.PBRedPackCheckReq.class)));
        server.on(PBWinMessageType.RED_PACK_RECEIVE, (request, payload) ->
                receiveRedPack(store, groups, StubServer.parse(payload, com.braviro.bobo.protocol.redpack.PBRedPackReceiveReq.class)));
    }

    /**
     * The groups whose current match is the asked one, as one titled section; the client's offset counts the title
     * row, so a later page starts at group (offset - 1).
     */
    private static PBGroupRankings matchGroups(GroupStore groups, PBGetMatchGroupReq req) {
        List<PBGroup> linked = new ArrayList<>();
        synchronized (groups.groups) {
            for (PBGroup g : groups.groups.values()) {
                if (req.matchId != null && req.matchId.equals(g.currentMatchId)) {
                    int members = (int) groups.membersOf(g.groupId).values().stream()
                            .filter(m -> m.status != null && m.status == PBGroupMemberStatus.NORMAL.getValue()).count();
                    linked.add(new PBGroup.Builder(g).memberCount(members).build());
                }
            }
        }
        int offset = req.offset == null ? 0 : req.offset;
        int limit = req.limit == null || req.limit <= 0 ? PBGetMatchGroupReq.DEFAULT_LIMIT : req.limit;
        int from = Math.min(linked.size(), Math.max(0, offset - 1));
        List<PBGroup> page = new ArrayList<>(linked.subList(from, Math.min(linked.size(), from + limit)));
        List<PBGroupRankItem> items = new ArrayList<>();
        if (!page.isEmpty()) {
            items.add(new PBGroupRankItem.Builder().title("关联本场比赛的群组").groups(page).build());
        }
        return new PBGroupRankings.Builder().list(items).build();
    }

    /** A stake of the live room's quiz panel: the user must exist and afford it; the amount leaves the balance. */
    private static PBWinUserQuiz placeWinQuiz(StubStore store, LiveStore live, PBWinUserPlaceMatchReq req) throws StubServer.Failure {
        PBWinUserQuiz quiz = req.winUserQuiz;
        if (quiz == null || live.match(quiz.matchId) == null) {
            throw new StubServer.Failure(TVError.GROUP_MATCH_NOT_FOUND, "比赛不存在");
        }
        PBWinUser user;
        try {
            user = quiz.userId == null ? null : store.users.get(Long.parseLong(quiz.userId));
        } catch (NumberFormatException e) {
            user = null;
        }
        if (user == null) {
            throw new StubServer.Failure(TVError.USER_NOT_FOUND, "用户不存在");
        }
        long amount = quiz.betAmount == null ? 0 : quiz.betAmount;
        long balance = user.winCoins == null ? 0 : user.winCoins;
        if (amount <= 0 || balance < amount) {
            throw new StubServer.Failure(TVError.WINCOIN_BALANCE_NOT_ENOUGH, "win币不足");
        }
        store.users.put(Long.parseLong(quiz.userId), new PBWinUser.Builder(user).winCoins(balance - amount).build());
        int count = 1;
        for (PBWinUserQuiz q : live.winQuizzes) {
            if (quiz.matchId.equals(q.matchId)) {
                count++;
            }
        }
        PBWinUserQuiz placed = new PBWinUserQuiz.Builder(quiz).winQuizId((long) live.winQuizzes.size() + 1)
                .quizTime(System.currentTimeMillis()).quizedPeopleCount(count).build();
        live.winQuizzes.add(placed);
        return placed;
    }

    /**
     * The stakes on a finished match, from its final score: what a won or drawn-back stake returns (profitAmount, the
     * stake included, as the histories read it) is paid to its user's balance.
     */
    private static void settleWinQuizzes(StubStore store, LiveStore live, PBMatch match) {
        List<PBWinUserQuiz> quizzes = live.winQuizzes;
        for (int i = 0; i < quizzes.size(); i++) {
            PBWinUserQuiz quiz = quizzes.get(i);
            if (!match.matchId.equals(quiz.matchId) || (quiz.result != null && quiz.result != PBPwBetResultType.PW_NOT_OPEN.getValue())) {
                continue;
            }
            int stake = quiz.betAmount == null ? 0 : quiz.betAmount;
            int back = (int) Math.round(returned(quiz, match.homeScore, match.awayScore) * stake);
            PBPwBetResultType result = back > stake ? PBPwBetResultType.PW_WIN : back == stake ? PBPwBetResultType.PW_ZOU : PBPwBetResultType.PW_LOSS;
            quizzes.set(i, new PBWinUserQuiz.Builder(quiz).result(result.getValue()).profitAmount(back).build());
            PBWinUser user;
            try {
                user = store.user(quiz.userId);
            } catch (StubServer.Failure e) {
                continue;
            }
            store.users.put(Long.parseLong(user.userId), new PBWinUser.Builder(user).winCoins((user.winCoins == null ? 0 : user.winCoins) + back).build());
        }
    }

    /**
     * What a stake returns per coin staked: 胜平负 at its European odds; 让球 (the home side gives the handicap) and 大小
     * (the goals against the line) at their Hong Kong odds, a quarter line winning or losing half.
     */
    private static double returned(PBWinUserQuiz quiz, int home, int away) {
        int bet = quiz.userBet == null ? 0 : quiz.userBet;
        if (bet == PBPwUserBetType.WIN_HOME_WIN.getValue()) {
            return home > away ? val(quiz.winOdds) : 0;
        } else if (bet == PBPwUserBetType.WIN_AWAY_WIN.getValue()) {
            return home < away ? val(quiz.lossOdds) : 0;
        } else if (bet == PBPwUserBetType.WIN_DRAW.getValue() || bet == PBPwUserBetType.PW_DRAW.getValue()) {
            return home == away ? val(quiz.drawOdds) : 0;
        }
        return handicapReturned(bet, val(quiz.handicap), val(quiz.odds1), val(quiz.odds2), home, away);
    }

    /**
     * What a 让球 or 大小 side (PBPwUserBetType; odds1 the home or big side's, odds2 the other's) returns per coin
     * staked, the stake included: the home side gives the line; a quarter line wins or loses half.
     */
    static double handicapReturned(int bet, float line, float odds1, float odds2, int home, int away) {
        double margin = bet == PBPwUserBetType.RANGQIU_HOME.getValue() ? home - away - line
                : bet == PBPwUserBetType.RANGQIU_AWAY.getValue() ? away - home + line
                : bet == PBPwUserBetType.DAXIAO_BIG.getValue() ? home + away - line : line - home - away;
        float odds = bet == PBPwUserBetType.RANGQIU_HOME.getValue() || bet == PBPwUserBetType.DAXIAO_BIG.getValue() ? odds1 : odds2;
        return margin >= 0.5 ? 1 + odds : margin > 0 ? 1 + odds / 2 : margin == 0 ? 1 : margin > -0.5 ? 0.5 : 0;
    }

    private static float val(Float f) {
        return f == null ? 0f : f;
    }

    /**
     * A red pack sent in a group chat, by its id, with its counters (what its claims have left) and its claims.
     */
    private static PBRedPackInfoRsp redPackInfo(GroupStore groups, PBIdObject req) throws StubServer.Failure {
        PBGroupChat chat = redPackChat(groups, req.id);
        PBRedPack pack = chat.redPack;
        List<PBUserRedPack> claims = groups.redPackClaims.getOrDefault(pack.redPackId, Collections.emptyList());
        long claimed = claims.stream().mapToLong(c -> c.receiveAmount).sum();
        PBRedPack shown = new PBRedPack.Builder(pack)
                .leftNum(pack.totalNum - claims.size())
                .leftAmount(pack.totalAmount - claimed)
                .isFinished(claims.size() >= pack.totalNum)
                .user(pack.user != null ? pack.user : chat.fromUser).build();
        return new PBRedPackInfoRsp.Builder().redPack(shown).userRedPacks(new ArrayList<>(claims)).build();
    }

    /** The chat that sent the red pack of this id (its first sending; a resend carries the same pack). */
    private static PBGroupChat redPackChat(GroupStore groups, Object redPackId) throws StubServer.Failure {
        for (List<PBGroupChat> chats : groups.chats.values()) {
            for (PBGroupChat chat : chats) {
                PBRedPack pack = chat.redPack;
                if (pack != null && pack.redPackId != null && String.valueOf(pack.redPackId).equals(String.valueOf(redPackId))) {
                    return chat;
                }
            }
        }
        throw new StubServer.Failure(TVError.UNKNOWN, "红包不存在");
    }

    /** Whether the user may open the pack: not yet claimed by them, and some of it left. */
    private static com.braviro.bobo.protocol.redpack.PBRedPackCheckRsp checkRedPack(GroupStore groups,
            com.braviro.bobo.protocol.redpack.PBRedPackCheckReq req) throws StubServer.Failure {
        PBRedPack pack = redPackChat(groups, req.redPackId).redPack;
        List<PBUserRedPack> claims = groups.redPackClaims.getOrDefault(pack.redPackId, Collections.emptyList());
        PBRedPackCheckResult result = claims.stream().anyMatch(c -> c.userId.equals(req.userId)) ? PBRedPackCheckResult.RED_PACK_RECEIVED
                : claims.size() >= pack.totalNum ? PBRedPackCheckResult.RED_PACK_EMPTY : PBRedPackCheckResult.RED_PACK_READY;
        return new com.braviro.bobo.protocol.redpack.PBRedPackCheckRsp.Builder().checkResult(result.getValue()).build();
    }

    /**
     * A member claims a share of the pack: the last share takes what is left, any other a random amount from 1 to twice
     * the average of what is left (leaving at least 1 for each share after it); the amount goes into the claimer's balance.
     */
    private static PBUserRedPack receiveRedPack(StubStore store, GroupStore groups,
            com.braviro.bobo.protocol.redpack.PBRedPackReceiveReq req) throws StubServer.Failure {
        PBGroupChat chat = redPackChat(groups, req.redPackId);
        PBRedPack pack = chat.redPack;
        if (!groups.membersOf(chat.groupId).containsKey(String.valueOf(req.userId))) {
            throw new StubServer.Failure(TVError.USER_NOT_GROUP_MEMBER, "你不是该群成员");
        }
        PBWinUser user = store.user(req.userId);
        List<PBUserRedPack> claims = groups.redPackClaims.computeIfAbsent(pack.redPackId, id -> new java.util.concurrent.CopyOnWriteArrayList<>());
        synchronized (claims) {
            if (claims.stream().anyMatch(c -> c.userId.equals(user.userId))) {
                throw new StubServer.Failure(TVError.UNKNOWN, "已经领过了");
            }
            int leftNum = pack.totalNum - claims.size();
            if (leftNum <= 0) {
                throw new StubServer.Failure(TVError.UNKNOWN, "红包已经发完");
            }
            long leftAmount = pack.totalAmount - claims.stream().mapToLong(c -> c.receiveAmount).sum();
            long amount = leftNum == 1 ? leftAmount
                    : Math.min(leftAmount - (leftNum - 1), 1 + java.util.concurrent.ThreadLocalRandom.current().nextLong(Math.max(1, 2 * leftAmount / leftNum)));
            synchronized (store.users) {
                PBWinUser current = store.user(user.userId);
                store.users.put(Long.parseLong(user.userId), new PBWinUser.Builder(current)
                        .winCoins((current.winCoins == null ? 0 : current.winCoins) + amount).build());
            }
            PBUserRedPack claim = new PBUserRedPack.Builder().userRedPackId(store.nextId()).redPackId(pack.redPackId)
                    .userId(user.userId).groupId(chat.groupId).receiveAmount(amount).isReceived(true)
                    .updateDate(System.currentTimeMillis()).user(new PBWinUser.Builder().userId(user.userId)
                            .userName(user.userName).avatar(user.avatar).build()).build();
            claims.add(claim);
            return claim;
        }
    }

    /**
     * Matches from 12 hours ago to 24 hours ahead of the asked sport and match type (0 all, 1 first tier, 2 足彩,
     * 3 竞彩, 4 北单, 10 NBA), or only their leagues; with quizType 1 (让球) / 2 (大小) the handicaps of their first odds.
     */
    private static PBGetCurrentMatchRsp currentMatch(LiveStore live, PBGetCurrentMatchReq req) {
        long now = System.currentTimeMillis();
        int sport = req.sportType == null ? LiveStore.FOOTBALL : req.sportType;
        int type = req.matchType == null ? 0 : req.matchType;
        List<PBMatch> list = new ArrayList<>();
        for (PBMatch m : live.matches(sport, req.requestUserDeviceId, now - 12 * HOUR, now + 24 * HOUR)) {
            int lottery = live.leagueLottery.getOrDefault(m.leagueId, 0);
            boolean in = type == 0 || (type == 1 && Boolean.TRUE.equals(m.league.isFirst))
                    || (type >= 2 && type <= 4 && (lottery & (1 << (type - 2))) != 0) || (type == 10 && "1".equals(m.leagueId));
            if (in) {
                list.add(m);
            }
        }
        PBGetCurrentMatchRsp.Builder rsp = new PBGetCurrentMatchRsp.Builder().leagues(live.leaguesOf(list));
        if (req.quizType != null && (req.quizType == 1 || req.quizType == 2)) {
            Map<Float, Integer> counts = new LinkedHashMap<>();
            for (PBMatch m : list) {
                Float h = req.quizType == 1 ? m.rangQiuChuPanHandicap : m.daXiaoChuPanHandicap;
                if (h != null) {
                    counts.merge(h, 1, Integer::sum);
                }
            }
            List<PBHandicap> handicaps = new ArrayList<>();
            counts.forEach((h, c) -> handicaps.add(new PBHandicap.Builder().handicap(h).matchCount(c).build()));
            handicaps.sort((a, b) -> Float.compare(a.handicap, b.handicap));
            rsp.handicaps(handicaps);
        }
        if (!Boolean.TRUE.equals(req.onlyReturnLeagues)) {
            rsp.matches(list);
        }
        return rsp.build();
    }
}
