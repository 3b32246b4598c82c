/*
 * Each public method builds one Wire protobuf message from its arguments, tags it with a
 * PBWinMessageType value, names the class the reply should be parsed into, and hands all three to
 * the shared network client. No method keeps anything of its own between calls, so calls may come
 * in any order. The state they share is the two injected fields plus the AppContext session. Each
 * method reads the current user id from one of those two sources. Only getGroupByIdExt and
 * readGroupNotice branch on whether a user is logged in; every other method sends whatever id the
 * chosen session returns.
 */
package unnamed;

import rx.functions.Action2;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupListRsp;
import com.braviro.bobo.protocol.advertisement.PBAdAdvertiserGroupOutcomeListReq;
import com.braviro.bobo.protocol.advertisement.PBAdGroupAwardRsp;
import com.braviro.bobo.protocol.advertisement.PBAdOrderList;
import com.braviro.bobo.protocol.advertisement.PBAdUserIncomeListReq;
import com.braviro.bobo.protocol.advertisement.PBLastMonthPublisherReq;
import com.braviro.bobo.protocol.advertisement.PBMonthAdGroupHotList;
import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.common.PBStrValue;
import com.braviro.bobo.protocol.group.FastEnterGroupMatchReq;
import com.braviro.bobo.protocol.group.FastEnterGroupMatchRsp;
import com.braviro.bobo.protocol.group.PBAdPublishList;
import com.braviro.bobo.protocol.group.PBCanUserCreateGroupReq;
import com.braviro.bobo.protocol.group.PBGetGroupByIdExtReq;
import com.braviro.bobo.protocol.group.PBGetGroupMemberReq;
import com.braviro.bobo.protocol.group.PBGetGroupMemberType;
import com.braviro.bobo.protocol.group.PBGetGroupPrideBoardReq;
import com.braviro.bobo.protocol.group.PBGetMatchGroupReq;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupChargeProduct;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBGroupNoticeType;
import com.braviro.bobo.protocol.group.PBGroupRankings;
import com.braviro.bobo.protocol.group.PBJoinGroupReq;
import com.braviro.bobo.protocol.group.PBJoinGroupRsp;
import com.braviro.bobo.protocol.group.PBListGroupRankingReq;
import com.braviro.bobo.protocol.group.PBProcessGroupMemberReq;
import com.braviro.bobo.protocol.group.PBProcessGroupMemberResultType;
import com.braviro.bobo.protocol.group.PBQueryGroupPostListReq;
import com.braviro.bobo.protocol.group.PBQueryGroupReq;
import com.braviro.bobo.protocol.group.PBQuitGroupReasonType;
import com.braviro.bobo.protocol.group.PBQuitGroupReq;
import com.braviro.bobo.protocol.group.PBRechargeGroupReq;
import com.braviro.bobo.protocol.group.PBSearchMemberReq;
import com.braviro.bobo.protocol.group.PBSetMemberAssistantReq;
import com.braviro.bobo.protocol.group.PBSetMemberGuestReq;
import com.braviro.bobo.protocol.group.PBSetMemberSilencedReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.notice.PBUserReadGroupNoticePostReq;
import com.braviro.bobo.protocol.order.PBGiftTransaction;
import com.braviro.bobo.protocol.post.PBComplaint;
import com.braviro.bobo.protocol.post.PBGetCheckPostHistoryReq;
import com.braviro.bobo.protocol.post.PBGroupListAndSearchReq;
import com.braviro.bobo.protocol.post.PBGroupPostCheckReq;
import com.braviro.bobo.protocol.post.PBGroupPostRewardGiftReq;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostActionReq;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.bobo.protocol.post.PBPromoteGroupPostReq;
import com.braviro.bobo.protocol.quiz.PBGetAllUserPlacementReq;
import com.braviro.bobo.protocol.quiz.PBGetAllUserPlacementRsp;
import com.braviro.bobo.protocol.quiz.PBQuizCanMatchBePlacedReq;
import com.braviro.bobo.protocol.quiz.PBQuizGetMatchSummaryReq;
import com.braviro.bobo.protocol.quiz.PBQuizMatchSummary;
import com.braviro.bobo.protocol.quiz.PBWinGetUserWinQuizHistoryReq;
import com.braviro.bobo.protocol.quiz.PBWinListDailyRewardReq;
import com.braviro.bobo.protocol.quiz.PBWinListGroupWinQuizHistoryReq;
import com.braviro.bobo.protocol.quiz.PBWinListGroupWinQuizHistoryRsp;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchReq;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp;
import com.braviro.bobo.protocol.quiz.PBWinRewardHistoryList;
import com.braviro.bobo.protocol.quiz.PBWinUserPlaceMatchReq;
import com.braviro.bobo.protocol.quiz.PBWinUserQuiz;
import com.braviro.bobo.protocol.quiz.PBWinUserQuizList;
import com.braviro.bobo.protocol.redpack.PBRedPackCheckReq;
import com.braviro.bobo.protocol.redpack.PBRedPackCheckRsp;
import com.braviro.bobo.protocol.redpack.PBRedPackInfoRsp;
import com.braviro.bobo.protocol.redpack.PBRedPackReceiveReq;
import com.braviro.bobo.protocol.redpack.PBUserRedPack;
import com.braviro.bobo.protocol.statistics.PBGroupChatSwitchStatisticReq;
import com.braviro.bobo.protocol.user.PBLockReason;
import com.braviro.bobo.protocol.user.PBLockUserReq;
import com.braviro.bobo.protocol.user.PBRewardShareReq;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns group, post, quiz, red pack and ad calls into typed protobuf requests for NetworkClient.
 * Every method returns at once and results arrive only through the callback. Methods built on
 * sendRequest return nothing. Most methods built on enqueueRequest return its CallWrapper, but
 * groupChatSwitchStatistic, postReward and getAdLatelyGroupHot drop it. The last argument to both
 * client calls is whether a failure shows an error toast, as the isShowErrorToast parameter of
 * getGroupByIdExt shows.
 */
