/*
 * Exercises the group chat room screen under Robolectric against the stub server, with HTTP calls
 * and extra socket.io clients standing in for the other people in a room. Each test seeds the
 * server's stores, either directly or through the http helper, and sets the app's session user. It
 * then opens LiveChatActivity through openRoom and reaches the room's widgets inside its
 * ChatFragment through chatView or chatFragment. Other users reach the app by posting over HTTP,
 * which the server then pushes to the app, or through inRoom sockets whose pushed command frames
 * pile up in a queue that the test drains. Waits are bounded loops of idle(100) or
 * StartApp.waitFor, followed by asserts on both the screen's texts and the server's stores; the
 * server is shared by the tests of the class, so state a test changes has to be put back.
 */
package com.braviro.bobo.modules.groups;

import static com.braviro.bobo.modules.groups.GroupsScreensTest.idle;
import static com.braviro.bobo.modules.groups.GroupsScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.modules.live.activity.video.LiveChatActivity;
import com.braviro.bobo.protocol.chat.PBGroupChat;
import com.braviro.bobo.protocol.chat.PBGroupChatJoinRoomReq;
import com.braviro.bobo.protocol.chat.PBGroupChatLoginReq;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBJoinGroupReq;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.stubserver.StubServer;
import com.squareup.wire.Message;
import com.squareup.wire.Wire;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.socket.client.IO;
import io.socket.client.Socket;
import okio.ByteString;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The group chat room of the app (ChatFragment in LiveChatActivity) and a second user on another connection
 * talk through the replacement server: the app logs in to the chat (901) once its socket connects, joins the room
 * (903), shows what the other user sends (905, pushed over the socket), and what the app sends reaches the other user.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatRoomTest {
    /**
     * The server that GroupsScreensTest starts, kept here so the helpers and tests can read its
     * stores (users, groups, chats) directly without going through GroupsScreensTest each time.
     */
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server's lifecycle belongs to GroupsScreensTest; this class only copies the
        // reference afterwards, so this order matters: reading the field before the start would
        // leave server unset.
        GroupsScreensTest.startServer();
        server = GroupsScreensTest.server;
    }

    @AfterClass
    public static void stopServer() {
        GroupsScreensTest.stopServer();
    }

    /**
     * Sends one unencrypted request over HTTP, the way another client would, and returns the
     * decoded payload; pass a null answer class for calls whose reply content the test ignores. A
     * nonzero result code fails the calling test right here.
     */
    static <M extends Message> M http(PBWinMessageType type, Message request, Class<M> answer) throws Exception {
        // The request is wrapped in the common PBMessageRequest envelope: the message type's
        // numeric value plus the encoded request bytes. The request id is fixed at 1 because each
        // call waits for its own reply on its own connection.
        PBMessageRequest envelope = new PBMessageRequest.Builder().type(type.getValue()).encrypt(false).requestId(1L)
                .timeStamp(System.currentTimeMillis()).messageData(ByteString.of(request.toByteArray())).build();
        // One new connection per call; the query string selects the protobuf request endpoint of
        // the stub server.
        HttpURLConnection connection = (HttpURLConnection) new URL(GroupsScreensTest.server.url() + "api/?&m=req&format=pb").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(envelope.toByteArray());
        }
        PBMessageResponse response;
        try (InputStream in = connection.getInputStream()) {
            response = new Wire().parseFrom(in.readAllBytes(), PBMessageResponse.class);
        }
        // Unboxes the result code and compares it with 0, putting the message type and the
        // server's resultInfo into the failure text so a refused call names itself.
        assertEquals(type + ": " + response.resultInfo, 0, (int) response.resultCode);
        // Returns null either when no answer class was asked for or when the response has no
        // payload, so callers that expect data must pass the class and get a reply that carries
        // messageData.
        return answer == null || response.messageData == null ? null : new Wire().parseFrom(response.messageData.toByteArray(), answer);
    }

    /**
     * Sends one message over a raw socket.io connection and blocks until the server acknowledges
     * it. It uses the same envelope as http, but Base64 encodes it into a string argument of the
     * command event.
     */
    private static String command(Socket socket, PBWinMessageType type, Message message) throws Exception {
        PBMessageRequest request = new PBMessageRequest.Builder().type(type.getValue()).encrypt(false).timeStamp(System.currentTimeMillis())
                .messageData(ByteString.of(message.toByteArray())).build();
        CompletableFuture<String> ack = new CompletableFuture<>();
        // The ack callback completes the future with the ack's first argument as text; any further
        // arguments are dropped.
        socket.emit("command", new Object[]{Base64.getEncoder().encodeToString(request.toByteArray())}, args -> ack.complete(String.valueOf(args[0])));
        // Waits at most 20 seconds; with no ack, get throws TimeoutException and the test fails
        // instead of hanging.
        return ack.get(20, TimeUnit.SECONDS);
    }

    @Test
    public void twoUsersTalk() throws Exception {
        PBGroup group = GroupsScreensTest.group("英超球迷会");
        // the app's user: the group's owner
        PBWinUser owner = server.store.users.get(Long.parseLong(group.createUser.userId));
        // The owner is stored as the app's user before the config load and socket refresh, because
        // the login that follows the connect is made for whoever the session holds.
        AppContext.component().userSession().storeUser(owner);
        // the gift types come with the basic config, which Home fetches at start
        com.braviro.bobo.GroupScreensTest.loadConfig();
        // the chat socket comes up as the online config's CHAT_SERVER_URL brings it; on connect the app logs in
        AppContext.component().socketClient().refreshChatServer();
        // Polls up to 100 rounds of idle(100), so about 10 seconds of looper time, stopping as
        // soon as the online status reports a connection.
        for (int i = 0; i < 100 && !AppContext.component().onlineStatusHolder().isConnected(); i++) {
            idle(100);
        }
        assertTrue("the app's chat socket connected", AppContext.component().onlineStatusHolder().isConnected());

        // the other user, on its own connection
        PBWinUser fan = GroupsScreensTest.login("球迷小李", 1000);
        // GroupsScreensTest.login makes the new user the app's session user, as the tests that
        // open the room right after a login show; storing the owner again keeps the app signed in
        // as the owner while the fan acts only over HTTP and the second socket.
        AppContext.component().userSession().storeUser(owner);
        http(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan.userId).build(), null);
        BlockingQueue<String> fanPushes = new LinkedBlockingQueue<>();
        // This second socket.io client belongs to the fan; it never goes through the app's socket
        // client, so what it receives is exactly what the server pushes to another member.
        Socket other = IO.socket(server.chatUrl());
        CompletableFuture<Boolean> connected = new CompletableFuture<>();
        other.on(Socket.EVENT_CONNECT, args -> connected.complete(true));
        // The server's pushes arrive as command events carrying a Base64 string; they are queued
        // raw and decoded later by the listening loop.
        other.on("command", args -> fanPushes.add(String.valueOf(args[0])));
        other.connect();
        // The login and join commands below must not go out before the connect has completed, so
        // the test blocks here for up to 10 seconds.
        connected.get(10, TimeUnit.SECONDS);
        // The finally block closes the fan's socket even when an assert fails, so a later test
        // does not meet a leftover member connected to the shared server.
        try {
            command(other, PBWinMessageType.GROUP_CHAT_LOGIN, new PBGroupChatLoginReq.Builder().user(new PBWinUser.Builder().userId(fan.userId).build()).build());
            command(other, PBWinMessageType.GROUP_CHAT_JOIN_ROOM, new PBGroupChatJoinRoomReq.Builder().groupId(group.groupId).build());

            // the app opens the room as Navigator.openGroupChat does
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveChatActivity.class).putExtra("param_pbgroup_item", group);
            // setup() takes the activity through create, start and resume; the idle after it gives
            // the room time to join over the app's socket before anything is sent.
            Activity room = Robolectric.buildActivity(LiveChatActivity.class, intent).setup().get();
            idle(3000);

            // the other user speaks: the app shows it
            http(PBWinMessageType.GROUP_CHAT_SEND_CHAT, new PBGroupChat.Builder().type(0).groupId(group.groupId).text("大家好，我是球迷小李")
                    .fromUser(new PBWinUser.Builder().userId(fan.userId).build()).build(), null);
            com.braviro.bobo.StartApp.waitFor(() -> texts(room.getWindow().getDecorView()).contains("大家好，我是球迷小李"), 500);
            List<String> shown = texts(room.getWindow().getDecorView());
            System.out.println("== chat room: " + shown);
            assertTrue(shown.toString(), shown.contains("大家好，我是球迷小李"));

            // the app's user answers: the other user hears it
            android.view.View chatTab = chatView(room);
            EditText input = (EditText) chatTab.findViewById(com.braviro.bobo.R.id.et_message);
            input.setText("欢迎欢迎");
            chatTab.findViewById(com.braviro.bobo.R.id.btn_send_message).performClick();
            PBGroupChat heard = null;
            // Up to 100 rounds: each round idles 100 ms so the app's send can run, then drains
            // every push queued so far, until a matching message is found.
            for (int i = 0; i < 100 && heard == null; i++) {
                idle(100);
                // Any push that is not a group chat message, or that comes from someone other than
                // the owner (such as the fan's own greeting sent above), is read and thrown away.
                for (String push; heard == null && (push = fanPushes.poll()) != null; ) {
                    PBMessageRequest request = new Wire().parseFrom(Base64.getDecoder().decode(push), PBMessageRequest.class);
                    if (request.type == PBWinMessageType.GROUP_CHAT_SEND_CHAT.getValue()) {
                        PBGroupChat chat = new Wire().parseFrom(request.messageData.toByteArray(), PBGroupChat.class);
                        // Matches on the sender's id rather than the text, so the text is checked
                        // separately by the assert after the loop.
                        if (owner.userId.equals(chat.fromUser.userId)) {
                            heard = chat;
                        }
                    }
                }
            }
            assertTrue("the other user heard the app's message", heard != null);
            assertEquals("欢迎欢迎", heard.text);
            // and the app shows its own message once the server has taken it
            com.braviro.bobo.StartApp.waitFor(() -> texts(room.getWindow().getDecorView()).contains("欢迎欢迎"), 500);
            assertTrue(texts(room.getWindow().getDecorView()).contains("欢迎欢迎"));

            // a gift to the other user from the gift panel: the server takes its price from the balance
            com.braviro.bobo.modules.groupchat.activity.ChatFragment chatFragment = chatFragment(room);
            chatFragment.showGiftView(new PBWinUser.Builder().userId(fan.userId).userName(fan.userName).build());
            com.braviro.bobo.StartApp.waitFor(() -> GroupsScreensTest.findText(chatTab, "鲜花") != null, 500);
            List<String> gifts = texts(chatTab);
            System.out.println("== gift panel: " + gifts);
            // The flower's label is found by its text; the click goes to its parent, which the
            // test treats as the selectable gift cell, before the send button is pressed.
            android.view.View flower = GroupsScreensTest.findText(chatTab, "鲜花");
            ((android.view.View) flower.getParent()).performClick();
            chatTab.findViewById(com.braviro.bobo.R.id.chat_gift_send).performClick();
            // owner is the snapshot read before the test started spending, so the target is that
            // starting balance minus 100; with a start of, say, 1000 coins, the wait ends once the
            // server's record reads 900.
            com.braviro.bobo.StartApp.waitFor(() -> server.store.users.get(Long.parseLong(owner.userId)).winCoins == owner.winCoins - 100L, 500);
            long balance = server.store.users.get(Long.parseLong(owner.userId)).winCoins;
            assertEquals((long) owner.winCoins - 100L, balance);
        } finally {
            other.close();
        }
    }

    /** Voice and photo messages go up to the file store, then into the room; the sender withdraws the voice one. */
    @Test
    public void voiceAndPhotoThenWithdraw() throws Exception {
        PBGroup group = GroupsScreensTest.group("NBA篮球圈");
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        // Creating the upload service lets the voice and photo uploads run inside the test
        // process; without it the two messages would not reach the room.
        Robolectric.buildService(com.braviro.bobo.qiniu.upload.MediaUploadService.class).create();
        Activity room = openRoom(group);
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "voice.amr");
        // The clip's three bytes are not real audio; the test only needs a file at that path to
        // upload.
        java.nio.file.Files.write(clip.toPath(), new byte[]{1, 2, 3});
        com.braviro.bobo.modules.live.activity.record.RecordButton record = chatView(room).findViewById(com.braviro.bobo.R.id.record);
        // holding the talk button marks the recording strip (level 1); letting go sets it back
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The record permission is granted first, since the button is asked to react to a press;
        // the down and up events both use coordinates and times of 0.
        record.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(1, chatView(room).findViewById(com.braviro.bobo.R.id.chat_recording_layout).getBackground().getLevel());
        record.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(0, chatView(room).findViewById(com.braviro.bobo.R.id.chat_recording_layout).getBackground().getLevel());
        // Delivers the finished recording as if the recorder had produced it, with the clip's
        // path, bypassing any real recording.
        com.braviro.bobo.modules.live.activity.record.RecordButton.dispatchRecordComplete(record, record.new RecordInfo(clip.getPath(), 2f));
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 40 by 30 PNG; the 40 comes back as the stored image message's width in the assert
            // below.
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        unnamed.PhotoInfo picked = new unnamed.PhotoInfo();
        picked.setPath(photo.getPath());
        chatFragment(room).setData(com.braviro.bobo.modules.groupchat.activity.MoreOptionsMediaCallback.firstPhoto(java.util.Arrays.asList(picked)));
        List<PBGroupChat> chats = com.braviro.bobo.stubserver.GroupStore.of(server.store).chatsOf(group.groupId);
        // Waits until at least two stored chats carry a voice or an image, with up to 100 rounds
        // of idle(100).
        for (int i = 0; i < 100 && chats.stream().filter(c -> c.voice != null || c.image != null).count() < 2; i++) {
            idle(100);
        }
        // The voice message's chatId is kept so that its later replacement can be told apart from
        // other chats.
        PBGroupChat voice = chats.stream().filter(c -> c.voice != null).findFirst().get();
        assertEquals(40f, chats.stream().filter(c -> c.image != null).findFirst().get().width, 0f);
        // the sender long-presses the voice message and withdraws it
        android.support.v7.widget.RecyclerView list = chatView(room).findViewById(com.braviro.bobo.R.id.list);
        com.braviro.bobo.StartApp.waitFor(() -> list.findViewById(com.braviro.bobo.R.id.chat_voice) != null, 500);
        // Every visible row that holds a voice bubble is long-pressed; in this test only the one
        // voice message exists.
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View bubble = list.getChildAt(i).findViewById(com.braviro.bobo.R.id.chat_voice);
            if (bubble != null) {
                bubble.performLongClick();
            }
        }
        com.braviro.bobo.GroupScreensTest.choose("撤回");
        // Polls until no chat with that id still carries voice, then checks that an entry with the
        // same id now has the WITHDRAW type, so the store holds the same id with a new type.
        for (int i = 0; i < 50 && chats.stream().anyMatch(c -> voice.chatId.equals(c.chatId) && c.voice != null); i++) {
            idle(100);
        }
        assertTrue(chats.stream().anyMatch(c -> voice.chatId.equals(c.chatId) && c.type == com.braviro.bobo.protocol.chat.PBGroupChatType.WITHDRAW.getValue()));
    }

    /** The owner starts the voice broadcast from the voice-live panel; a member in the room hears that it is on. */
    @Test
    public void ownerBroadcastsVoice() throws Exception {
        PBGroup group = GroupsScreensTest.group("英超球迷会");
        PBWinUser owner = server.store.users.get(Long.parseLong(group.createUser.userId));
        // The listener starts at 0 coins; only membership and presence in the room matter for this
        // test.
        PBWinUser fan = GroupsScreensTest.login("听众", 0);
        http(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan.userId).build(), null);
        // Collects everything the server pushes to the member's socket; only the type of each push
        // is inspected below.
        BlockingQueue<String> pushes = new LinkedBlockingQueue<>();
        Socket member = inRoom(fan, group, pushes);
        try {
            AppContext.component().userSession().storeUser(owner);
            Activity room = openRoom(group);
            // Along with the record permission, the audio manager is made to report a wired
            // headset before the voice panel is used.
            org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            ((android.media.AudioManager) room.getSystemService(android.content.Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
            // The audio live record service is created here so that it is running when the start
            // button is pressed.
            Robolectric.buildService(com.braviro.bobo.modules.audiolive.AudioLiveRecordService.class).create();
            chatView(room).findViewById(com.braviro.bobo.R.id.btn_toggle_voice_live).performClick();
            idle(500);
            chatView(room).findViewById(com.braviro.bobo.R.id.chat_voice_live_start).performClick();
            boolean heard = false;
            // Any push of the audio live status type counts as having heard the start; its
            // contents are not decoded.
            for (int i = 0; i < 50 && !heard; i++) {
                idle(100);
                for (String push; !heard && (push = pushes.poll()) != null; ) {
                    // Only the envelope is parsed here; the payload inside it stays unread.
                    heard = new Wire().parseFrom(Base64.getDecoder().decode(push), PBMessageRequest.class).type == PBWinMessageType.GROUP_CHAT_AUDIOLIVE_STATUS_UPDATE.getValue();
                }
            }
            assertTrue("the member heard the broadcast start", heard);
            com.braviro.bobo.StartApp.waitFor(() -> chatView(room).findViewById(com.braviro.bobo.R.id.chat_voice_live_recording).getVisibility() == android.view.View.VISIBLE, 500);
            assertEquals(android.view.View.VISIBLE, chatView(room).findViewById(com.braviro.bobo.R.id.chat_voice_live_recording).getVisibility());
        } finally {
            member.close();
        }
    }

    /** A member idle in the room for 16 s (past the client's 10 s read timeout): the owner's broadcast starts and the app plays it; the owner's chat shows. */
    @Test
    public void memberListensToTheBroadcast() throws Exception {
        PBGroup group = GroupsScreensTest.group("NBA篮球圈");
        PBWinUser owner = server.store.users.get(Long.parseLong(group.createUser.userId));
        PBWinUser fan = GroupsScreensTest.login("收听者", 0);
        http(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan.userId).build(), null);
        // The owner only sends in this test, so what the server pushes to the owner's socket goes
        // into a queue that nothing reads.
        Socket broadcaster = inRoom(owner, group, new LinkedBlockingQueue<>());
        try {
            // This time the app is the member, so the broadcast has to reach it over the app's own
            // socket.
            AppContext.component().userSession().storeUser(fan);
            Activity room = openRoom(group);
            // 16 seconds of idle inside the room, longer than the 10 second read timeout named in
            // the test's doc, before the broadcast begins.
            idle(16000);
            command(broadcaster, PBWinMessageType.GROUP_CHAT_AUDIOLIVE_STATUS_UPDATE, new com.braviro.bobo.protocol.chat.PBGroupChatAudioLiveStatusUpdate.Builder()
                    .groupId(group.groupId).userId(owner.userId).updateType(1).build());
            // Both conditions must hold together: the recorder is playing and the latest toast is
            // the owner-live notice. Up to 100 rounds of idle(100).
            for (int i = 0; i < 100 && !(AppContext.component().audioLiveRecorder().isPlaying()
                    && "群主正在语音直播".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())); i++) {
                idle(100);
            }
            assertTrue("the app plays the broadcast", AppContext.component().audioLiveRecorder().isPlaying());
            assertEquals("群主正在语音直播", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // A text from the owner posted over HTTP after the broadcast has started, to show that
            // chat still reaches the room during it.
            http(PBWinMessageType.GROUP_CHAT_SEND_CHAT, new PBGroupChat.Builder().type(0).groupId(group.groupId).text("直播开始了")
                    .fromUser(new PBWinUser.Builder().userId(owner.userId).build()).build(), null);
            com.braviro.bobo.StartApp.waitFor(() -> texts(chatView(room)).contains("直播开始了"), 500);
        } finally {
            broadcaster.close();
        }
    }

    /** The quick quiz of a room's current match: a stake past the balance is refused, then the bet goes into the room. */
    @Test
    public void quickQuizFromTheChat() throws Exception {
        PBGroup stored = GroupsScreensTest.group("英超球迷会");
        // Takes the first quiz match that the server lists for this group, with sport type 0.
        String matchId = http(PBWinMessageType.WIN_QUIZ_LIST_QUIZ_MATCH, new com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchReq.Builder()
                .groupId(stored.groupId).sportType(0).build(), com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp.class).matches.get(0).matchId;
        // The stored group is rebuilt with that match as its current one and put back into the
        // group store, so the room opened below sees a current match.
        PBGroup group = new PBGroup.Builder(stored).currentMatchId(matchId)
                .currentMatch(com.braviro.bobo.stubserver.LiveStore.of(server.store).match(matchId)).build();
        com.braviro.bobo.stubserver.GroupStore.of(server.store).groups.put(group.groupId, group);
        PBWinUser fan = GroupsScreensTest.login("竞猜者", 1000);
        http(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan.userId).build(), null);
        Activity room = openRoom(group);
        // the quiz menu (the served config turns it on): its first item, home win
        android.view.ViewGroup menu = chatView(room).findViewById(com.braviro.bobo.R.id.action_quiz);
        com.braviro.bobo.StartApp.waitFor(() -> menu.getVisibility() == android.view.View.VISIBLE, 500);
        assertEquals(android.view.View.VISIBLE, menu.getVisibility());
        assertEquals(4, menu.getChildCount()); // home win, draw, away win, then the menu's own button
        menu.getChildAt(0).performClick();
        Intent picked = org.robolectric.Shadows.shadowOf(room).getNextStartedActivity();
        // The first menu item starts the quiz screen with result type 3; the same 3 comes back
        // later as the stored placement's placeResult.
        assertEquals(3, picked.getIntExtra("QUIZ_RESULT_TYPE", 0));
        Activity quiz = Robolectric.buildActivity(com.braviro.bobo.modules.groups.activity.quiz.GroupQuizActivity.class, picked).setup().get();
        // The session copy of the fan now claims 100 coins while the server still holds 1000, so
        // the refusal that follows can only come from the app checking the stored balance.
        AppContext.component().userSession().storeUser(new PBWinUser.Builder(fan).winCoins(100L).build());
        quiz.findViewById(com.braviro.bobo.R.id.submit_button).performClick();
        idle(100);
        assertEquals("竞猜失败，余额不足。", ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog()
                .findViewById(com.braviro.bobo.R.id.tv_dialog_msg)).getText().toString());
        // Puts the fan's full 1000 coins back into the session before the second submit.
        AppContext.component().userSession().storeUser(fan);
        quiz.findViewById(com.braviro.bobo.R.id.submit_button).performClick();
        // isFinishing is asserted straight after the click with no idle, so the quiz screen closes
        // during the click itself and does not wait for the server.
        assertTrue(quiz.isFinishing());
        // Waits until the server both takes the stake (1000 − 600 = 400 left) and stores a chat
        // for this match from the fan, with up to 100 rounds of idle(100).
        for (int i = 0; i < 100 && (server.store.users.get(Long.parseLong(fan.userId)).winCoins != 400L || com.braviro.bobo.stubserver.GroupStore.of(server.store)
                .chatsOf(group.groupId).stream().noneMatch(c -> matchId.equals(c.matchId) && fan.userId.equals(c.fromUser.userId))); i++) {
            idle(100);
        }
        assertTrue(com.braviro.bobo.stubserver.GroupStore.of(server.store).chatsOf(group.groupId).stream()
                .anyMatch(c -> matchId.equals(c.matchId) && fan.userId.equals(c.fromUser.userId) && c.placeResult == 3 && c.placeAmount == 600L));
        assertEquals(400L, (long) server.store.users.get(Long.parseLong(fan.userId)).winCoins);
        // the match ends (the server's clock runs on past it): the only stake takes the pot back, and the room's result message opens the placements
        com.braviro.bobo.stubserver.LiveStore live = com.braviro.bobo.stubserver.LiveStore.of(server.store);
        // Moves the live store's clock 3 × 3,600,000 ms, three hours, ahead so that the match
        // counts as over.
        live.ahead = 3 * 3_600_000L;
        try {
            live.match(matchId);
            android.view.View result = null;
            // Up to 200 rounds of idle(100), since the result message has to be produced by the
            // server and then pushed into the room.
            for (int i = 0; i < 200 && (result = chatView(room).findViewById(com.braviro.bobo.R.id.ll_red_list)) == null; i++) {
                idle(100);
            }
            // The fan was the only one with a stake, so the 600 returns and the balance goes back
            // to 400 + 600 = 1000.
            assertEquals(1000L, (long) server.store.users.get(Long.parseLong(fan.userId)).winCoins);
            assertTrue("the room shows the quiz's result message", result != null);
            result.performClick();
            Activity placements = GroupsScreensTest.open(com.braviro.bobo.modules.groups.activity.quiz.GroupRedListActivity.class,
                    org.robolectric.Shadows.shadowOf(room).getNextStartedActivity());
            for (int i = 0; i < 50 && !texts(placements.getWindow().getDecorView()).contains("600win币"); i++) {
                idle(100);
            }
            assertTrue(texts(placements.getWindow().getDecorView()).toString(), texts(placements.getWindow().getDecorView()).contains("600win币"));
        } finally {
            // The offset lives in the shared store, so it is cleared even when an assert fails;
            // otherwise later tests would see matches as already over.
            live.ahead = 0;
        }
    }

    /** A member opens the owner's red pack in the room: a share goes into the member's balance and the detail lists the claim. */
    @Test
    public void memberOpensARedPack() throws Exception {
        PBGroup group = GroupsScreensTest.group("NBA篮球圈");
        // A red pack of 1000 coins in 2 shares, posted as the group's creator over HTTP before the
        // fan opens the room, so it arrives with the room's messages.
        http(PBWinMessageType.GROUP_CHAT_SEND_CHAT, new PBGroupChat.Builder().type(com.braviro.bobo.protocol.chat.PBGroupChatType.RED_PACK.getValue())
                .groupId(group.groupId).text("新年快乐").fromUser(new PBWinUser.Builder().userId(group.createUser.userId).build())
                .redPack(new com.braviro.bobo.protocol.redpack.PBRedPack.Builder().totalAmount(1000L).totalNum(2).greetings("新年快乐").build()).build(), null);
        // The fan starts with 0 coins and, as the last login, becomes the app's session user, so
        // whatever the balance reads later is the share the fan won.
        PBWinUser fan = GroupsScreensTest.login("抢红包的人", 0);
        http(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan.userId).build(), null);
        Activity room = openRoom(group);
        com.braviro.bobo.StartApp.waitFor(() -> GroupsScreensTest.findText(chatView(room), "新年快乐") != null, 500);
        android.view.View pack = GroupsScreensTest.findText(chatView(room), "新年快乐");
        // Climbs from the greeting's text view to the row whose id is ll_root, the view that takes
        // the click that opens the pack.
        while (pack.getId() != com.braviro.bobo.R.id.ll_root) {
            pack = (android.view.View) pack.getParent();
        }
        pack.performClick();
        com.braviro.bobo.StartApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("红包数额随机，是否打开？"), 500);
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("红包数额随机，是否打开？", ((android.widget.TextView) ask.findViewById(com.braviro.bobo.R.id.tv_dialog_msg)).getText().toString());
        ask.findViewById(com.braviro.bobo.R.id.btn_dialog_sure).performClick();
        Intent detail = null;
        // After the confirm, up to 50 rounds of idle(100) wait for the room to start the detail
        // screen; the intent that starts it is what opens the list below.
        for (int i = 0; i < 50 && detail == null; i++) {
            idle(100);
            detail = org.robolectric.Shadows.shadowOf(room).getNextStartedActivity();
        }
        long got = server.store.users.get(Long.parseLong(fan.userId)).winCoins;
        // The share comes out of 1000 split in two and the fan started at 0, so the test accepts
        // any amount from 1 to 999.
        assertTrue(got >= 1 && got < 1000);
        Activity list = Robolectric.buildActivity(com.braviro.bobo.modules.live.activity.video.RedPackListActivity.class, detail).setup().get();
        com.braviro.bobo.StartApp.waitFor(() -> texts(list.getWindow().getDecorView()).contains(got + "win币"), 500);
        // The summary reads one of two claimed, then the fan's amount over the total of 1000.
        assertEquals("已领取1/2个，共" + got + "/1000win币",
                ((android.widget.TextView) list.findViewById(com.braviro.bobo.R.id.red_packs_tv)).getText().toString());
        assertTrue(texts(list.getWindow().getDecorView()).contains(got + "win币"));
    }

    /** Joining a room that expires within days: the join ack's notice shows as a tip 200 ms later. */
    @Test
    public void joinShowsTheExpiryNotice() throws Exception {
        PBGroup stored = GroupsScreensTest.group("竞猜高手群");
        // the group bought 30 days, 28 of which have passed
        PBGroup group = new PBGroup.Builder(stored).expireDate(System.currentTimeMillis() + 2 * 24L * 3600 * 1000 - 60_000L).build();
        // The expiry lies one minute short of two full days from now; the group goes back into the
        // store so the join answers with the notice.
        com.braviro.bobo.stubserver.GroupStore.of(server.store).groups.put(group.groupId, group);
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Activity room = openRoom(group);
        com.braviro.bobo.StartApp.waitFor(() -> texts(chatView(room)).contains("聊天室将在2天后到期"), 500);
        assertTrue(texts(chatView(room)).toString(), texts(chatView(room)).contains("聊天室将在2天后到期"));
    }

    /** Typing in the room's input shows the send button; emptying the input hides it again. */
    @Test
    public void typingShowsTheSendButton() throws Exception {
        PBGroup group = GroupsScreensTest.group("NBA篮球圈");
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Activity room = openRoom(group);
        EditText input = (EditText) chatView(room).findViewById(com.braviro.bobo.R.id.et_message);
        android.view.View send = chatView(room).findViewById(com.braviro.bobo.R.id.btn_send_message);
        // No idle follows either setText, so the send button must switch its visibility inside the
        // setText call itself.
        input.setText("开球了");
        assertEquals(android.view.View.VISIBLE, send.getVisibility());
        input.setText("");
        assertEquals(android.view.View.GONE, send.getVisibility());
    }

    /** A user who is not a member opens the room: the join is refused, the dialog's only button closes the room. */
    @Test
    public void notMemberJoinClosesTheRoom() throws Exception {
        // The new user is made the session user but never joins the group, so the room's join is
        // refused.
        GroupsScreensTest.login("路人", 0);
        Activity room = openRoom(GroupsScreensTest.group("NBA篮球圈"));
        com.braviro.bobo.StartApp.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && texts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("进入房间失败"), 500);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("进入房间失败", ((android.widget.TextView) dialog.findViewById(com.braviro.bobo.R.id.tv_dialog_msg)).getText().toString());
        dialog.findViewById(com.braviro.bobo.R.id.btn_dialog_sure).performClick();
        // Both must hold right after the click: the dialog has closed and the room is finishing.
        assertTrue(!dialog.isShowing() && room.isFinishing());
    }

    /** A user of the server on its own socket.io connection, logged in to the chat and in the group's room. */
    private static Socket inRoom(PBWinUser user, PBGroup group, BlockingQueue<String> pushes) throws Exception {
        // The same steps as the fan's setup in twoUsersTalk: connect, then the chat login, then
        // joining the room, each blocking on its ack. The caller owns the returned socket and
        // closes it.
        Socket socket = IO.socket(server.chatUrl());
        CompletableFuture<Boolean> connected = new CompletableFuture<>();
        socket.on(Socket.EVENT_CONNECT, args -> connected.complete(true));
        socket.on("command", args -> pushes.add(String.valueOf(args[0])));
        socket.connect();
        // The login and join commands must wait for the connect, or the emits would go out on a
        // socket that is not yet connected.
        connected.get(10, TimeUnit.SECONDS);
        command(socket, PBWinMessageType.GROUP_CHAT_LOGIN, new PBGroupChatLoginReq.Builder().user(new PBWinUser.Builder().userId(user.userId).build()).build());
        command(socket, PBWinMessageType.GROUP_CHAT_JOIN_ROOM, new PBGroupChatJoinRoomReq.Builder().groupId(group.groupId).build());
        return socket;
    }

    /** The basic config fetched, the app's chat socket connected (the app logs in on connect), then the group's room opened as Navigator.openGroupChat does. */
    static Activity openRoom(PBGroup group) throws Exception {
        // The basic config is fetched before the socket refresh, and the refresh comes before the
        // room is built, so the socket is already up when the room tries to join.
        AppContext.component().configManager().requestBasicConfig();
        AppContext.component().socketClient().refreshChatServer();
        // Up to 100 rounds of idle(100); unlike twoUsersTalk, a connect that never comes is not
        // asserted here, and the room opens anyway.
        for (int i = 0; i < 100 && !AppContext.component().onlineStatusHolder().isConnected(); i++) {
            idle(100);
        }
        Activity room = Robolectric.buildActivity(LiveChatActivity.class, new Intent(RuntimeEnvironment.getApplication(), LiveChatActivity.class)
                .putExtra("param_pbgroup_item", group)).setup().get();
        // The room gets 3 seconds after setup to join and load its first messages before the
        // caller looks at it.
        idle(3000);
        return room;
    }

    /** The chat tab's view (the room's other views reuse some of its ids). */
    static android.view.View chatView(Activity room) {
        // Returns the view of the first ChatFragment the support fragment manager holds, so
        // lookups by id stay inside the chat tab.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.braviro.bobo.modules.groupchat.activity.ChatFragment) {
                return f.getView();
            }
        }
        // Fails with a plain message when the activity holds no chat fragment, instead of letting
        // a caller go on with a missing view.
        throw new AssertionError("no chat fragment");
    }

    /**
     * Same search as chatView, but it returns the fragment itself for the calls that drive it
     * directly (the gift panel, picked media).
     */
    static com.braviro.bobo.modules.groupchat.activity.ChatFragment chatFragment(Activity room) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) room).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.braviro.bobo.modules.groupchat.activity.ChatFragment) {
                return (com.braviro.bobo.modules.groupchat.activity.ChatFragment) f;
            }
        }
        throw new AssertionError("no chat fragment");
    }

    /** On a cold start Home opens the chat socket and the connect logs the user in to the chat (901). */
    @Test
    public void homeConnectsTheChatAndLogsIn() throws Exception {
        PBGroup group = GroupsScreensTest.group("NBA篮球圈");
        // a user with a login session the server knows (Home syncs the user and logs out one it does not)
        PBWinUser owner = new PBWinUser.Builder(server.store.users.get(Long.parseLong(group.createUser.userId))).loginSessionId("s-owner").build();
        com.braviro.bobo.stubserver.UserStore.of(server.store).sessions.put("s-owner", owner.userId);
        AppContext.component().userSession().storeUser(owner);
        org.robolectric.android.controller.ActivityController<com.braviro.bobo.modules.main.ui.HomeActivity> home =
                Robolectric.buildActivity(com.braviro.bobo.modules.main.ui.HomeActivity.class);
        // The theme is set on the activity instance before setup runs its onCreate.
        home.get().setTheme(com.braviro.bobo.R.style.Theme_AppCompat_Light_NoActionBar);
        home.setup();
        for (int i = 0; i < 100 && !AppContext.component().onlineStatusHolder().isConnected(); i++) {
            idle(100);
        }
        assertTrue("the chat socket connected from Home", AppContext.component().onlineStatusHolder().isConnected());
        // the login (901) follows the connect; then the server lets the app's socket into the owner's room
        idle(1500);
        // A one-element array lets the anonymous callback hand the ack back to the test method,
        // and both callbacks fill it, so a refusal reaches the assert with its result code.
        final unnamed.AckResponse[] ack = new unnamed.AckResponse[1];
        AppContext.component().groupChatManager().joinRoom(group.groupId, null, null, new unnamed.SocketAckCallback() {
            @Override
            public void onSuccess(String messageText, unnamed.AckResponse response) {
                ack[0] = response;
            }

            @Override
            public void onFailure(unnamed.AckResponse response) {
                ack[0] = response;
            }
        });
        // Up to 50 rounds of idle(100) until either callback has run.
        for (int i = 0; i < 50 && ack[0] == null; i++) {
            idle(100);
        }
        assertEquals(0, ack[0].getResultCode());
        home.pause().stop().destroy(); // Home's delayed start-up work (user sync, update check) ends with it
    }

    /** Messages sent before are there when another user opens the room (906, the latest 30); a pull loads older ones on top. */
    @Test
    public void historyAndOlderPage() throws Exception {
        PBGroup group = GroupsScreensTest.group("NBA篮球圈");
        PBWinUser fan = GroupsScreensTest.login("老球迷", 0);
        http(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(fan.userId).build(), null);
        // 31 messages, one more than the 30 of the first page, so exactly the first one, the
        // oldest, is left for the older page.
        for (int i = 1; i <= 31; i++) {
            http(PBWinMessageType.GROUP_CHAT_SEND_CHAT, new PBGroupChat.Builder().type(0).groupId(group.groupId).text("往事" + i)
                    .fromUser(new PBWinUser.Builder().userId(fan.userId).build()).build(), null);
        }
        AppContext.component().userSession().storeUser(server.store.users.get(Long.parseLong(group.createUser.userId)));
        Activity room = openRoom(group);
        com.braviro.bobo.StartApp.waitFor(() -> texts(chatView(room)).contains("往事31"), 500);
        List<String> shown = texts(chatView(room));
        // List.contains compares whole strings, so the first message does not match the messages
        // 10 to 19 that begin with the same text.
        assertTrue(shown.toString(), shown.contains("往事31") && !shown.contains("往事1"));
        // the user pulls the list down from its top
        android.view.View refresh = chatView(room).findViewById(com.braviro.bobo.R.id.refresh);
        // Up to three pulls, stopping once the oldest message shows.
        for (int i = 0; i < 3 && !texts(chatView(room)).contains("往事1"); i++) {
            for (int y = 0; y <= 2000; y += 100) {
                // Each pull is 21 events spaced 100 px apart, at x 100, with y going from 10 down
                // to 2010: action 0 (down) at the start, 1 (up) at the end and 2 (move) between
                // them; a second of idle follows the up.
                refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(0, y, y == 0 ? 0 : y == 2000 ? 1 : 2, 100, 10 + y, 0));
                idle(y == 2000 ? 1000 : 0);
            }
        }
        // prepended: the older message sits above the first of the earlier page
        shown = texts(chatView(room));
        // Compares the two messages' positions in the order texts returns them, which puts the
        // loaded page above the earlier one.
        assertTrue(shown.toString(), shown.contains("往事1") && shown.indexOf("往事1") < shown.indexOf("往事2"));
    }

    /** An assistant long-presses a member's message and deletes it (910): it leaves the room and the screen. */
    @Test
    public void assistantDeletesAMessage() throws Exception {
        PBGroup group = GroupsScreensTest.group("英超球迷会");
        String ownerId = group.createUser.userId;
        PBWinUser spammer = GroupsScreensTest.login("刷屏者", 0);
        // The helper logs in last, so the helper is the session user when the room opens below.
        PBWinUser helper = GroupsScreensTest.login("管理员小王", 0);
        for (PBWinUser user : new PBWinUser[]{spammer, helper}) {
            http(PBWinMessageType.JOIN_GROUP, new PBJoinGroupReq.Builder().groupId(group.groupId).userId(user.userId).build(), null);
        }
        // The owner's id makes the request, naming the helper as the target that becomes an
        // assistant.
        http(PBWinMessageType.SET_MEMBER_ASSISTANT, new com.braviro.bobo.protocol.group.PBSetMemberAssistantReq.Builder().groupId(group.groupId)
                .userId(ownerId).targetUserId(helper.userId).build(), null);
        http(PBWinMessageType.GROUP_CHAT_SEND_CHAT, new PBGroupChat.Builder().type(0).groupId(group.groupId).text("加我看广告")
                .fromUser(new PBWinUser.Builder().userId(spammer.userId).build()).build(), null);
        Activity room = openRoom(group);
        com.braviro.bobo.StartApp.waitFor(() -> GroupsScreensTest.findText(chatView(room), "加我看广告") != null, 500);
        GroupsScreensTest.findText(chatView(room), "加我看广告").performLongClick();
        com.braviro.bobo.GroupScreensTest.choose("删除");
        // Polls until the store no longer holds the ad message, then waits for the screen to drop
        // it too.
        List<PBGroupChat> chats = com.braviro.bobo.stubserver.GroupStore.of(server.store).chatsOf(group.groupId);
        for (int i = 0; i < 50 && chats.stream().anyMatch(c -> "加我看广告".equals(c.text)); i++) {
            idle(100);
        }
        com.braviro.bobo.StartApp.waitFor(() -> !texts(chatView(room)).contains("加我看广告"), 500);
        assertTrue(chats.stream().noneMatch(c -> "加我看广告".equals(c.text)));
        assertTrue(!texts(chatView(room)).contains("加我看广告"));
    }
}
