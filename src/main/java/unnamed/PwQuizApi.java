/*
 * Client for the quiz and match requests. Each public method fills a protobuf builder from its
 * arguments, tags it with a PBWinMessageType value, and hands it to the shared NetworkClient along
 * with the response class and the callback. Methods that return CallWrapper go through
 * enqueueRequest and pass back its result; the void methods use sendRequest and return nothing.
 * The requesting user id comes from the injected UserSession in some methods and from AppContext's
 * user session in others. Several calls pass null as the response class, and their callbacks are
 * typed on Message or Action2.
 */
package unnamed;

import rx.functions.Action2;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.match.PBLanguageType;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.match.PBSetMatchTopReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.quiz.PBGetCurrentPwMatchReq;
import com.braviro.bobo.protocol.quiz.PBPwClearMatchMsgReq;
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
import com.braviro.bobo.protocol.quiz.PBPwSetFollowRemindReq;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import com.braviro.bobo.protocol.quiz.PBPwUnfollowReq;
import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfo;
import com.braviro.bobo.protocol.quiz.PBPwUserLatestQuizInfoReq;
import com.braviro.bobo.protocol.quiz.PBPwUserPlaceMatchReq;
import com.braviro.bobo.protocol.quiz.PBPwUserQuiz;
import com.braviro.bobo.protocol.quiz.PBPwUserQuizList;
import com.braviro.bobo.protocol.quiz.PBPwUserViewTopUserReq;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.util.List;

public class PwQuizApi {

	/**
	 * Every request method sends through this one client.
	 */
	private NetworkClient trafficNetworkClient;
	/**
	 * getUserId() is read at each call instead of being cached here.
	 */
	private UserSession userInfo;

	public PwQuizApi(NetworkClient trafficNetworkClient, UserSession userInfo) {
		this.trafficNetworkClient = trafficNetworkClient;
		this.userInfo = userInfo;
		Logger
				.logDebug("call GroupMission(): trafficNetworkClient = [%s]",
						trafficNetworkClient);
	}

	/**
	 * 赛事详情
	 */
	public CallWrapper getMatchInfo(String matchId,
			AbstractResponseListener<PBMatch> callback, boolean isLongConnect) {
		PBIdObject.Builder builder = new PBIdObject.Builder();
		// The request body is only the match id; isLongConnect is passed straight through as the
		// final argument.
		builder.id(matchId);
		return trafficNetworkClient.enqueueRequest(
				PBWinMessageType.GET_MATCH_SB_INFO.getValue(), builder.build(),
				PBMatch.class, callback, isLongConnect);
	}