public class GroupService {
    /**
     * Every request in this class goes through this client. It is assigned only in the
     * constructor, so all methods share the same client for the life of the service.
     */
    private NetworkClient networkClient;
    /**
     * Some methods read the current user from this field, and others read it from
     * AppContext.component().userSession(). If the two ever hold different sessions, requests from
     * this one service will carry different user ids.
     */
    private UserSession userManager;

    public GroupService(NetworkClient networkClient, UserSession userManager) {
        // Both references are stored as given, with no null check here. A null argument only shows
        // up when a later method dereferences the field.
        this.networkClient = networkClient;
        this.userManager = userManager;

        // Debug output of the two injected objects only; it has no effect on any request.
        Logger.logDebug("call GroupMission(): trafficNetworkClient = [%s], userManager = [%s]", networkClient, userManager);
    }
//    ================ Group ================

    /**
     * Creates a pays group.
     *
     * @param group    the group to create
     * @param callBack PBGroup
     */
    public void createChargeGroup(PBGroup group, ResponseCallback<PBGroup> callBack) {
        // The caller's PBGroup is sent unchanged as the whole request body. The reply is parsed
        // back into a PBGroup for the callback, and a failure shows a toast.
        networkClient.sendRequest(PBWinMessageType.CREATE_CHARGE_GROUP.getValue(), group, PBGroup.class, callBack, true);
    }

    /**
     * 圈子充值服务。
     *
     * @param userId   用户ID
     * @param groupId  圈子ID
     * @param product  付费产品
     * @param callBack 返回圈子（群）数据。
     */
    public void rechargeGroup(String userId, String groupId, PBGroupChargeProduct product, ResponseCallback<PBGroup> callBack) {
        // The paying user id comes from the caller rather than from either session source, so this
        // request can name any user. The reply is parsed as a PBGroup.
        PBRechargeGroupReq rechargeGroupReq = new PBRechargeGroupReq.Builder()
                .userId(userId)
                .groupId(groupId)
                .chargeProduct(product)
                .build();

        networkClient.sendRequest(PBWinMessageType.RECHARGE_GROUP.getValue(), rechargeGroupReq, PBGroup.class, callBack, true);
    }

    public void updateGroup(PBGroup group, ResponseCallback<PBGroup> callBack) {
        // As in createChargeGroup, the whole PBGroup is the body. Whatever fields the caller
        // leaves set are exactly what the server receives for this update.
        networkClient.sendRequest(PBWinMessageType.UPDATE_GROUP.getValue(), group, PBGroup.class, callBack, true);
    }

    public void queryGroup(Integer groupType, String keyword, Integer tagId, int offset, int limit, ResponseCallback<PBGroupList> callBack) {
        // Wraps a single tag in a one-element list, or leaves the list null when no tag is given.
        // For tagId 7 the request carries tags [7]; for a null tagId the tags field is set to
        // null. The double-brace form creates an anonymous ArrayList subclass that captures tagId.
        List<Integer> tagIdList = tagId == null ? null : new ArrayList<Integer>() {{
            add(tagId);
        }};
        Logger.logDebug("tagIdList:%s, tagId:%s", tagIdList, tagId);

        // Every field is set unconditionally, so a null keyword or groupType leaves that field
        // null in the built message. offset and limit are primitives and are always sent.
        PBQueryGroupReq.Builder builder = new PBQueryGroupReq.Builder();
        builder.keyword(keyword);
        builder.groupType(groupType);
        builder.tags(tagIdList);
        builder.offset(offset);
        builder.limit(limit);
        networkClient.sendRequest(PBWinMessageType.QUERY_GROUP.getValue(), builder.build(), PBGroupList.class, callBack, true);
    }

    //  群搜
    public void groupListAndSearch(boolean isFirst, int offset, int limit, ResponseCallback<PBPostList> callBack) {
        // isUnOff is always false here. Callers control only the first-page flag and the paging,
        // and the reply is parsed as a PBPostList.
        PBGroupListAndSearchReq.Builder builder = new PBGroupListAndSearchReq.Builder()
                .isFirst(isFirst)
                .isUnOff(false)
                .limit(limit)
                .offset(offset);

        networkClient.sendRequest(PBWinMessageType.GROUP_LIST_AND_SEARCH.getValue(), builder.build(), PBPostList.class, callBack, true);
    }

    public void listGroupRankings(int type, Integer tagId, ResponseCallback<PBGroupRankings> callBack) {
        // tagId is a nullable Integer passed straight to the builder, so null leaves the tag field
        // unset while type is always sent.
        PBListGroupRankingReq groupRankingsReq = new PBListGroupRankingReq.Builder().
                type(type)
                .tagId(tagId)
                .build();

        networkClient.sendRequest(PBWinMessageType.LIST_GROUP_RANKINGS.getValue(), groupRankingsReq, PBGroupRankings.class, callBack, true);
    }

    public void getGroupById(String groupId, ResponseCallback<PBGroup> callBack) {
        // The id is wrapped in a PBStrValue that forms the whole body. The fixed false means a
        // failed lookup never shows a toast. getGroupByIdExt falls back to this method for
        // logged-out users.
        networkClient.sendRequest(PBWinMessageType.GET_GROUP_BY_ID.getValue(), new PBStrValue.Builder().value(groupId).build(), PBGroup.class, callBack, false);
    }

