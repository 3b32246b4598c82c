/*
 * Builds group chat protocol requests from the current user session and sends them over two
 * channels. Room join and leave, login, logout and audio-live status go as socket commands through
 * SocketClient. Sending, listing, deleting and withdrawing chats go as requests through
 * NetworkClient. joinRoom and leaveRoom first check the session: with no user logged in, they
 * answer the callback at once with a prebuilt error and return null instead of a SocketCall. After
 * a success ack, login and leaveRoom set the shared OnlineStatusHolder to LOGINED from a task
 * submitted to the socket client.
 */
package unnamed;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.chat.PBAudioLiveStatusUpdateType;
import com.braviro.bobo.protocol.chat.PBDeleteGroupChatReq;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusUpdate;
import com.braviro.bobo.protocol.chat.PBGroupChatGetChatListReq;
import com.braviro.bobo.protocol.chat.PBGroupChatJoinRoomReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLeaveRoomReq;
import com.braviro.bobo.protocol.chat.PBGroupChatList;
import com.braviro.bobo.protocol.chat.PBGroupChatLoginReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLogoutReq;
import com.braviro.bobo.protocol.chat.PBGroupChatOnlineUserStatus;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.chat.PBWithdrawGroupChatReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.squareup.wire.Message;

public class GroupChatManager {
    private static final String logTag = SocketAckCallback.logTag;
    /**
     * Built once and handed to callbacks whenever the session has no user; its code is
     * WIN_USER_NOT_LOGIN.
     */
    private final AckResponse notLoggedInError;
    private final UserSession userSession;
    final OnlineStatusHolder onlineStatus;
    final SocketClient socketClient;
    private NetworkClient requester;

    public GroupChatManager(UserSession userSession, OnlineStatusHolder onlineStatus, SocketClient socketClient, NetworkClient requester) {
        this.notLoggedInError = new AckResponse(TVError.WIN_USER_NOT_LOGIN.getValue(), "用户未登录，不能加入群组聊天");
        this.userSession = userSession;
        this.onlineStatus = onlineStatus;
        this.socketClient = socketClient;
        this.requester = requester;
    }

    /**
     * Returns true after delivering notLoggedInError with a null call, and callers must then stop.
     * A null callback is skipped by invokeCallback, so the rejection still happens silently.
     */
    private boolean rejectIfNotLoggedIn(AckCallback callback) {
        if (!userSession.isLoggedIn()) {
            invokeCallback(callback, notLoggedInError, null);
            return true;
        }
        return false;
    }


    public SocketCall joinRoom(final String groupId, String matchId, String lastChatId, final SocketAckCallback callback) {
        Logger.logDebug("%s try to joinRoom1, groupId:%s, lastChatId:%s", logTag, groupId, lastChatId);
        if (rejectIfNotLoggedIn(callback)) {
            return null;
        }

        PBGroupChatJoinRoomReq req = new PBGroupChatJoinRoomReq.Builder()
                .user(userSession.getUserCopy())
                .groupId(groupId)
                .matchId(matchId)
                .lastChatId(lastChatId)
                .build();
        // The caller's callback is wrapped in AckCallbackWrapper, and SocketCall.complete marks
        // that wrapper as completed.
        return socketClient.sendCommand(PBWinMessageType.GROUP_CHAT_JOIN_ROOM.getValue(), req, new AckCallbackWrapper(callback));
    }

    public SocketCall leaveRoom(final String groupId, String matchId, final SocketAckCallback callback) {
        Logger.logDebug("%s try to leaveRoom.", logTag);
        if (rejectIfNotLoggedIn(callback)) {
            return null;
        }
        PBGroupChatLeaveRoomReq req = new PBGroupChatLeaveRoomReq.Builder()
                .user(userSession.getUserCopy())
                .groupId(groupId)
                .matchId(matchId)
                .build();
        // A success ack updates the status before reaching super.onAck. Other result codes go straight to it.
        return socketClient.sendCommand(PBWinMessageType.GROUP_CHAT_LEAVE_ROOM.getValue(), req, new AckCallbackWrapper(callback) {
            @Override
            public void onAck(final AckResponse ack, SocketCall call) {
                // Both branches finish on the UI thread through RxThreadUtils.runOnUi. Only the
                // success branch first goes through socketClient.submitTask.
                if (ack.getResultCode() == TVError.SUCCESS.getValue()) {
                    socketClient.submitTask(() -> handleJoinSuccess(ack, call));
                } else {
                    RxThreadUtils.runOnUi(() -> deliverAck(ack, call));
                }
            }

            final void handleJoinSuccess(final AckResponse ack, SocketCall call) {
                onlineStatus.updateStatus(PBGroupChatOnlineUserStatus.LOGINED);
                RxThreadUtils.runOnUi(() -> deliverAck(ack, call));
            }

            // Goes through super so the wrapper's own onAck runs; calling onAck here would
            // re-enter this override and branch again.
            final void deliverAck(AckResponse ack, SocketCall call) {
                super.onAck(ack, call);
            }
        });
    }