	/**
	 * 下单
	 *
	 */
	public void placeMatch(PBPwUserQuiz userQuiz,
			AbstractResponseListener<PBPwUserQuiz> callback) {
		PBPwUserPlaceMatchReq.Builder builder = new PBPwUserPlaceMatchReq.Builder();
		builder.userQuiz(userQuiz);
		PBPwUserPlaceMatchReq req = builder.build();
		// The complete request is logged before it is sent.
		Logger.logDebug(req);
		// The final flag is true, and the reply is parsed as PBPwUserQuiz.
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_USER_PLACE_MATCH.getValue(), req,
				PBPwUserQuiz.class, callback, true);

	}

	/**
	 * 获取比赛预测
	 *
	 */
	public void listMatchQuiz(String matchId,
			AbstractResponseListener<PBPwMasterQuizList> callback) {
		PBPwListMatchQuizReq.Builder builder = new PBPwListMatchQuizReq.Builder();
		builder.matchId(matchId);
		// Along with the match, the session user is sent as the requester.
		builder.requestUserId(userInfo.getUserId());
		// Passes false as the final flag, unlike most calls here.
		trafficNetworkClient.sendRequest(PBWinMessageType.PW_LIST_MATCH_QUIZ
				.getValue(), builder.build(), PBPwMasterQuizList.class,
				callback, false);
	}

	/**
	 * 浏览大神预测
	 */
	public void viewTopUserQuiz(String matchId, String masterUserId,
			String groupId, long quizId,
			AbstractResponseListener<PBPwUserQuiz> callback) {
		PBPwUserViewTopUserReq.Builder builder = new PBPwUserViewTopUserReq.Builder();
		builder.matchId(matchId);
		// userId is the session user, while masterUserId, groupId and quizId come from the caller.
		builder.userId(userInfo.getUserId());
		builder.masterUserId(masterUserId);
		builder.groupId(groupId);
		builder.quizId(quizId);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_USER_VIEW_TOP_USER_QUIZ.getValue(),
				builder.build(), PBPwUserQuiz.class, callback, true);
	}

	/**
	 * 获取最新的用户竞猜
	 *
	 */
	public void getLatestQuiz(String userId,
			AbstractResponseListener<PBPwUserLatestQuizInfo> callback) {
		PBPwUserLatestQuizInfoReq.Builder builder = new PBPwUserLatestQuizInfoReq.Builder();
		builder.userId(userId);
		// userId is the user whose quizzes are requested and comes from the caller; requestUserId
		// is always the session user.
		builder.requestUserId(userInfo.getUserId());
		trafficNetworkClient.sendRequest(PBWinMessageType.PW_LIST_USER_QUIZ
				.getValue(), builder.build(), PBPwUserLatestQuizInfo.class,
				callback, true);
	}

	/**
	 * 获取历史用户竞猜
	 *
	 */
	public void listUserOldQuiz(String userId, int offset, int limit,
			AbstractResponseListener<PBPwUserQuizList> callback) {
		PBPwListUserOldQuizReq.Builder builder = new PBPwListUserOldQuizReq.Builder();
		builder.userId(userId);
		builder.limit(limit);
		// offset and limit are passed through unchanged, with no range check here.
		builder.offset(offset);
		builder.requestUserId(userInfo.getUserId());
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_LIST_USER_OLD_QUIZ.getValue(),
				builder.build(), PBPwUserQuizList.class, callback, true);
	}

	/**
	 * 获取历史用户浏览记录
	 *
	 */
	public CallWrapper listUserViewHistory(String userId, int offset,
			int limit, AbstractResponseListener<PBPwUserQuizList> callback) {
		PBPwListUserViewHistoryReq.Builder builder = new PBPwListUserViewHistoryReq.Builder();
		// Only the given userId, offset and limit are sent; no requesting user id is set on this
		// request.
		builder.userId(userId);
		builder.limit(limit);
		builder.offset(offset);
		return trafficNetworkClient.enqueueRequest(
				PBWinMessageType.PW_LIST_USER_VIEW_HISTORY.getValue(),
				builder.build(), PBPwUserQuizList.class, callback, true);
	}

	/**
	 * 获取大神排名列表
	 */
	public CallWrapper listTopUsers(int type, boolean hasLiveQuiz,
			String searchKey, boolean returnReqUser, int offset, int limit,
			AbstractResponseListener<PBPwTopUserList> callback) {
		PBPwListTopUserReq.Builder builder = new PBPwListTopUserReq.Builder();
		// The session user goes in userId, and the caller's other filters follow.
		builder.userId(userInfo.getUserId());
		builder.type(type);
		// The hasLiveQuiz argument fills the onlyHasQuiz field.
		builder.onlyHasQuiz(hasLiveQuiz);
		builder.searchKey(searchKey);
		builder.returnReqUser(returnReqUser);
		builder.limit(limit);
		builder.offset(offset);
		return trafficNetworkClient.enqueueRequest(
				PBWinMessageType.PW_LIST_TOP_USER.getValue(), builder.build(),
				PBPwTopUserList.class, callback, true);
	}

	/**
	 * 清除某场比赛的大神推单信息
	 */
	public void clearTopUserQuizMsg(String matchId,
			Action2<Integer, String> callback) {
		PBPwClearMatchMsgReq.Builder builder = new PBPwClearMatchMsgReq.Builder();
		builder.userId(userInfo.getUserId());
		builder.matchId(matchId);
		// No response class is given, and the Action2 is wrapped by CallbackAdapter, so only the
		// error code and message reach the caller.
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_CLEAR_MATCH_TOP_USER_QUIZ_MSG.getValue(),
				builder.build(), null, CallbackAdapter.of(callback), true);

	}

	/**
	 * Package-private static hook used by CallbackAdapter; the int error is autoboxed to Integer
	 * for the untyped Action2.
	 */
	static void invokeCallback(Action2 callback, Message message,
			int error, String errorMsg) {
		callback.call(error, errorMsg);
	}

	/**
	 * 获取个人获奖历史
	 */
	public void getUserAwardHistory(String userId, int offset, int limit,
			AbstractResponseListener<PBPwTopUserList> callback) {
		PBPwGetUserAwardHistoryReq.Builder builder = new PBPwGetUserAwardHistoryReq.Builder();
		// Here userId comes from the caller, not the session.
		builder.userId(userId);
		builder.limit(limit);
		builder.offset(offset);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_GET_USER_AWARD_HISTORY.getValue(),
				builder.build(), PBPwTopUserList.class, callback, true);
	}

	/**
	 * 获取某个月获奖历史
	 */
	public void getAwardHistoryByMonth(String yearMonth, int offset, int limit,
			AbstractResponseListener<PBPwTopUserList> callback) {
		PBPwGetAllAwardHistoryByMonthReq.Builder builder = new PBPwGetAllAwardHistoryByMonthReq.Builder();
		// yearMonth is sent as the exact string given; its format is not checked here.
		builder.yearMonth(yearMonth);
		builder.limit(limit);
		builder.offset(offset);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_GET_ALL_AWARD_HISTORY_BY_MONTH.getValue(),
				builder.build(), PBPwTopUserList.class, callback, true);
	}

	/**
	 * 清空专家赛历史数据
	 */
	public void clearQuizHistory(String userId,
			AbstractResponseListener<PBWinUser> callback) {
		PBPwClearQuizHistoryReq.Builder builder = new PBPwClearQuizHistoryReq.Builder();
		// The target user comes from the caller, and the reply is parsed as PBWinUser.
		builder.userId(userId);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_CLEAR_QUIZ_HISTORY.getValue(),
				builder.build(), PBWinUser.class, callback, true);
	}

	/**
	 * 关注某个大神
	 *
	 */
	public void followUser(String followUserId,
			AbstractResponseListener<Message> callback) {

		PBPwFollowReq.Builder builder = new PBPwFollowReq.Builder();
		// The follower id is read from AppContext's user session rather than the injected userInfo
		// field.
		builder.userId(AppContext.component().userSession().getUserId());
		builder.followUserId(followUserId);
		// No response class is given, and the final flag is false.
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_FOLLOW_USER.getValue(), builder.build(),
				null, callback, false);
	}

	/**
	 * 批量取消关注大神
	 *
	 */
	public void unfollowUsers(List<String> unFollowUserIds,
			AbstractResponseListener<Message> callback) {

		PBPwUnfollowReq.Builder builder = new PBPwUnfollowReq.Builder();
		builder.userId(AppContext.component().userSession().getUserId());
		// All ids go in one request; empty or duplicate ids are not checked here.
		builder.unfollowUserIds(unFollowUserIds);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_UNFOLLOW_USER.getValue(), builder.build(),
				null, callback, false);
	}

	/***
	 * 分页获取关注用户的竞猜列表
	 */
	public void getFollowUserQuizList(int offset, int limit,
			AbstractResponseListener<PBPwUserQuizList> callback) {

		PBPwGetFollowUserQuizListReq.Builder builder = new PBPwGetFollowUserQuizListReq.Builder();
		// As with follow and unfollow, the user id comes from AppContext, not from userInfo.
		builder.userId(AppContext.component().userSession().getUserId());
		builder.offset(offset);
		builder.limit(limit);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_GET_FOLLOW_USER_QUIZ_LIST.getValue(),
				builder.build(), PBPwUserQuizList.class, callback, false);
	}

	/***
	 * 获取关注列表
	 */
	public void getFollowUserList(int offset, int limit,
			AbstractResponseListener<PBPwTopUserList> callback) {

		PBPwGetFollowUserListReq.Builder builder = new PBPwGetFollowUserListReq.Builder();
		builder.userId(AppContext.component().userSession().getUserId());
		builder.offset(offset);
		builder.limit(limit);
		// build() runs once for the log and again for the send; the builder does not change in
		// between, so both messages are equal.
		Logger.logDebug("getAttentionUser:%s", builder.build());
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_GET_FOLLOW_USER_LIST.getValue(),
				builder.build(), PBPwTopUserList.class, callback, false);
	}

	/***
	 * 设置某个大神的准点提醒状态
	 */
	public void setFollowRemind(String userId, String followUserId,
			boolean isRemind, AbstractResponseListener<Message> callback) {
		PBPwSetFollowRemindReq.Builder builder = new PBPwSetFollowRemindReq.Builder();
		// Both user ids come from the caller, unlike the follow and unfollow calls.
		builder.userId(userId);
		builder.followUserId(followUserId);
		builder.isRemind(isRemind);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.PW_SET_FOLLOW_REMIND.getValue(),
				builder.build(), null, callback, true);
	}

	/**
	 * 获取当前进行中的专家赛
	 */
	public CallWrapper getCurrentMatch(String userId, int type,
			PBLanguageType language,
			AbstractResponseListener<PBMatchList> callback) {
		PBGetCurrentPwMatchReq.Builder builder = new PBGetCurrentPwMatchReq.Builder();
		// The language enum is sent as its numeric value, and the builder setters are chained.
		builder.languageType(language.getValue()).requestUserId(userId)
				.sportType(type);
		return trafficNetworkClient.enqueueRequest(
				PBWinMessageType.GET_CURRENT_PW_MATCH.getValue(),
				builder.build(), PBMatchList.class, callback, true);
	}

	/**
	 * 设置专题赛置顶
	 */
	public void setMatchTop(String matchId, boolean isTop,
			AbstractResponseListener<Message> callback) {
		PBSetMatchTopReq.Builder builder = new PBSetMatchTopReq.Builder();
		// Only the match id and the top flag are sent; no user id is attached.
		builder.matchId(matchId).isTop(isTop);
		trafficNetworkClient.sendRequest(
				PBWinMessageType.SET_PW_MATCH_TOP.getValue(), builder.build(),
				null, callback, true);
	}
}