    /**
     * 请求圈子信息
     *
     * @param groupId                   群ID
     * @param returnUnverfiedMemberCount 圈主是否需要返回待审核成员数
     * @param returnHasNewPost          是否需要返回是否有新帖
     * @param callBack                  PBGroup
     * @param isShowErrorToast          是否显示错误提示
     */
    public void getGroupByIdExt(String groupId, boolean returnUnverfiedMemberCount, boolean returnHasNewPost, ResponseCallback<PBGroup> callBack, boolean isShowErrorToast) {
        Logger.logDebug("mUserManager.hasUser():%s", userManager.isLoggedIn());
        // Logged-out callers get the plain lookup, which ignores both flags and isShowErrorToast.
        // Example: a logged-out call with returnHasNewPost true and isShowErrorToast true sends
        // only a PBStrValue, and a failure shows no toast because getGroupById passes false.
        if (!userManager.isLoggedIn()) {
            getGroupById(groupId, callBack);

            return;
        }

        // On the logged-in path, the user id comes from userManager, the same object the login
        // check above just read.
        PBGetGroupByIdExtReq.Builder builder = new PBGetGroupByIdExtReq.Builder()
                .groupId(groupId)
                .userId(userManager.getUserId());
        // Each flag is set only when true. When false the field is left unset rather than written
        // as false, so the message simply omits it.
        if (returnUnverfiedMemberCount) {
            builder.returnUnverfiedMemberCount(true);
        }
        if (returnHasNewPost) {
            builder.returnHasNewPost(true);
        }
        // Only this logged-in path honors the caller's isShowErrorToast; the fallback above does
        // not.
        networkClient.sendRequest(PBWinMessageType.GET_GROUP_BY_ID_EXT.getValue(), builder.build(), PBGroup.class, callBack, isShowErrorToast);
    }

//     ================ Post ================

    /**
     * 获取圈子帖子
     *
     * @param groupId  群ID
     * @param limit
     * @param offset
     * @param callBack 返回值 PBPostList
     */
    public void getGroupPostList(String groupId, Integer limit, Integer offset, ResponseCallback<PBPostList> callBack) {

        // requestUserId is read from userManager without any login check, unlike getGroupByIdExt.
        // limit and offset are Integer, so null passes through as an unset field. The fixed false
        // means failures show no toast, so the callback alone must report errors.
        PBQueryGroupPostListReq.Builder builder = new PBQueryGroupPostListReq.Builder();
        builder.groupId(groupId);
        builder.requestUserId(userManager.getUserId());
        builder.limit(limit);
        builder.offset(offset);
        networkClient.sendRequest(PBWinMessageType.GET_GROUP_POST.getValue(), builder.build(), PBPostList.class, callBack, false);
    }

    /**
     * 获取帖子详情
     *
     * @param postId   postId
     * @param callBack PBPost
     */
    public void getPostById(String postId, ResponseCallback<PBPost> callBack) {
        // requestUserId comes from AppContext.component().userSession(), not from the injected
        // userManager. The same holds for setPostTop, cancelPostTop, deletePost, getRedPackInfo,
        // promotePost and the member moderation calls below.
        PBIdObject.Builder builder = new PBIdObject.Builder()
                .id(postId)
                .requestUserId(AppContext.component().userSession().getUserId());

        networkClient.sendRequest(PBWinMessageType.GET_POST_BY_ID.getValue(),
                builder.build(), PBPost.class, callBack, true);
    }

    /**
     * 获取圈子某种成员类型的列表
     *
     * @param groupId
     * @param pbGetGroupMemberType
     * @param callBack
     */
    public void listGroupMembersOfType(String groupId, PBGetGroupMemberType pbGetGroupMemberType, ResponseCallback<PBGroupMemberList> callBack) {
        // Returns the first page only, using offset 0 and the request class's DEFAULT_LIMIT.
        // Callers that need later pages must call listGroupMembersPaged directly.
        listGroupMembersPaged(groupId, pbGetGroupMemberType, 0, PBGetGroupMemberReq.DEFAULT_LIMIT, callBack);
    }

    /**
     * 获取成员列表
     *
     * @param groupId
     * @param pbGetGroupMemberType
     * @param offset
     * @param limit
     * @param callBack
     */
    public void listGroupMembersPaged(String groupId, PBGetGroupMemberType pbGetGroupMemberType, Integer offset, Integer limit, ResponseCallback<PBGroupMemberList> callBack) {
        PBGetGroupMemberReq.Builder builder = new PBGetGroupMemberReq.Builder();
        builder.groupId(groupId);
        // getValue() is called on the type, so a null type throws NullPointerException here before
        // anything is sent.
        builder.type(pbGetGroupMemberType.getValue());
        builder.offset(offset);
        builder.limit(limit);
        // build() runs twice, once for this log and once for the send. Nothing touches the builder
        // in between, so both messages carry the same fields.
        Logger.logDebug("getTabGroupMember:%s", builder.build());
        networkClient.sendRequest(PBWinMessageType.LIST_GROUP_MEMBER.getValue(), builder.build(), PBGroupMemberList.class, callBack, true);
    }

    /**
     * 搜索成员
     *
     * @param groupId
     * @param userName 成员昵称
     * @param callBack
     */
    public void searchMember(String groupId, String userName, ResponseCallback<PBGroupMemberList> callBack) {
        // The nickname is sent as given, with no trimming or empty check here; matching is done by
        // whatever handles SEARCH_MEMBER.
        PBSearchMemberReq.Builder builder = new PBSearchMemberReq.Builder();
        builder.groupId(groupId);
        builder.userName(userName);
        networkClient.sendRequest(PBWinMessageType.SEARCH_MEMBER.getValue(), builder.build(), PBGroupMemberList.class, callBack, true);
    }

    /**
     * 获取排行榜
     *
     * @param groupId
     * @param boardType 榜单类型
     * @param limit
     * @param offset
     * @param callBack
     */
    public void getPrideBoard(String groupId, int boardType, int limit, int offset, ResponseCallback<PBGroupMemberList> callBack) {
        PBGetGroupPrideBoardReq.Builder builder = new PBGetGroupPrideBoardReq.Builder();
        builder.groupId(groupId);
        builder.boardType(boardType);
        // The signature takes limit before offset, but the builder sets offset first, so callers
        // must follow the signature order. Example: getPrideBoard(id, type, 20, 40, cb) asks for
        // 20 entries starting at position 40.
        builder.offset(offset);
        builder.limit(limit);
        // Logs the builder object itself, not a built message.
        Logger.logDebug(builder);
        networkClient.sendRequest(PBWinMessageType.GET_PRIDE_BOARD.getValue(), builder.build(), PBGroupMemberList.class, callBack, true);
    }

