/*
 * Client for the notice service. Each method fills a Wire request builder and passes the built
 * message to the shared NetworkClient, along with a message-type code, the expected response class
 * and the caller's listener. The type code picks the server operation, so two methods can send the
 * same request class and still do different things, as the two read-all calls do. Methods that use
 * sendRequest return nothing. Methods that use enqueueRequest return a CallWrapper the caller can
 * keep, as NoticeFeedPresenter does with its tracker. The last boolean is the same flag that
 * fetchNoticeFeed fills from showLoadingDialog.
 */
package unnamed;

import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBWinDeviceType;
import com.braviro.bobo.protocol.config.PBUserSetting;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.notice.PBDeleteAllSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBDeleteGroupNoticeReq;
import com.braviro.bobo.protocol.notice.PBDeleteSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBGetConnectMatchNoticesReq;
import com.braviro.bobo.protocol.notice.PBGetUserNoticeFeedReq;
import com.braviro.bobo.protocol.notice.PBGetUserSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBGroupNotice;
import com.braviro.bobo.protocol.notice.PBNoticeFeedList;
import com.braviro.bobo.protocol.notice.PBSetUserNoticeTopReq;
import com.braviro.bobo.protocol.notice.PBSystemNotice;
import com.braviro.bobo.protocol.notice.PBSystemNoticeList;
import com.braviro.bobo.protocol.notice.PBUpdateUserGroupNoticeStatusReq;
import com.braviro.bobo.protocol.notice.PBUserReadAllSystemNoticeReq;
import com.braviro.bobo.protocol.notice.PBUserReadGroupNoticeReq;
import com.braviro.bobo.protocol.push.PBMessageClass;
import com.braviro.bobo.protocol.push.PBPushListMessageReq;
import com.braviro.bobo.protocol.push.PBPushMessageList;
import com.squareup.wire.Message;

public class NoticeApi {

    /**
     * Set once in the constructor and used by every request method.
     */
    private NetworkClient client;

    public NoticeApi(NetworkClient client) {
        this.client = client;
    }

    public void fetchSystemNotices(String userId, int offset, int limit,
            AbstractResponseListener<PBSystemNoticeList> listener) {
        // offset and limit are sent unchanged, so the caller keeps track of paging.
        final PBGetUserSystemNoticeReq.Builder rqBuilder = new PBGetUserSystemNoticeReq.Builder();
        rqBuilder.userId(userId);
        rqBuilder.offset(offset);
        rqBuilder.limit(limit);
        // Always set to true; callers of this method cannot turn it off.
        rqBuilder.aggregateConnectMatchNotices(true);

        client.sendRequest(PBWinMessageType.GET_USER_SYSTEM_NOTICE.getValue(), rqBuilder.build(), PBSystemNoticeList.class, listener, true);
    }

    public CallWrapper fetchNoticeFeed(String myUserId, boolean showUnReadYet, boolean showLoadingDialog,
            AbstractResponseListener<PBNoticeFeedList> listener) {
        // Unlike the other list calls, the feed has no paging arguments: it is always asked for
        // from offset 0 with a limit of 100, so at most 100 entries are requested.
        PBGetUserNoticeFeedReq.Builder rq = new PBGetUserNoticeFeedReq.Builder();
        rq.userId(myUserId);
        // showUnReadYet fills returnNotRead; NoticeFeedPresenter passes false here.
        rq.returnNotRead(showUnReadYet);
        rq.offset(0);
        rq.limit(100);

        // Returns the CallWrapper from enqueueRequest so the caller can register the call.
        return client.enqueueRequest(PBWinMessageType.GET_USER_NOTICE_FEED.getValue(), rq.build(), PBNoticeFeedList.class,
                listener, showLoadingDialog);
    }

    /**
     * 连线通知消息
     */
    public void fetchConnectMatchNotices(String userId, int offset, int limit,
            AbstractResponseListener<PBSystemNoticeList> listener) {
        // Same shape as fetchSystemNotices, but with its own request class and type code and no
        // aggregate flag.
        final PBGetConnectMatchNoticesReq.Builder rqBuilder = new PBGetConnectMatchNoticesReq.Builder();
        rqBuilder.userId(userId);
        rqBuilder.offset(offset);
        rqBuilder.limit(limit);
        client.sendRequest(PBWinMessageType.GET_CONNECT_MATCH_NOTICES.getValue(), rqBuilder.build(), PBSystemNoticeList.class, listener, true);
    }

    /**
     * 将群组通知设为已读
     *
     * @param groupNotice group notice to read
     */
    public void readGroupNotice(String myUserId, PBGroupNotice groupNotice, AbstractResponseListener<Message> listener) {
        // The whole group notice is sent, not only its id.
        PBUserReadGroupNoticeReq.Builder builder = new PBUserReadGroupNoticeReq.Builder();
        builder.userId(myUserId);
        builder.notice(groupNotice);
        client.sendRequest(PBWinMessageType.READ_GROUP_NOTICE.getValue(),
                builder.build(), Message.class, listener, true);
    }

    /**
     * 将全部系统通知设为已读
     */
    public void readAllSystemNotices(String myUserId, AbstractResponseListener<Message> listener) {
        PBUserReadAllSystemNoticeReq.Builder builder = new PBUserReadAllSystemNoticeReq.Builder();
        builder.userId(myUserId);
        // Passes false as the trailing flag. All three read calls here do the same, while the
        // delete, top, list and settings calls pass true.
        client.sendRequest(PBWinMessageType.READ_ALL_SYSTEM_NOTICE.getValue(),
                builder.build(), Message.class, listener, false);
    }

