package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchReq;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBGetMatchByIdReq;
import com.braviro.bobo.protocol.match.PBHandicap;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.match.PBQueryMatchResultReq;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;
import com.braviro.bobo.protocol.match.PBUserFollowMatchReq;
import com.braviro.bobo.protocol.match.PBUserUnfollowMatchReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The replacement server's handlers of the live part (matches, follows, results and schedules); registered on the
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
