package com.braviro.bobo.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.braviro.bobo.protocol.chat.PBGroupChatJoinRoomReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLoginReq;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatGetChatListReq;
import com.braviro.bobo.protocol.chat.PBGroupChatList;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.group.PBJoinGroupReq;
import com.braviro.bobo.protocol.group.PBQueryGroupReq;
import com.braviro.bobo.protocol.chat.PBUserSendChatRsp;
import com.braviro.bobo.protocol.chat.PBWithdrawGroupChatReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.squareup.wire.Message;

import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import okio.ByteString;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 6 on the replacement server: two users log in to the chat (901), join one room (903, JSON ack), one sends over
 * HTTP (905) and the other gets the socket push; history (906) and withdraw (943) follow; a non-member's join is
 * refused with the code the app shows its dialog for.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupChatSocketTest {

    private static final ObjectMapper JSON = new ObjectMapper();
    private final StubServer server;
    private Socket owner;
    private Socket fan;

    public GroupChatSocketTest() throws Exception {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        if (owner != null) owner.close();
        if (fan != null) fan.close();
        server.stop();
    }

    private <M extends Message> M ok(PBWinMessageType type, Message request, Class<M> answer) throws Exception {
        PBMessageResponse response = server.answer(new PBMessageRequest.Builder().type(type.getValue()).encrypt(false).requestId(1L)
                .timeStamp(System.currentTimeMillis()).messageData(ByteString.of(request.toByteArray())).build().toByteArray());
        assertEquals(type + ": " + response.resultInfo, 0, (int) response.resultCode);
        return answer == null || response.messageData == null ? null : StubServer.parse(response.messageData.toByteArray(), answer);
    }

    /** Emits a "command" as the app's GroupChatManager does (Base64 of a PBMessageRequest) and reads the JSON ack. */
    private static JsonNode command(Socket socket, PBWinMessageType type, Message message) throws Exception {
        PBMessageRequest request = new PBMessageRequest.Builder().type(type.getValue()).encrypt(false).timeStamp(System.currentTimeMillis())
                .messageData(ByteString.of(message.toByteArray())).build();
        CompletableFuture<String> ack = new CompletableFuture<>();
        socket.emit("command", new Object[]{Base64.getEncoder().encodeToString(request.toByteArray())}, args -> ack.complete(String.valueOf(args[0])));
        return JSON.readTree(ack.get(10, TimeUnit.SECONDS));
    }

    private Socket connect(BlockingQueue<String> pushes) throws Exception {
        Socket socket = IO.socket(server.chatUrl());
        CompletableFuture<Boolean> connected = new CompletableFuture<>();
        socket.on(Socket.EVENT_CONNECT, args -> connected.complete(true));
        socket.on("command", args -> pushes.add(String.valueOf(args[0])));
        socket.connect();
        connected.get(10, TimeUnit.SECONDS);
        return socket;
    }

    private static PBWinUser ref(String userId) {
        return new PBWinUser.Builder().userId(userId).build();
    }

    @Test
    public void twoUsersTalkInOneRoom() throws Exception {
        PBGroup group = ok(PBWinMessageType.QUERY_GROUP, new PBQueryGroupReq.Builder().keyword("英超").build(), PBGroupList.class).groups.get(0);
        String ownerId = group.createUser.userId;
        long id = server.store.nextId();
        String fanId = String.valueOf(id);
        server.store.users.put(id, new PBWinUser.Builder().userId(fanId).userName("球迷").winCoins(0L).build());

        BlockingQueue<String> ownerPushes = new LinkedBlockingQueue<>();
        BlockingQueue<String> fanPushes = new LinkedBlockingQueue<>();
        owner = connect(ownerPushes);
        fan = connect(fanPushes);
        assertEquals(0, command(owner, PBWinMessageType.GROUP_CHAT_LOGIN, new PBGroupChatLoginReq.Builder().user(ref(ownerId)).build()).get("r").asInt());
        assertEquals(0, command(fan, PBWinMessageType.GROUP_CHAT_LOGIN, new PBGroupChatLoginReq.Builder().user(ref(fanId)).build()).get("r").asInt());

        // not a member yet: the join is refused with the code ChatFragmentJoinRoomCallback shows its dialog for
        JsonNode refused = command(fan, PBWinMessageType.GROUP_CHAT_JOIN_ROOM, new PBGroupChatJoinRoomReq.Builder().groupId(group.groupId).build());
        assertEquals(TVError.USER_NOT_GROUP_MEMBER.getValue(), refused.get("r").asInt());
        ok(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fanId).build(), null);

        JsonNode joined = command(owner, PBWinMessageType.GROUP_CHAT_JOIN_ROOM, new PBGroupChatJoinRoomReq.Builder().groupId(group.groupId).build());
        assertEquals(0, joined.get("r").asInt());
        assertTrue(joined.get("v").get("groupLeftDaysFromExpire").asInt() > 0);
        assertEquals(0, command(fan, PBWinMessageType.GROUP_CHAT_JOIN_ROOM, new PBGroupChatJoinRoomReq.Builder().groupId(group.groupId).build()).get("r").asInt());

        PBUserSendChatRsp sent = ok(PBWinMessageType.GROUP_CHAT_SEND_CHAT, new PBGroupChat.Builder().type(0).groupId(group.groupId).text("你好")
                .fromUser(ref(ownerId)).build(), PBUserSendChatRsp.class);
        PBGroupChat heard = null;
        for (String push; heard == null && (push = fanPushes.poll(10, TimeUnit.SECONDS)) != null; ) {
            PBMessageRequest request = StubServer.parse(Base64.getDecoder().decode(push), PBMessageRequest.class);
            if (request.type == PBWinMessageType.GROUP_CHAT_SEND_CHAT.getValue()) {
                heard = StubServer.parse(request.messageData.toByteArray(), PBGroupChat.class);
            }
        }
        assertEquals("你好", heard.text);
        assertEquals(sent.chatId, heard.chatId);
        assertEquals(ownerId, heard.fromUser.userId);

        PBGroupChatList history = ok(PBWinMessageType.GROUP_CHAT_GET_CHAT_LIST, new PBGroupChatGetChatListReq.Builder().groupId(group.groupId).limit(30).build(), PBGroupChatList.class);
        assertEquals(sent.chatId, history.groupChats.get(history.groupChats.size() - 1).chatId);
        ok(PBWinMessageType.GROUP_CHAT_WITHDRAW, new PBWithdrawGroupChatReq.Builder().chatId(sent.chatId).groupId(group.groupId).userId(ownerId).build(), null);
        history = ok(PBWinMessageType.GROUP_CHAT_GET_CHAT_LIST, new PBGroupChatGetChatListReq.Builder().groupId(group.groupId).limit(30).build(), PBGroupChatList.class);
        assertEquals(null, history.groupChats.get(history.groupChats.size() - 1).text);
    }
}
