package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.braviro.bobo.stubserver.StubServer;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The text feed through the app's HttpMethods, its fixed host resolved by the DNS stand-in to the replacement server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextFeedTest {

    @Test
    public void serverTimeComesFromTheReplacement() throws Exception {
        StubServer server = new StubServer(0).start();
        try {
            OkHttpClient client = new OkHttpClient.Builder().dns(new CommonDnsResolver()).build();
            HttpMethods feeds = new HttpMethods(1, "http://texts.example:" + server.port(), client);
            AtomicReference<String> text = new AtomicReference<>();
            feeds.getServerTime(new ResultSubscriber<String>() {
                @Override
                public void onSuccess(String result) {
                    text.set(result);
                }
            });
            for (int i = 0; i < 500 && text.get() == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue(String.valueOf(text.get()), text.get() != null && text.get().matches("20\\d{12}"));
        } finally {
            server.stop();
        }
    }
}