    /**
     * Only logs when no user is logged in. Otherwise the request carries a copy of the session
     * user with the login session id added.
     */
    public void login() {
        if (!userSession.isLoggedIn()) {
            Logger.logDebug("%s cannot login to socket-system without user.", logTag);
            return;
        }
        PBWinUser user = new PBWinUser.Builder(userSession.getUserCopy())
                .loginSessionId(userSession.getLoginSessionId())
                .build();
        PBGroupChatLoginReq req = new PBGroupChatLoginReq.Builder()
                .user(user)
                .build();
        Logger.logDebug("login_req:%s", req);
        // Success submits the status update as a socket task. This onFailure does not call super,
        // so the base error toast is never shown, and only USER_LOGIN_AT_OTHER_DEVICE triggers any
        // action.
        socketClient.sendCommand(PBWinMessageType.GROUP_CHAT_LOGIN.getValue(), req, new SocketAckCallback() {
            @Override
            public void onSuccess(String message, final AckResponse ack) {
                Logger.logDebug("%s login responded.", logTag);
                socketClient.submitTask(() -> onLoggedIn());
            }

            final void onLoggedIn() {
                onlineStatus.updateStatus(PBGroupChatOnlineUserStatus.LOGINED);
                // IdleEvent is posted only after the status change has been stored and its event
                // posted.
                EventBus.post(new IdleEvent());
            }

            @Override
            public void onFailure(AckResponse ack) {
                //另一台设备登录
                if (ack.getResultCode() == TVError.USER_LOGIN_AT_OTHER_DEVICE.getValue()) {
                    UiUtils.onLoginElsewhere(SocketClient.class);
                }
            }
        });
    }

    /**
     * Needs a logged-in session, but the user id comes from AppContext.component().userSession()
     * rather than the injected userSession field. It is sent with sendCommandWithRetry, with false
     * as the last argument, and the callback only logs the ack.
     */
    public void logout() {
        if (!userSession.isLoggedIn()) {
            Logger.logDebug("%s cannot logout to socket-system without user.", logTag);
            return;
        }
        PBGroupChatLogoutReq req = new PBGroupChatLogoutReq.Builder()
                .userId(AppContext.component().userSession().getUserId())
                .build();
        socketClient.sendCommandWithRetry(PBWinMessageType.GROUP_CHAT_LOGOUT.getValue(), req, new AckCallback() {
            @Override
            public void onAck(AckResponse ackResponse, SocketCall socketCall) {
                Logger.logDebug("call callback(): ackResponse = [%s], call = [%s]", ackResponse, socketCall);
            }
        }, false);
    }

    /**
     * Null-tolerant delivery, used here only for the not-logged-in response.
     */
    private void invokeCallback(AckCallback callback, AckResponse response, SocketCall call) {
        if (callback != null) {
            callback.onAck(response, call);
        }
    }

    /**
     * None of the NetworkClient calls checks login. deleteChat passes true as the last sendRequest
     * argument, while sendChat, getChatList and withdrawChat pass false.
     */
    public void deleteChat(String chatId, String groupId, String userId, AbstractResponseListener<Message> listener) {
        PBDeleteGroupChatReq req = new PBDeleteGroupChatReq.Builder()
                .chatId(chatId)
                .groupId(groupId)
                .userId(userId)
                .build();
        requester.sendRequest(PBWinMessageType.DELETE_GROUP_CHAT.getValue(), req, Message.class, listener, true);
    }

    /**
     * Unlike joinRoom and leaveRoom, this does no login check; the update type is sent as its
     * integer value.
     */
    public SocketCall updateAudioLiveStatus(String groupId, String userId, String matchId, PBAudioLiveStatusUpdateType type, SocketAckCallback callback) {
        PBGroupChatAudioLiveStatusUpdate req = new PBGroupChatAudioLiveStatusUpdate.Builder()
                .groupId(groupId)
                .userId(userId)
                .matchId(matchId)
                .updateType(type.getValue())
                .build();
        return socketClient.sendCommand(PBWinMessageType.GROUP_CHAT_AUDIOLIVE_STATUS_UPDATE.getValue(), req, new AckCallbackWrapper(callback));
    }

    public void sendChat(PBGroupChat req, AbstractResponseListener<PBUserSendChatRsp> listener) {
        requester.sendRequest(PBWinMessageType.GROUP_CHAT_SEND_CHAT.getValue(), req, PBUserSendChatRsp.class, listener, false);
    }

    /**
     * Asks, as the session user, for chats of the group and match between startChatId and
     * endChatId, with the limit fixed at 30.
     */
    public void getChatList(String groupId, String matchId, String startChatId, String endChatId, boolean isLimit, AbstractResponseListener<PBGroupChatList> listener) {
        Logger.logDebug("call getGroupChatList(): lastChatId = [%s]", endChatId);
        PBGroupChatGetChatListReq.Builder reqBuilder = new PBGroupChatGetChatListReq.Builder();
        reqBuilder.user(userSession.getUserCopy())
                .matchId(matchId)
                .groupId(groupId)
                .startChatId(startChatId)
                .endChatId(endChatId)
                .limit(30);
        PBGroupChatGetChatListReq req = reqBuilder.build();
        Logger.logDebug(req);
        requester.sendRequest(PBWinMessageType.GROUP_CHAT_GET_CHAT_LIST.getValue(), req, PBGroupChatList.class, listener, false);
    }

    public void withdrawChat(String chatId, String groupId, String userId, AbstractResponseListener<Message> listener) {
        PBWithdrawGroupChatReq.Builder builder = new PBWithdrawGroupChatReq.Builder();
        PBWithdrawGroupChatReq req = builder.chatId(chatId).userId(userId).groupId(groupId).build();
        requester.sendRequest(PBWinMessageType.GROUP_CHAT_WITHDRAW.getValue(), req, Message.class, listener, false);
    }
}
