/*
 * Runs the app's first screens under Robolectric against the local score server: the splash is
 * started, the test waits for it to finish, checks that its next intent targets the main tab
 * activity, then builds that activity from the same intent and polls its visible texts until match
 * data arrives. The texts are printed and a PNG saved so the screen can be inspected.
 */
package com.garvavio.mobile.score;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.garvavio.mobile.score.activity.main.Score_MainActivity;
import com.garvavio.mobile.score.activity.main.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The start: the splash opens the main tabs, whose live tab shows the server's matches (prints them, saves a PNG). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScoreStartTest {
    @Test
    public void splashOpensMainTabsWithLiveScores() throws Exception {
        // Starting the server first points the app's server URLs at it; a request sent before this
        // would go to the configured default.
        ScoreTestSupport.server();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // await idles the main looper on each pass, so the splash's posted steps and replies run
        // while the test waits.
        ScoreTestSupport.await(splash::isFinishing);
        // Robolectric records a started intent instead of launching it, so the next screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Score_MainActivity.class.getName(), next.getComponent().getClassName());

        Score_MainActivity main = Robolectric.buildActivity(Score_MainActivity.class, next).setup().get();
        List<String> texts = new ArrayList<>();
        ScoreTestSupport.await(() -> {
            // Cleared on each pass so that texts from earlier passes do not pile up in the list.
            texts.clear();
            ScoreTestSupport.texts(main.getWindow().getDecorView(), texts);
            return texts.contains("皇家马德里");
        });
        System.out.println("score app shows: " + texts);
        System.out.println("screenshot: " + ScoreTestSupport.png(main, "score-start").getAbsolutePath());
        assertTrue(texts.contains("即时比分"));
    }
}
