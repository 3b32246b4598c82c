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

    /** Each test is a fresh install: the app's store that an earlier test opened (a static of the app's) is closed. */
    @org.junit.Before
    public void freshInstall() {
        unnamed.BasicDb.release();
    }

    @Test
    public void guideOnFirstLaunchThenHome() throws Exception {
        List<String> first = StartApp.launch(2000, false);
        assertEquals("GuideActivity", first.get(first.size() - 1));
        List<String> later = StartApp.launch(2000, false);
        // Welcome opens Home; Home's signature check (in force) then closes the app here.
        assertEquals("HomeActivity", later.get(1));
    }

    /** A first launch where the user grants, in the system's dialog, what the splash asks for reaches the guide. */
    @Test
    public void firstLaunchGrantedInTheSystemDialogReachesTheGuide() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.app.Activity splash = org.robolectric.Robolectric.buildActivity(com.braviro.bobo.modules.main.ui.WelcomeActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
        // the splash's own request to the system's permission dialog (an earlier test's Home may start other screens meanwhile)
        java.util.concurrent.atomic.AtomicReference<org.robolectric.shadows.ShadowActivity.IntentForResult> request = new java.util.concurrent.atomic.AtomicReference<>();
        StartApp.waitFor(() -> {
            for (org.robolectric.shadows.ShadowActivity.IntentForResult r; request.get() == null && (r = org.robolectric.Shadows.shadowOf(splash).getNextStartedActivityForResult()) != null; ) {
                if (r.intent.hasExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")) request.set(r);
            }
            return request.get() != null;
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = request.get();
        String[] permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        org.robolectric.Shadows.shadowOf(app).grantPermissions(permissions);
        org.robolectric.Shadows.shadowOf(splash).receiveResult(asked.intent, android.app.Activity.RESULT_OK, new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[permissions.length]));
        java.util.concurrent.atomic.AtomicReference<android.content.Intent> next = new java.util.concurrent.atomic.AtomicReference<>();
        // the screen the splash goes on to, the guide or Home (the system's permission dialog has no component here;
        // an earlier test's Home may still close its app through ExitActivity)
        java.util.List<String> choices = java.util.Arrays.asList(com.braviro.bobo.modules.main.ui.GuideActivity.class.getName(),
                com.braviro.bobo.modules.main.ui.HomeActivity.class.getName());
        StartApp.waitFor(() -> {
            for (android.content.Intent n; next.get() == null && (n = org.robolectric.Shadows.shadowOf(app).getNextStartedActivity()) != null; ) {
                if (n.getComponent() != null && choices.contains(n.getComponent().getClassName())) next.set(n);
            }
            return next.get() != null;
        });
        assertEquals(com.braviro.bobo.modules.main.ui.GuideActivity.class.getName(), next.get().getComponent().getClassName());
    }
}
