package com.braviro.bobo.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupListRsp;
import com.braviro.bobo.protocol.advertisement.PBAdGroupAwardRsp;
import com.braviro.bobo.protocol.advertisement.PBLastMonthPublisherReq;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHotList;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatType;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBAdPublishList;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.group.PBJoinGroupReq;
import com.braviro.bobo.protocol.group.PBQueryGroupReq;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.quiz.PBGetAllUserPlacementReq;
import com.braviro.bobo.protocol.quiz.PBGetAllUserPlacementRsp;
import com.braviro.bobo.protocol.quiz.PBQuizResultType;
import com.braviro.bobo.protocol.quiz.PBWinListDailyRewardReq;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchReq;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp;
import com.braviro.bobo.protocol.quiz.PBWinRewardHistoryList;
import com.braviro.bobo.protocol.quiz.PBWinUserPlaceMatchReq;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.text.SimpleDateFormat;

import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 7 on the replacement server (GroupExtraHandlers): the chat's quick quiz, the win-quiz hub and the ad-reward pages. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupExtraHandlersTest {

    private final StubServer server;

    public GroupExtraHandlersTest() throws Exception {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private PBMessageResponse call(PBWinMessageType type, Message request) {
        PBMessageRequest.Builder envelope = new PBMessageRequest.Builder().type(type.getValue()).encrypt(false).requestId(1L)
                .timeStamp(System.currentTimeMillis());
        if (request != null) {
            envelope.messageData(ByteString.of(request.toByteArray()));
        }
        return server.answer(envelope.build().toByteArray());
    }

    private <M extends Message> M ok(PBWinMessageType type, Message request, Class<M> answer) throws Exception {
        PBMessageResponse response = call(type, request);
        assertEquals(type + ": " + response.resultInfo, 0, (int) response.resultCode);
        return answer == null || response.messageData == null ? null : StubServer.parse(response.messageData.toByteArray(), answer);
    }

    private String newUser(long coins) {
        long id = server.store.nextId();
        server.store.users.put(id, new PBWinUser.Builder().userId(String.valueOf(id)).userName("竞猜者").winCoins(coins).build());
        return String.valueOf(id);
    }

    private PBGroup football() throws Exception {
        return ok(PBWinMessageType.QUERY_GROUP, new PBQueryGroupReq.Builder().keyword("英超").build(), PBGroupList.class).groups.get(0);
    }

    @Test
    public void quickQuizFromTheChat() throws Exception {
        PBGroup group = football();
        PBWinQuizListQuizMatchRsp open = ok(PBWinMessageType.WIN_QUIZ_LIST_QUIZ_MATCH, new PBWinQuizListQuizMatchReq.Builder().groupId(group.groupId).build(), PBWinQuizListQuizMatchRsp.class);
        assertFalse(open.matches.isEmpty());
        assertFalse(open.leagues.isEmpty());
        PBMatch match = open.matches.get(0);
        String fan = newUser(1000);
        ok(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan).build(), null);
        PBGroupChat quiz = new PBGroupChat.Builder().type(PBGroupChatType.QUIZ.getValue()).groupId(group.groupId).matchId(match.matchId)
                .placeAmount(600L).placeResult(PBQuizResultType.QUIZ_HOME_WIN.getValue()).fromUser(new PBWinUser.Builder().userId(fan).build()).build();
        ok(PBWinMessageType.GROUP_CHAT_SEND_CHAT, quiz, null);
        assertEquals(400L, (long) server.store.users.get(Long.parseLong(fan)).winCoins);
        // a second stake is more than the balance: the code's low-balance error
        assertEquals(TVError.WINCOIN_BALANCE_NOT_ENOUGH.getValue(), (int) call(PBWinMessageType.GROUP_CHAT_SEND_CHAT, quiz).resultCode);
        PBGetAllUserPlacementRsp placed = ok(PBWinMessageType.QUIZ_GET_ALL_USER_PLACEMENT, new PBGetAllUserPlacementReq.Builder().groupId(group.groupId)
                .matchId(match.matchId).offset(0).limit(30).build(), PBGetAllUserPlacementRsp.class);
        assertEquals(1, (int) placed.summary.homeWinCount);
        assertEquals(600L, (long) placed.summary.totalAmount);
        assertTrue(placed.summary.rule.contains("600"));
        assertEquals(fan, placed.userPlacements.userPlacements.get(0).userId);
    }

    @Test
    public void winQuizDailyReward() throws Exception {
        PBGroup group = football();
        PBMatch match = ok(PBWinMessageType.WIN_QUIZ_LIST_QUIZ_MATCH, new PBWinQuizListQuizMatchReq.Builder().groupId(group.groupId).build(),
                PBWinQuizListQuizMatchRsp.class).matches.get(0);
        String better = newUser(5000);
        ok(PBWinMessageType.WIN_QUIZ_USER_PLACE_MATCH, new PBWinUserPlaceMatchReq.Builder().winUserQuiz(new PBWinUserQuiz.Builder()
                .userId(better).groupId(group.groupId).matchId(match.matchId).betAmount(300).userBet(3).build()).build(), PBWinUserQuiz.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
        PBWinRewardHistoryList rewards = ok(PBWinMessageType.WIN_QUIZ_LIST_DAILY_REWARD, new PBWinListDailyRewardReq.Builder().date(today).build(), PBWinRewardHistoryList.class);
        assertEquals(better, rewards.winRewardHistory.get(0).userId);
        assertEquals(300, (int) rewards.winRewardHistory.get(0).betTotalAmount);
    }

    @Test
    public void adRewards() throws Exception {
        PBGroup group = football();
        PBMonthAdGroupHotList hot = ok(PBWinMessageType.AD_LATELY_GROUP_HOT, null, PBMonthAdGroupHotList.class);
        assertEquals(2, hot.monthHots.size());
        // the seeded ad days are the last three, so they fall in this month or the last
        assertFalse(hot.monthHots.get(0).items.isEmpty() && hot.monthHots.get(1).items.isEmpty());
        PBAdGroupAwardRsp award = ok(PBWinMessageType.AD_GROUP_AWARD, new PBIdObject.Builder().id(group.createUser.userId).build(), PBAdGroupAwardRsp.class);
        assertTrue(award.totalRmbAmount > 0);
        PBAdPublishList publishers = ok(PBWinMessageType.AD_LAST_MONTH_PUBLISHER, new PBLastMonthPublisherReq.Builder().offset(0).limit(30).build(), PBAdPublishList.class);
        assertEquals(2, publishers.items.size());
        String adUser = publishers.items.get(0).adUser.userId;
        PBAdAdvertiserGroupListRsp spent = ok(PBWinMessageType.AD_ADVERTISER_GROUP_LIST, new PBIdObject.Builder().id(adUser).build(), PBAdAdvertiserGroupListRsp.class);
        assertEquals(2, spent.groupOrders.size());
        // the owner's own list carries the group (the award page lets only owners in)
        assertTrue(server.store.users.get(Long.parseLong(group.createUser.userId)).groupIds.contains(group.groupId));
    }
}
