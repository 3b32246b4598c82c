package com.braviro.bobo;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start reaches the guide on a first launch and Home on a later one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void startServer() throws IOException {
        StartApp.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartApp.stopServer();
    }

    @Test
    public void guideOnFirstLaunchThenHome() throws Exception {
        List<String> first = StartApp.launch(2000, false);
        assertEquals("GuideActivity", first.get(first.size() - 1));
        List<String> later = StartApp.launch(2000, false);
        // Welcome opens Home; Home's signature check (in force) then closes the app here.
        assertEquals("HomeActivity", later.get(1));
    }
}
