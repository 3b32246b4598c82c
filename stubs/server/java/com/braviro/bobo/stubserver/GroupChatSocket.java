package com.braviro.bobo.stubserver;

import com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusUpdate;
import com.braviro.bobo.protocol.chat.PBGroupChatJoinRoomReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLeaveRoomReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLoginReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLogoutReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLogoutUserReq;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.corundumstudio.socketio.SocketIOClient;
import com.squareup.wire.Message;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okio.ByteString;

/**
 * The groups part's commands on the replacement's chat endpoint (a stand-in for the app's socket.io chat server, for
 * running here): chat login (901), keep-alive (902), join and leave a room (903, 904), the owner's voice broadcast
 * status (920) and logout (940), each answered with the JSON ack {@link ChatSocket} writes. It keeps who is logged in on
 * which connection and who is in which room, and pushes the room's chats ("command" with a PBMessageRequest) to the
 * clients in that room.
 */
final class GroupChatSocket {
    private final GroupHandlers handlers;
    private final GroupStore groups;
    /** user id by connection */
    private final Map<UUID, String> users = new ConcurrentHashMap<>();
    /** connection of each logged-in user */
    private final Map<String, SocketIOClient> clients = new ConcurrentHashMap<>();
    /** connections in each room, by group id */
    private final Map<String, Set<SocketIOClient>> rooms = new ConcurrentHashMap<>();
    /** group ids whose owner is broadcasting voice */
    private final Set<String> audioLive = ConcurrentHashMap.newKeySet();

    GroupChatSocket(ChatSocket chat, GroupHandlers handlers, GroupStore groups) {
        this.handlers = handlers;
        this.groups = groups;
        chat.on(PBWinMessageType.GROUP_CHAT_LOGIN, (client, request, payload) -> login(client, StubServer.parse(payload, PBGroupChatLoginReq.class)));
        chat.on(PBWinMessageType.GROUP_CHAT_KEEP_ALIVE, (client, request, payload) -> null);
        chat.on(PBWinMessageType.GROUP_CHAT_JOIN_ROOM, (client, request, payload) -> join(client, StubServer.parse(payload, PBGroupChatJoinRoomReq.class)));
        chat.on(PBWinMessageType.GROUP_CHAT_LEAVE_ROOM, (client, request, payload) -> leave(client, StubServer.parse(payload, PBGroupChatLeaveRoomReq.class)));
        chat.on(PBWinMessageType.GROUP_CHAT_AUDIOLIVE_STATUS_UPDATE, (client, request, payload) -> audioLive(client, StubServer.parse(payload, PBGroupChatAudioLiveStatusUpdate.class)));
        chat.on(PBWinMessageType.GROUP_CHAT_LOGOUT, (client, request, payload) -> logout(client, StubServer.parse(payload, PBGroupChatLogoutReq.class)));
    }

    /** The user must be a user of this server, with the login session the server gave (when it keeps one). */
    private Map<String, Object> login(SocketIOClient client, PBGroupChatLoginReq req) throws StubServer.Failure {
        PBWinUser user = handlers.user(req.user == null ? null : req.user.userId);
        String session = req.user.loginSessionId;
        if (user.loginSessionId != null && !user.loginSessionId.equals(session)) {
            GroupHandlers.fail(TVError.USER_LOGIN_AT_OTHER_DEVICE, "账号已在其他设备登录");
        }
        SocketIOClient old = clients.put(user.userId, client);
        if (old != null && !old.getSessionId().equals(client.getSessionId())) {
            send(old, PBWinMessageType.GROUP_CHAT_LOGOUT_USER, new PBGroupChatLogoutUserReq.Builder().userId(user.userId).build());
            forget(old);
        }
        users.put(client.getSessionId(), user.userId);
        return null;
    }

    private String loggedIn(SocketIOClient client) throws StubServer.Failure {
        String userId = users.get(client.getSessionId());
        return userId != null ? userId : GroupHandlers.fail(TVError.WIN_USER_NOT_LOGIN, "用户未登录，不能加入群组聊天");
    }