    public void createPost(PBPost post, ResponseCallback<PBPost> callBack) {
        // The caller's post is the whole body, and the reply is parsed as a PBPost.
        networkClient.sendRequest(PBWinMessageType.CREATE_POST.getValue(), post, PBPost.class, callBack, true);
    }

    public void updatePost(PBPost post, ResponseCallback<PBPost> callBack) {
        // Uses the same body and reply type as createPost; only the message type differs between
        // the two calls.
        networkClient.sendRequest(PBWinMessageType.POST_UPDATE.getValue(), post, PBPost.class, callBack, true);
    }

    /**
     * 加入群
     *
     * @param groupId
     * @param id      用户ID
     * @param callBack
     */
    public void joinGroup(String groupId, String id, ResponseCallback<PBJoinGroupRsp> callBack) {
        // The joining user id comes from the caller rather than a session field. The fixed false
        // means failures show no toast, so the callback must handle errors itself.
        PBJoinGroupReq.Builder builder = new PBJoinGroupReq.Builder();
        builder.groupId(groupId);
        builder.userId(id);
        networkClient.sendRequest(PBWinMessageType.JOIN_GROUP.getValue(), builder.build(), PBJoinGroupRsp.class, callBack, false);
    }

    /**
     * 审核帖子
     * @param postId
     * @param winUser
     * @param callBack
     */
    public void checkPost(String postId, PBWinUser winUser, ResponseCallback<PBPost> callBack) {
        // The reviewing user is passed in as a full PBWinUser rather than an id, and is placed in
        // the request unchanged.
        PBGroupPostCheckReq.Builder builder = new PBGroupPostCheckReq.Builder();
        builder.postId(postId);
        builder.user(winUser);
        networkClient.sendRequest(PBWinMessageType.POST_ACTION_CHECK.getValue(),
                builder.build(), PBPost.class, callBack, true);
    }

    /**
     * 推广帖子
     *
     * @param postId
     * @param duration
     * @param errorCallback 接收结果码和消息
     */
    public void promotePost(String postId, Integer duration, Action2<Integer, String> errorCallback) {

        PBPromoteGroupPostReq.Builder builder = new PBPromoteGroupPostReq.Builder();
        builder.postId(postId);
        builder.userId(AppContext.component().userSession().getUserId());
        builder.duration(duration);

        // The reply is parsed only as the base Message type and then dropped. The lambda forwards
        // just the error code and message, so the caller learns the outcome only from those two
        // values.
        networkClient.sendRequest(PBWinMessageType.POST_ACTION_PROMOTE.getValue(), builder.build(), Message.class,
                (response, errorCode, message) -> errorCallback.call(errorCode, message), true);
    }

    /**
     * 获取审帖历史
     *
     * @param userId
     * @param offset
     * @param limit
     * @param callBack
     */
    public void getCheckPostHistory(String userId, int offset, int limit, ResponseCallback<PBPostList> callBack) {
        // Here offset comes before limit in both the signature and the builder. The userId is the
        // caller's choice, and failures show no toast.
        PBGetCheckPostHistoryReq.Builder builder = new PBGetCheckPostHistoryReq.Builder();
        builder.userId(userId)
                .offset(offset)
                .limit(limit);
        networkClient.sendRequest(PBWinMessageType.POST_CHECK_HISTORY.getValue(), builder.build(), PBPostList.class, callBack, false);
    }

    /**
     * 审核请求加入该群的用户，比如加入圈子申请等等。
     *
     * @param groupId      圈子ID
     * @param targetUserId 被操作人
     * @param result       审核结果
     * @param callBack
     */
    public void processMemberRequest(String groupId, String targetUserId, PBProcessGroupMemberResultType result, ResponseCallback<PBMessageResponse> callBack) {
        PBProcessGroupMemberReq.Builder builder = new PBProcessGroupMemberReq.Builder();
        builder.groupId(groupId);
        builder.targetUserId(targetUserId);
        // The operator is the userManager user, while the target is the applicant id passed in.
        builder.operateUserId(userManager.getUserId());
        // result is assigned to the builder's public field directly, as the enum's numeric value.
        // A null result throws NullPointerException on getValue() before anything is sent.
        builder.result = result.getValue();
        networkClient.sendRequest(PBWinMessageType.PROCESS_MEMBER_REQUEST.getValue(), builder.build(), PBMessageResponse.class, callBack, true);
    }


    /**
     * 退出群
     *
     * @param groupId
     * @param userId
     * @param reason
     * @param callBack
     */
    public void quitGroup(String groupId, String userId, PBQuitGroupReasonType reason, ResponseCallback<PBMessageResponse> callBack) {
        // The member who leaves (userId) and the requester (requestUserId, from userManager) are
        // set independently, so the request may name a member other than the requester. A null
        // reason throws on getValue() before the send.
        PBQuitGroupReq quitGroupReq = new PBQuitGroupReq.Builder()
                .groupId(groupId)
                .userId(userId)
                .requestUserId(userManager.getUserId())
                .quitReason(reason.getValue())
                .build();
        networkClient.sendRequest(PBWinMessageType.QUIT_GROUP.getValue(), quitGroupReq, PBMessageResponse.class, callBack, true);
    }

    /**
     * 顶帖
     *
     * @param postId
     * @param callBack
     */
    public void upvotePost(String postId, ResponseCallback<PBPost> callBack) {
        // The voter is always the userManager user, and the reply is parsed as a PBPost.
        PBPostActionReq.Builder builder = new PBPostActionReq.Builder();
        builder.userId(userManager.getUserId());
        builder.postId(postId);
        networkClient.sendRequest(PBWinMessageType.POST_ACTION_UP.getValue(), builder.build(), PBPost.class, callBack, true);
    }