    /**
     * 将全部连线通知设为已读
     */
    public void setReadAllMatchNotice(String myUserId, AbstractResponseListener<Message> listener) {
        // Reuses the read-all-system request class. Only the READ_ALL_CONNECT_MATCH_NOTICES type
        // code makes this a different operation from readAllSystemNotices.
        PBUserReadAllSystemNoticeReq.Builder builder = new PBUserReadAllSystemNoticeReq.Builder();
        builder.userId(myUserId);
        client.sendRequest(PBWinMessageType.READ_ALL_CONNECT_MATCH_NOTICES.getValue(),
                builder.build(), Message.class, listener, false);
    }

    /**
     * 将全部官方消息设为已读
     */
    public void readOfficialNotices(String myUserId, AbstractResponseListener<Message> listener) {
        // The user id goes in PBIdObject's id field; there is no request class specific to this
        // call.
        final PBIdObject.Builder builder = new PBIdObject.Builder();
        builder.id(myUserId);
        client.sendRequest(PBWinMessageType.READ_OFFICIAL_NOTICES.getValue(),
                builder.build(), Message.class, listener, false);
    }

    public void deleteGroupNotice(String myUserId, PBGroupNotice groupNotice,
            AbstractResponseListener<Message> listener) {
        // The full group notice is sent, as in readGroupNotice, with only the type code differing.
        final PBDeleteGroupNoticeReq.Builder builder = new PBDeleteGroupNoticeReq.Builder();
        builder.userId(myUserId);
        builder.notice(groupNotice);
        client.sendRequest(
                PBWinMessageType.DELETE_GROUP_NOTICE.getValue(),
                builder.build(), Message.class, listener, true);
    }

    /**
     * @param userId      用户ID
     * @param groupNotice 原通知
     * @param toTop       true为设为置顶
     * @param listener    AbstractResponseListener
     */
    public void setNoticeTop(String userId, PBGroupNotice groupNotice, boolean toTop, AbstractResponseListener<Message> listener) {
        final PBSetUserNoticeTopReq.Builder b = new PBSetUserNoticeTopReq.Builder();
        b.userId(userId);
        // groupNotice is dereferenced here, so it must not be null. Both its id and the full
        // notice go into the request.
        b.noticeId(groupNotice.noticeId);
        b.notice(groupNotice);
        b.isTop(toTop);
        client.sendRequest(
                PBWinMessageType.SET_USER_NOTICE_TOP.getValue(),
                b.build(), Message.class, listener, true);
    }

    public void deleteSystemNotice(String userId, PBSystemNotice notice, AbstractResponseListener<Message> listener) {
        // Sends the whole system notice, mirroring deleteGroupNotice.
        final PBDeleteSystemNoticeReq.Builder builder = new PBDeleteSystemNoticeReq.Builder();
        builder.userId(userId);
        builder.notice(notice);
        client.sendRequest(
                PBWinMessageType.DELETE_SYSTEM_NOTICE.getValue(),
                builder.build(), Message.class, listener, true);
    }

    public void deleteAllSystemNotices(String userId, AbstractResponseListener<Message> listener) {
        // Only the user id is sent; the type code alone asks for every system notice to be
        // deleted.
        final PBDeleteAllSystemNoticeReq.Builder builder = new PBDeleteAllSystemNoticeReq.Builder();
        builder.userId(userId);
        client.sendRequest(PBWinMessageType.DELETE_ALL_SYSTEM_NOTICE.getValue(),
                builder.build(), Message.class, listener, true);
    }

    public CallWrapper setConnectNoticeReceiving(String userId, boolean isReceiving,
            AbstractResponseListener<Message> listener) {
        PBUpdateUserGroupNoticeStatusReq.Builder rq = new PBUpdateUserGroupNoticeStatusReq.Builder();
        rq.userId(userId);
        // isReceiving fills is_receiving; the call is enqueued, so the caller gets a CallWrapper
        // back.
        rq.is_receiving(isReceiving);

        return client.enqueueRequest(PBWinMessageType.UPDATE_USER_GROUP_CONNECT_NOTICE_STATUS.getValue(),
                rq.build(), Message.class, listener, true);
    }

    /**
     * 使用user-id获取server端用户的设置信息
     */
    public CallWrapper getUserSettings(String userId, AbstractResponseListener<PBUserSetting> listener) {
        // Same id-object request as readOfficialNotices, with the settings type code and a
        // PBUserSetting response.
        PBIdObject.Builder rq = new PBIdObject.Builder();
        rq.id(userId);

        return client.enqueueRequest(PBWinMessageType.GET_USER_SETTINGS.getValue(),
                rq.build(), PBUserSetting.class, listener, true);
    }

    public CallWrapper fetchPushMessages(PBMessageClass messageType, Integer startIndex,
            Integer limit, AbstractResponseListener<PBPushMessageList> listener) {
        PBPushListMessageReq.Builder builder = new PBPushListMessageReq.Builder();
        // The device type is fixed to ANDROID. messageType must not be null because getValue is
        // called on it, while startIndex and limit are passed through as given.
        builder.deviceType(PBWinDeviceType.ANDROID.getValue());
        builder.messageClass(messageType.getValue());
        builder.offset(startIndex);
        builder.limit(limit);

        return client.enqueueRequest(PBWinMessageType.PUSH_LIST_MESSAGES.getValue(),
                builder.build(), PBPushMessageList.class, listener, true);
    }

}
