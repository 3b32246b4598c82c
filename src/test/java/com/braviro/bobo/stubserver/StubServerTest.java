package com.braviro.bobo.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.braviro.bobo.protocol.common.PBIdObject;
import com.braviro.bobo.protocol.common.PBMessageRequest;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.config.PBBasicConfig;
import com.braviro.bobo.protocol.message.PBWinMessageType;
import com.braviro.bobo.utils.TEAs;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Robolectric runner: the native cipher binds to one class loader per JVM, the sandbox's, as in the app's tests.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StubServerTest {

    private final StubServer server;

    public StubServerTest() throws Exception {
        server = new StubServer(0).start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Posts an envelope built the way unnamed.NetworkClient builds it. */
    private PBMessageResponse post(int type) throws Exception {
        long timeStamp = System.currentTimeMillis();
        PBMessageRequest request = new PBMessageRequest.Builder()
                .messageData(TEAs.encodeMessage(new PBIdObject.Builder().build(), true, timeStamp))
                .type(type).encrypt(true).requestId(7L).timeStamp(timeStamp).appKey(TEAs.APP_KEY).build();
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + "api/?&m=req&format=pb").openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-protobuf");
        try (OutputStream out = http.getOutputStream()) {
            out.write(request.toByteArray());
        }
        assertEquals(200, http.getResponseCode());
        try (InputStream in = http.getInputStream()) {
            return StubServer.parse(in.readAllBytes(), PBMessageResponse.class);
        }
    }

    @Test
    public void basicConfigComesBack() throws Exception {
        PBMessageResponse response = post(PBWinMessageType.GET_BASIC_CONFIG.getValue());
        assertEquals(0, (int) response.resultCode);
        assertEquals(7L, (long) response.requestId);
        PBBasicConfig config = StubServer.parse(new TEAs(0, 7L).decrypt(response.messageData.toByteArray()), PBBasicConfig.class);
        assertTrue(config.iOSHasReviewingVersion);
        assertEquals(0, (int) config.iOSFootballHtmlVersion);
        assertTrue(config.defaultImageServer.startsWith(server.url()));
    }

    @Test
    public void unknownTypeGetsAnErrorCode() throws Exception {
        PBMessageResponse response = post(424242);
        assertNotEquals(0, (int) response.resultCode);
        assertNull(response.messageData);
    }
}