    /**
     * 置顶帖子
     *
     * @param postId
     * @param callBack
     */
    public void setPostTop(String postId, ResponseCallback<PBPost> callBack) {

        PBIdObject.Builder builder = new PBIdObject.Builder()
                .id(postId)
                .requestUserId(AppContext.component().userSession().getUserId());

        networkClient.sendRequest(PBWinMessageType.POST_ACTION_SET_TOP.getValue(),
                builder.build(), PBPost.class, callBack, true);
    }

    /** 取消置顶 */
    public void cancelPostTop(String postId, ResponseCallback<PBPost> callBack) {
        // The body has the same shape as in setPostTop; only the message type tells setting and
        // cancelling apart.
        PBIdObject.Builder builder = new PBIdObject.Builder()
                .id(postId)
                .requestUserId(AppContext.component().userSession().getUserId());

        networkClient.sendRequest(PBWinMessageType.POST_ACTION_CANCEL_TOP.getValue(),
                builder.build(), PBPost.class, callBack, true);
    }

    /** 删除帖子 */
    public void deletePost(String postId, ResponseCallback<PBMessageResponse> callBack) {
        // The reply is a bare PBMessageResponse rather than the post.
        PBIdObject.Builder builder = new PBIdObject.Builder()
                .id(postId)
                .requestUserId(AppContext.component().userSession().getUserId());

        networkClient.sendRequest(PBWinMessageType.DELETE_POST.getValue(),
                builder.build(), PBMessageResponse.class, callBack, true);
    }

    /**
     * 用户能否创建圈子
     *
     * @param userId   检测的用户
     * @param callBack
     */
    public void canUserCreateGroup(String userId, ResponseCallback<PBMessageResponse> callBack) {
        // The user to check comes from the caller, and the answer arrives as a PBMessageResponse
        // carrying no group data.
        PBCanUserCreateGroupReq.Builder builder = new PBCanUserCreateGroupReq.Builder()
                .userId(userId);

        networkClient.sendRequest(PBWinMessageType.CAN_USER_CREATE_GROUP.getValue(), builder.build(), PBMessageResponse.class, callBack, true);
    }

    /**
     * 举报群
     *
     * @param text     举报内容
     * @param group    被举报的圈子
     * @param callBack
     */
    public void complainGroup(final String text, final PBGroup group, ResponseCallback<PBComplaint> callBack) {
        // The complainant is a copy of the userManager user taken with getUserCopy, while the text
        // and group come from the caller. The assembled PBComplaint is sent, and the reply is
        // parsed as a PBComplaint.
        PBComplaint.Builder builder = new PBComplaint.Builder();
        builder.text(text);
        builder.user(userManager.getUserCopy());
        builder.group(group);

        networkClient.sendRequest(PBWinMessageType.COMPLAINT_GROUP.getValue(), builder.build(), PBComplaint.class, callBack, true);
    }

    public void updateGroupMember(String groupId, PBGroupNoticeType noticeType, ResponseCallback<PBGroupMember> callBack) {
        // The PBGroupMember's user holds only the userManager user id, alongside the group and
        // notice type, so every other member and user field stays unset. A null noticeType throws
        // on getValue().
        PBGroupMember groupMember = new PBGroupMember.Builder()
                .user(new PBWinUser.Builder().userId(userManager.getUserId()).build())
                .groupId(groupId)
                .noticeType(noticeType.getValue())
                .build();
        networkClient.sendRequest(PBWinMessageType.UPDATE_GROUP_MEMBER.getValue(), groupMember, PBGroupMember.class, callBack, true);
    }

    public void readGroupNotice(String groupId, ResponseCallback<Message> callBack) {
        // When no user is logged in, nothing is sent and the callback is never invoked, so callers
        // cannot wait on it in that case.
        if (userManager.isLoggedIn()) {
            PBUserReadGroupNoticePostReq.Builder builder = new PBUserReadGroupNoticePostReq.Builder();
            builder.userId(userManager.getUserId());
            builder.groupId(groupId);
            networkClient.sendRequest(PBWinMessageType.READ_GROUP_NOTICE_POST.getValue(), builder.build(), Message.class, callBack, true);
        }
    }

    public void canMatchBePlaced(String groupId, String matchId, String userId, Action2<Integer, String> callBack) {

        PBQuizCanMatchBePlacedReq.Builder builder = new PBQuizCanMatchBePlacedReq.Builder();
        builder.userId(userId);
        builder.groupId(groupId);
        builder.matchId(matchId);

        // The response class is null, and the lambda forwards only the error code and message. The
        // caller therefore sees nothing but those two values, and failures show no toast.
        networkClient.sendRequest(PBWinMessageType.QUIZ_CAN_MATCH_BE_PLACED.getValue(), builder.build(), null,
                (response, errorCode, message) -> callBack.call(errorCode, message), false);
    }

    public void getMatchSummary(String groupId, String matchId, String userId, ResponseCallback<PBQuizMatchSummary> callBack) {

        PBQuizGetMatchSummaryReq.Builder builder = new PBQuizGetMatchSummaryReq.Builder();
        builder.userId(userId);
        builder.groupId(groupId);
        builder.matchId(matchId);
        // All three ids come from the caller rather than a session, and failures show no toast.
        networkClient.sendRequest(PBWinMessageType.QUIZ_GET_MATCH_SUMMARY.getValue(), builder.build(), PBQuizMatchSummary.class, callBack, false);

    }