    /** Members only, and not in an expired group. The ack carries the room's state for the user. */
    private Map<String, Object> join(SocketIOClient client, PBGroupChatJoinRoomReq req) throws StubServer.Failure {
        String userId = loggedIn(client);
        PBGroup group = handlers.group(req.groupId);
        if (!handlers.isMember(group.groupId, userId)) {
            GroupHandlers.fail(TVError.USER_NOT_GROUP_MEMBER, "你不是该群成员");
        }
        long left = (group.expireDate == null ? 0 : group.expireDate) - System.currentTimeMillis();
        if (left <= 0) {
            GroupHandlers.fail(TVError.GROUP_ALREADY_EXPIRED, "聊天室已经过期");
        }
        rooms.values().forEach(room -> room.remove(client));
        rooms.computeIfAbsent(group.groupId, g -> ConcurrentHashMap.newKeySet()).add(client);
        PBGroupMember member = handlers.member(group.groupId, userId);
        int leftDays = (int) ((left + GroupHandlers.DAY - 1) / GroupHandlers.DAY);
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("isAudioLive", audioLive.contains(group.groupId));
        values.put("minRewardTimes", group.minRewardTimes == null ? 0 : group.minRewardTimes);
        values.put("userRewardTimes", member.rewardCount == null ? 0 : member.rewardCount);
        values.put("winQuizPeopleCount", group.winQuizPeopleCount == null ? 0 : group.winQuizPeopleCount);
        values.put("groupLeftDaysFromExpire", leftDays);
        values.put("groupExpireNotice", leftDays <= 3 ? "聊天室将在" + leftDays + "天后到期" : "");
        values.put("userCanViewWinquizEndTime", 0);
        return values;
    }

    private Map<String, Object> leave(SocketIOClient client, PBGroupChatLeaveRoomReq req) throws StubServer.Failure {
        loggedIn(client);
        Set<SocketIOClient> room = req.groupId == null ? null : rooms.get(req.groupId);
        if (room != null) {
            room.remove(client);
        }
        return null;
    }

    /** updateType 1 starts and 2 keeps the owner's broadcast; any other stops it. The room hears of it. */
    private Map<String, Object> audioLive(SocketIOClient client, PBGroupChatAudioLiveStatusUpdate req) throws StubServer.Failure {
        String userId = loggedIn(client);
        PBGroup group = handlers.group(req.groupId);
        if (group.createUser == null || !userId.equals(group.createUser.userId)) {
            GroupHandlers.fail(TVError.USER_NOT_GROUP_MEMBER, "只有群主可以语音直播");
        }
        int type = req.updateType == null ? 0 : req.updateType;
        boolean changed = type == 1 || type == 2 ? audioLive.add(group.groupId) : audioLive.remove(group.groupId);
        if (changed) {
            pushToRoom(group.groupId, PBWinMessageType.GROUP_CHAT_AUDIOLIVE_STATUS_UPDATE, new PBGroupChatAudioLiveStatusUpdate.Builder(req).userId(userId).build());
        }
        return null;
    }

    private Map<String, Object> logout(SocketIOClient client, PBGroupChatLogoutReq req) {
        forget(client);
        return null;
    }

    private void forget(SocketIOClient client) {
        String userId = users.remove(client.getSessionId());
        if (userId != null) {
            clients.remove(userId, client);
        }
        rooms.values().forEach(room -> room.remove(client));
    }

    /** Sends a "command" to every connection in the group's room. */
    void pushToRoom(String groupId, PBWinMessageType type, Message message) {
        Set<SocketIOClient> room = groupId == null ? null : rooms.get(groupId);
        if (room != null) {
            for (SocketIOClient client : room) {
                send(client, type, message);
            }
        }
    }

    /** A push as the client reads it: the Base64 text of a PBMessageRequest whose messageData is the plain message. */
    private static void send(SocketIOClient client, PBWinMessageType type, Message message) {
        PBMessageRequest request = new PBMessageRequest.Builder().type(type.getValue()).encrypt(false)
                .timeStamp(System.currentTimeMillis()).messageData(ByteString.of(message.toByteArray())).build();
        client.sendEvent("command", Base64.getEncoder().encodeToString(request.toByteArray()));
    }
}
