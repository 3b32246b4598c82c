/*
 * Robolectric tests of the splash ad and the client switch. The ad config is put on the server as
 * caret-separated fields, picked up when the main screen starts, and then removed from the server
 * so the splash can only show what was already fetched. The client test switches to basketball
 * through the live screen's popup and checks that the main screen was rebuilt with the basketball
 * tab.
 */
package com.garvavio.mobile.score;

import static com.garvavio.mobile.score.ScoreTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import com.garvavio.mobile.score.activity.main.Lq_RealtimeMatchActivity;
import com.garvavio.mobile.score.activity.main.Score_MainActivity;
import com.garvavio.mobile.score.activity.main.SplashScreenActivity;
import com.garvavio.mobile.score.activity.main.WebViewActivity;
import com.garvavio.mobile.score.common.BaseRealtimeMatchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import unnamed.AppConfig;
import unnamed.StringUtil;
import unnamed.ViewIds;

/** The splash's ad (from the server's config) and the client switch through the popup, which rebuilds the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {
    @Before
    public void setUp() { ScoreTestSupport.reset(); }

    @After
    public void settle() { ScoreTestSupport.settle(); }

    @Test
    public void splashShowsTheConfiguredAd() {
        // The config's last field, 3000, is the ad's display time in milliseconds.
        ScoreTestSupport.server().store.settings.setProperty("splashAd", "ad.png^" + AppConfig.serverUrls[1] + "../notice^notice^3000");
        Robolectric.buildActivity(Score_MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Waits until the fetched config has been stored before the server setting is removed.
        await(() -> !StringUtil.getAdConfig().equals(""));
        ScoreTestSupport.server().store.settings.remove("splashAd");
        SplashScreenActivity s = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertNotNull(((ImageView) s.findViewById(ViewIds.img_ad)).getDrawable());
        // Tapping the ad opens the web page; tapping skip opens the main screen.
        s.findViewById(ViewIds.img_ad).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        s.findViewById(ViewIds.btn_skip).performClick();
        assertEquals(Score_MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Leaving the splash before the ad's time is up starts nothing while it is away; coming back
     * opens the tabs and finishes the splash.
     */
    @Test
    public void splashLeftDuringItsAdOpensTheTabsOnReturn() {
        ScoreTestSupport.server().store.settings.setProperty("splashAd", "ad.png^" + AppConfig.serverUrls[1] + "../notice^notice^3000");
        Robolectric.buildActivity(Score_MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        await(() -> !StringUtil.getAdConfig().equals(""));
        ScoreTestSupport.server().store.settings.remove("splashAd");
        org.robolectric.android.controller.ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertNotNull(((ImageView) c.get().findViewById(ViewIds.img_ad)).getDrawable());
        while (shadowOf(c.get()).getNextStartedActivity() != null) ; // the tabs' own starts
        // the user leaves before the ad's 3 s are up, and comes back later
        c.pause().stop();
        // Five seconds passes the ad's three seconds while the splash is stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        c.restart().resume();
        assertEquals(Score_MainActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(c.get().isFinishing());
    }

    /**
     * Choosing basketball in the client popup replaces the main screen instance, sets client type
     * 2 and makes the basketball live list the current tab.
     */
    @Test
    public void clientPopupRebuildsTheTabsForBasketball() {
        Score_MainActivity main = Robolectric.buildActivity(Score_MainActivity.class).setup().get();
        BaseRealtimeMatchActivity live = (BaseRealtimeMatchActivity) main.getLocalActivityManager().getCurrentActivity();
        live.clientTypeButton.performClick();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(ViewIds.txt_lq_ballType).performClick();
        // The switch is done once Score_MainActivity.instance no longer refers to the screen built
        // here.
        await(() -> Score_MainActivity.instance != main);
        assertEquals(2, AppConfig.clientType);
        assertTrue(Score_MainActivity.instance.getLocalActivityManager().getCurrentActivity() instanceof Lq_RealtimeMatchActivity);
    }
}