    /**
     * Gets all user placement list
     *
     * @param groupId  group id
     * @param matchId  match id
     * @param userId   get list of user placement of this userId
     * @param offset   int
     * @param limit    int
     * @param callBack PBGetAllUserPlacementRsp
     */
    public void getAllUserPlacement(String groupId, String matchId, String userId, int offset, int limit, ResponseCallback<PBGetAllUserPlacementRsp> callBack) {
        // userId selects whose placements are listed, per the parameter doc. offset and limit are
        // primitives and are always sent.
        PBGetAllUserPlacementReq.Builder builder = new PBGetAllUserPlacementReq.Builder();
        builder.userId(userId);
        builder.groupId(groupId);
        builder.offset(offset);
        builder.limit(limit);
        builder.matchId(matchId);

        networkClient.sendRequest(PBWinMessageType.QUIZ_GET_ALL_USER_PLACEMENT.getValue(),
                builder.build(), PBGetAllUserPlacementRsp.class, callBack, true);
    }

    /**
     * 快速进入圈子赛事
     *
     * @param userId   custom user
     * @param groupId  custom groupId
     * @param callBack FastEnterGroupMatchRsp
     */

    public void fastEnterGroupMatch(String userId, String groupId, ResponseCallback<FastEnterGroupMatchRsp> callBack) {
        // Both ids come from the caller. The reply is parsed as a FastEnterGroupMatchRsp, and a
        // failure shows a toast.
        FastEnterGroupMatchReq fastEnterGroupMatchReq = new FastEnterGroupMatchReq.Builder()
                .userId(userId)
                .groupId(groupId)
                .build();

        networkClient.sendRequest(PBWinMessageType.FAST_ENTER_GROUP_MATCH.getValue(),
                fastEnterGroupMatchReq, FastEnterGroupMatchRsp.class, callBack, true);
    }

    /**
     * 每日收益
     *
     * @param date     日期
     * @param callBack PBWinRewardHistoryList 返回
     */
    public CallWrapper listDailyReward(String date, ResponseCallback<PBWinRewardHistoryList> callBack) {

        // limit and offset are both fixed at 0 regardless of the caller; only the date varies. The
        // date string is sent as given, with no format check here.
        PBWinListDailyRewardReq req = new PBWinListDailyRewardReq.Builder()
                .date(date)
                .limit(0)
                .offset(0)
                .build();

        return networkClient.enqueueRequest(PBWinMessageType.WIN_QUIZ_LIST_DAILY_REWARD.getValue(),
                req, PBWinRewardHistoryList.class, callBack, true);
    }

    /**
     * 下注
     *
     * @param winUserQuiz 要下注的对象
     * @param callBack    PBWinUserQuiz
     */
    public void placeUserMatch(PBWinUserQuiz winUserQuiz, ResponseCallback<PBWinUserQuiz> callBack) {

        // The caller's PBWinUserQuiz is wrapped in a place-match request, and the reply is parsed
        // back into a PBWinUserQuiz.
        PBWinUserPlaceMatchReq req = new PBWinUserPlaceMatchReq.Builder()
                .winUserQuiz(winUserQuiz)
                .build();

        networkClient.sendRequest(PBWinMessageType.WIN_QUIZ_USER_PLACE_MATCH.getValue(),
                req, PBWinUserQuiz.class, callBack, true);
    }

    /**
     * 禁封用户
     *
     * @param userId
     * @param callBack
     */
    public void lockUser(String userId, Action2<Integer, String> callBack) {
        PBLockUserReq.Builder builder = new PBLockUserReq.Builder();
        builder.targetUserId(userId);
        // The locking user is the AppContext session user, and the target is the argument.
        builder.userId(AppContext.component().userSession().getUserId());
        // The lock reason is always FLAW_MESSAGE, so callers cannot pick another reason through
        // this method.
        builder.lockReason(PBLockReason.FLAW_MESSAGE.getValue());
        builder.lockMemo("");

        // No response class is given, and only the error code and message reach the callback.
        networkClient.sendRequest(PBWinMessageType.LOCK_USER_FRONT.getValue(), builder.build(), null,
                (response, errorCode, message) -> callBack.call(errorCode, message), true);
    }

    /**
     * 禁言用户
     *
     * @param muteUserId
     * @param groupId
     * @param callBack
     */
    public void setMemberSilenced(String muteUserId, String groupId, Action2<Integer, String> callBack) {
        PBSetMemberSilencedReq.Builder builder = new PBSetMemberSilencedReq.Builder();
        builder.targetUserId(muteUserId);
        builder.userId(AppContext.component().userSession().getUserId());
        builder.groupId(groupId);
        // build() is called once for this log and again for the send. Nothing changes the builder
        // between the two calls, so both messages match.
        Logger.logDebug("gagUser:%s", builder.build());
        networkClient.sendRequest(PBWinMessageType.SET_MEMBER_SILENCED.getValue(), builder.build(), null,
                (response, errorCode, message) -> callBack.call(errorCode, message), true);
    }

    /**
     * 分享领取道具
     *
     * @param callBack
     */
    public void shareReward(final Action2<Integer, String> callBack) {
        PBRewardShareReq.Builder builder = new PBRewardShareReq.Builder();
        builder.userId(AppContext.component().userSession().getUserId());
        // Each request carries the device id that DeviceUuidFactory derives from AppContext.me(),
        // alongside the session user id.
        builder.deviceId(DeviceUuidFactory.getDeviceUuid(AppContext.me()));
        networkClient.sendRequest(PBWinMessageType.REWARD_SHARE.getValue(), builder.build(), null,
                (response, errorCode, message) -> callBack.call(errorCode, message), true);
    }

    /**
     * 抢红包检测
     *
     * @param userId
     * @param redPackId
     * @param callBack
     */
    public void checkRedPack(String userId, long redPackId, ResponseCallback<PBRedPackCheckRsp> callBack) {
        // Failures show no toast here, while receiveRedPack shows one. The red pack id is a long
        // in both methods.
        PBRedPackCheckReq redPackCheckReq = new PBRedPackCheckReq.Builder()
                .userId(userId)
                .redPackId(redPackId)
                .build();

        networkClient.sendRequest(PBWinMessageType.RED_PACK_CHECK.getValue(),
                redPackCheckReq, PBRedPackCheckRsp.class, callBack, false);
    }

