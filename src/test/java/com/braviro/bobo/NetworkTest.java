/*
 * Exercises the app's request envelope, its error reporting and the chat socket client against the
 * replacement server that StartApp runs, sharing its start and stop for this class. Replies arrive
 * on other threads, so each test starts a request, polls with await while idling the main looper,
 * then checks what an AtomicReference caught. Errors turns both listener outcomes into one string,
 * so a test can tell success, a server error code and a network failure apart. The last test
 * points the chat setting at a silent local port and restores it afterward.
 */
package com.braviro.bobo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.braviro.bobo.protocol.chat.PBGroupChatJoinRoomReq;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.bobo.protocol.user.PBWinUser;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.socket.client.Socket;

import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AbstractResponseListener;
import unnamed.AckResponse;
import unnamed.AppComponent;
import unnamed.NetworkClient;
import unnamed.SocketClient;
import unnamed.WinMessageApi;

/** The network layer against the replacement server: the envelope (both ways encrypted), its error paths, the socket. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    /**
     * Up to 2000 rounds of 10 ms (about 20 s), idling the main looper between sleeps; it never
     * fails by itself, so each caller asserts afterward.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Records what reaches a listener's onError. */
    static class Errors<M extends com.squareup.wire.Message> extends AbstractResponseListener<M> {
        /**
         * Holds "success" or "code info"; it stays null until either callback runs.
         */
        final AtomicReference<String> error = new AtomicReference<>();

        @Override
        public void onSuccessResponse(M message, int code, String info) {
            error.set("success");
        }

        @Override
        public void onError(M message, int code, String info) {
            // Code and info become one string, compared whole by the tests.
            error.set(code + " " + info);
        }
    }

    @Test
    public void basicConfigComesFromTheReplacement() throws Exception {
        AppComponent component = AppContext.component();
        component.configManager().requestBasicConfig();
        String url = StartApp.server.url();
        await(() -> {
            PBBasicConfig config = component.configManager().getBasicConfig();
            // The prefix check tells the replacement's config from any config stored earlier.
            return config != null && String.valueOf(config.defaultImageServer).startsWith(url);
        });
        // The image server is the replacement's qiniu/file/ path.
        assertEquals(url + "qiniu/file/", component.configManager().getBasicConfig().defaultImageServer);
    }

    /** The app's text feed (its client resolves through DnsHelper and the system's resolver) reaches the replacement at
     *  the address the setting TXT_SERVER_URL gives. */
    @Test
    public void textFeedReachesTheReplacementThroughTheSettings() throws Exception {
        AtomicReference<String> text = new AtomicReference<>();
        AppContext.component().leagueManager().fetchLeagues(new unnamed.ResultSubscriber<String>() {
            @Override
            public void onSuccess(String result) {
                text.set(result);
            }
        });
        await(() -> text.get() != null);
        // The feed answers with 14 digits starting with 20; the failure message shows the text
        // that came.
        assertTrue(String.valueOf(text.get()), text.get() != null && text.get().matches("20\\d{12}"));
    }

    @Test
    public void serverErrorCodeReachesTheListener() throws Exception {
        Errors<PBWinUser> listener = new Errors<>();
        // An unknown account makes the server answer with its user-not-found code and its message.
        AppContext.component().userApi().loginUser("nobody", "secret", null, null, listener, false);
        await(() -> listener.error.get() != null);
        assertEquals(TVError.WIN_TV_USER_NOT_FOUND.getValue() + " 用户不存在", listener.error.get());
    }

    @Test
    public void refusedPortIsANetworkError() throws Exception {
        // Port 0 picks a free port; closing the socket leaves nothing listening there, so the
        // connection is refused.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Errors<PBBasicConfig> listener = new Errors<>();
        // A separate API on its own client sends only this request to the closed port and leaves
        // the app's component untouched.
        new WinMessageApi(new NetworkClient(0, "http://127.0.0.1:" + port, new OkHttpClient())).fetchBasicConfig(listener);
        await(() -> listener.error.get() != null);
        // A refused connection arrives as APP_NETWORK_ERROR followed by some info text.
        assertTrue(listener.error.get(), listener.error.get().startsWith(TVError.APP_NETWORK_ERROR.getValue() + " "));
    }

    @Test
    public void socketConnectsAndTheServerAcks() throws Exception {
        SocketClient client = AppContext.component().socketClient();
        // The refresh builds a socket from the current chat setting and starts connecting.
        client.refreshChatServer();
        await(() -> client.getSocket() != null && client.getSocket().connected());
        AtomicReference<AckResponse> ack = new AtomicReference<>();
        client.sendCommand(PBWinMessageType.GROUP_CHAT_JOIN_ROOM.getValue(),
                new PBGroupChatJoinRoomReq.Builder().groupId("g1").build(), (response, call) -> ack.set(response));
        await(() -> ack.get() != null);
        // the server's answer to a join before the chat login
        assertEquals(TVError.WIN_USER_NOT_LOGIN.getValue(), ack.get().getResultCode());
        assertEquals("用户未登录，不能加入群组聊天", ack.get().getMessage());
    }

    /** A command sent while the chat socket is still connecting fails as not connected and leaves that socket be. */
    @Test
    public void commandWhileConnectingKeepsTheSocket() throws Exception {
        // a port that takes the connection and never answers: the socket stays connecting
        try (ServerSocket silent = new ServerSocket(0)) {
            // Set before refreshChatServer reads it; finally restores the replacement's chat URL
            // for other tests.
            System.setProperty("bobo.config.CHAT_SERVER_URL", "http://127.0.0.1:" + silent.getLocalPort() + "/");
            SocketClient client = AppContext.component().socketClient();
            Socket before = client.getSocket();
            client.refreshChatServer();
            // Waits until the refresh has swapped in a new socket, which then stays connecting.
            await(() -> client.getSocket() != before);
            Socket connecting = client.getSocket();
            AtomicReference<AckResponse> ack = new AtomicReference<>();
            client.sendCommand(PBWinMessageType.GROUP_CHAT_JOIN_ROOM.getValue(),
                    new PBGroupChatJoinRoomReq.Builder().groupId("g1").build(), (response, call) -> ack.set(response));
            await(() -> ack.get() != null);
            // The client answers the command itself with SOCKET_CLIENT_NOT_CONNECTED.
            assertEquals(TVError.SOCKET_CLIENT_NOT_CONNECTED.getValue(), ack.get().getResultCode());
            // Watches about 3 s for any replacement of the connecting socket after the failed
            // command; there must be none.
            for (int i = 0; i < 300 && client.getSocket() == connecting; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertSame(connecting, client.getSocket());
            // Shutting down stops the socket still connecting to the silent port.
            client.shutDown();
        } finally {
            System.setProperty("bobo.config.CHAT_SERVER_URL", StartApp.server.chatUrl());
        }
    }
}