    /**
     * 抢红包
     *
     * @param userId
     * @param groupId
     * @param redPackId
     * @param callBack
     */
    public void receiveRedPack(String userId, String groupId, long redPackId, ResponseCallback<PBUserRedPack> callBack) {
        PBRedPackReceiveReq redPackReceiveReq = new PBRedPackReceiveReq.Builder()
                .userId(userId)
                .groupId(groupId)
                .redPackId(redPackId)
                .build();

        networkClient.sendRequest(PBWinMessageType.RED_PACK_RECEIVE.getValue(),
                redPackReceiveReq, PBUserRedPack.class, callBack, true);
    }

    /**
     * 红包详情
     *
     * @param redPackId
     * @param callBack
     */
    public void getRedPackInfo(String redPackId, ResponseCallback<PBRedPackInfoRsp> callBack) {

        // This method takes the red pack id as a String inside a PBIdObject, while checkRedPack
        // and receiveRedPack take it as a long.
        PBIdObject idObject = new PBIdObject.Builder()
                .id(redPackId)
                .requestUserId(AppContext.component().userSession().getUserId())
                .build();

        networkClient.sendRequest(PBWinMessageType.RED_PACK_INFO.getValue(),
                idObject, PBRedPackInfoRsp.class, callBack, true);
    }

    /**
     * 个人战绩
     *
     * @param offset
     * @param limit
     * @param callBack
     */
    public void getUserWinQuizHistory(int offset, int limit, ResponseCallback<PBWinUserQuizList> callBack) {
        // The history is always the session user's, since there is no user id parameter. offset
        // and limit page through it.
        final PBWinGetUserWinQuizHistoryReq req = new PBWinGetUserWinQuizHistoryReq.Builder()
                .userId(AppContext.component().userSession().getUserId())
                .offset(offset)
                .limit(limit)
                .build();
        networkClient.sendRequest(PBWinMessageType.WIN_QUIZ_GET_USER_QUIZ_HISTORY.getValue(),
                req, PBWinUserQuizList.class, callBack, true);
    }

    /**
     * 设为助理
     *
     * @param groupId
     * @param userId
     * @param isCancel boolean
     * @param callBack
     */
    public void setMemberAssistant(String groupId, String userId, boolean isCancel, ResponseCallback<Message> callBack) {
        // isCancel is sent as given, so one message type both grants and revokes the role. Null is
        // passed as the response class.
        PBSetMemberAssistantReq.Builder builder = new PBSetMemberAssistantReq.Builder()
                .userId(AppContext.component().userSession().getUserId())
                .groupId(groupId)
                .targetUserId(userId)
                .isCancel(isCancel);
        networkClient.sendRequest(PBWinMessageType.SET_MEMBER_ASSISTANT.getValue(), builder.build(), null, callBack, true);
    }


    /**
     * 设为嘉宾
     *
     * @param groupId
     * @param userId
     * @param isCancel
     * @param callBack
     */
    public void setMemberGuest(String groupId, String userId, boolean isCancel, ResponseCallback<Message> callBack) {
        // Same shape as setMemberAssistant: the session user is the operator, the target comes
        // from the caller, and isCancel revokes.
        PBSetMemberGuestReq.Builder builder = new PBSetMemberGuestReq.Builder()
                .groupId(groupId)
                .userId(AppContext.component().userSession().getUserId())
                .isCancel(isCancel)
                .targetUserId(userId);

        networkClient.sendRequest(PBWinMessageType.SET_MEMBER_GUEST.getValue(), builder.build(), null, callBack, true);

    }

    /**
     * 圈子战绩
     *
     * @param groupId
     * @param userId
     * @param date     日期
     * @param callBack
     */
    public CallWrapper listGroupWinQuizHistory(String groupId, String userId, String date, ResponseCallback<PBWinListGroupWinQuizHistoryRsp> callBack) {
        // userId and date come from the caller. No paging fields are set, so the request carries
        // none.
        PBWinListGroupWinQuizHistoryReq.Builder builder = new PBWinListGroupWinQuizHistoryReq.Builder();
        builder.groupId(groupId);
        builder.userId(userId);
        builder.date(date);
        return networkClient.enqueueRequest(PBWinMessageType.WIN_QUIZ_LIST_GROUP_QUIZ_HISTORY.getValue(),
                builder.build(), PBWinListGroupWinQuizHistoryRsp.class, callBack, true);
    }

    /**
     * 根据赛事ID获取圈子列表
     *
     * @param matchId  赛事Id
     * @param offset
     * @param limit
     * @param callBack
     */
    public CallWrapper listMatchGroup(String matchId, int offset, int limit, ResponseCallback<PBGroupRankings> callBack) {
        // The reply is parsed as PBGroupRankings, the same type listGroupRankings uses.
        PBGetMatchGroupReq.Builder builder = new PBGetMatchGroupReq.Builder();
        builder.matchId(matchId);
        builder.offset(offset);
        builder.limit(limit);
        return networkClient.enqueueRequest(PBWinMessageType.LIST_MATCH_GROUP.getValue(), builder.build(),
                PBGroupRankings.class, callBack, true);
    }

    /**
     * 根据赛事id，获取盘口列表
     *
     * @param groupId
     * @param matchId
     * @param sportType 运动类型
     * @param callBack  PBWinQuizListQuizMatchRsp
     */
    public CallWrapper listQuizMatch(String groupId, String matchId, Integer sportType, ResponseCallback<PBWinQuizListQuizMatchRsp> callBack) {
        // sportType is a nullable Integer, and null leaves it unset in the request.
        PBWinQuizListQuizMatchReq.Builder builder = new PBWinQuizListQuizMatchReq.Builder();
        builder.groupId(groupId);
        builder.matchId(matchId);
        builder.sportType(sportType);
        return networkClient.enqueueRequest(PBWinMessageType.WIN_QUIZ_LIST_QUIZ_MATCH.getValue(),
                builder.build(), PBWinQuizListQuizMatchRsp.class, callBack, true);
    }

    /**
     * 聊天开关统计
     *
     * @param groupId
     * @param callBack
     */
    public void groupChatSwitchStatistic(String groupId, ResponseCallback<Message> callBack) {
        PBGroupChatSwitchStatisticReq.Builder builder = new PBGroupChatSwitchStatisticReq.Builder();
        builder.groupId(groupId);
        // The user id comes from userManager with no login check.
        builder.userId(userManager.getUserId());

        networkClient.enqueueRequest(PBWinMessageType.GROUP_CHAT_SWITCH_STATISTIC.getValue(),
                builder.build(), Message.class, callBack, true);
    }

    /**
     * 上个月的广告发布者
     * @param offset
     * @param limit
     * @param callBack PBAdPublishList
     */
    public CallWrapper listLastMonthPublisher(Integer offset, Integer limit, ResponseCallback<PBAdPublishList> callBack) {
        // offset and limit are Integer, so null passes through as unset paging fields.
        PBLastMonthPublisherReq.Builder builder = new PBLastMonthPublisherReq.Builder();
        builder.offset(offset);
        builder.limit(limit);
        return networkClient.enqueueRequest(PBWinMessageType.AD_LAST_MONTH_PUBLISHER.getValue(),
                builder.build(), PBAdPublishList.class, callBack, true);
    }

    public CallWrapper getAdGroupAward(String userId, ResponseCallback<PBAdGroupAwardRsp> callBack) {
        Logger.logDebug("call adGroupAward(): userId = [%s], callBack = [%s]", userId, callBack);

        PBIdObject.Builder builder = new PBIdObject.Builder();
        // The user id travels in PBIdObject.id and requestUserId is left unset, unlike the post
        // calls that fill requestUserId from the session.
        builder.id(userId);
        return networkClient.enqueueRequest(PBWinMessageType.AD_GROUP_AWARD.getValue(),
                builder.build(), PBAdGroupAwardRsp.class, callBack, true);
    }

    /**
     * 用户广告收益记录
     *
     * @param userId
     * @param offset
     * @param limit
     * @param callBack
     */
    public CallWrapper getAdUserIncomeList(String userId, int offset, int limit, ResponseCallback<PBAdOrderList> callBack) {
        // The user comes from the caller; offset and limit page through the income records.
        PBAdUserIncomeListReq.Builder builder = new PBAdUserIncomeListReq.Builder();
        builder.userId(userId);
        builder.offset(offset);
        builder.limit(limit);
        return networkClient.enqueueRequest(PBWinMessageType.AD_USER_INCOME_LIST.getValue(),
                builder.build(), PBAdOrderList.class, callBack, true);
    }

    /**
     * 获取广告主的群列表
     * @param userId
     * @param callBack PBAdAdvertiserGroupListRsp
     */
    public CallWrapper getAdAdvertiserGroupList(String userId, ResponseCallback<PBAdAdvertiserGroupListRsp> callBack) {
        PBIdObject.Builder builder = new PBIdObject.Builder();
        // As in getAdGroupAward, the advertiser's user id travels in PBIdObject.id with no
        // requestUserId.
        builder.id(userId);
        return networkClient.enqueueRequest(PBWinMessageType.AD_ADVERTISER_GROUP_LIST.getValue(),
                builder.build(), PBAdAdvertiserGroupListRsp.class, callBack, true);
    }

    /**
     * 广告主每个群投广告支出列表
     * @param adUserId
     * @param groupId
     * @param offset
     * @param limit
     * @param callBack PBAdOrderList
     */
    public CallWrapper getAdAdvertiserGroupOutcomeList(String adUserId, String groupId, int offset, int limit, ResponseCallback<PBAdOrderList> callBack) {
        PBAdAdvertiserGroupOutcomeListReq.Builder builder = new PBAdAdvertiserGroupOutcomeListReq.Builder();
        // adUserId names the advertiser and groupId one of its groups; offset and limit page
        // through the spending records.
        builder.adUserId(adUserId);
        builder.groupId(groupId);
        builder.offset(offset);
        builder.limit(limit);
        return networkClient.enqueueRequest(PBWinMessageType.AD_ADVERTISER_GROUP_OUTCOME_LIST.getValue(), builder.build(), PBAdOrderList.class, callBack, true);
    }

    /**
     * 给帖子送礼物
     *
     * @param groupId  group id
     * @param postId   post id
     * @param giftType gift type
     * @param callBack PBGiftTransaction response
     */
    public void postReward(String groupId, String postId, Integer giftType, ResponseCallback<PBGiftTransaction> callBack) {
        Logger.logDebug("call postReward(): groupId = [%s], postId = [%s], giftType = [%s], callBack = [%s]", groupId, postId, giftType, callBack);
        // The giver is a copy of the AppContext session user taken with getUserCopy, not the
        // userManager user that complainGroup uses.
        PBGroupPostRewardGiftReq.Builder builder = new PBGroupPostRewardGiftReq.Builder()
                .groupId(groupId)
                .postId(postId)
                .user(AppContext.component().userSession().getUserCopy())
                .giftType(giftType);

        networkClient.enqueueRequest(PBWinMessageType.POST_ACTION_REWARD.getValue(), builder.build(), PBGiftTransaction.class, callBack, true);
    }

    /**
     * 最近广告最热的圈子
     */

    public void getAdLatelyGroupHot(ResponseCallback<PBMonthAdGroupHotList> callBack) {
        // The request body is null, so the message type alone identifies the query. How a null
        // body is handled is left to NetworkClient.
        networkClient.enqueueRequest(PBWinMessageType.AD_LATELY_GROUP_HOT.getValue(), null, PBMonthAdGroupHotList.class, callBack, true);

    }
}
