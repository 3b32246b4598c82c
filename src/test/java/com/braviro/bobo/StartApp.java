package com.braviro.bobo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braviro.bobo.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the program as its host would: Robolectric has created the Application from the manifest; the
 * replacement server runs and the settings point at it; the manifest's launcher is started and followed
 * for a few seconds. Each screen that shows prints its visible texts and is saved as target/start/NN-Name.png.
 * Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    public static StubServer server;
    private static int shots;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new StubServer(0).start();
        System.setProperty("bobo.config.USER_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.TRAFFIC_SERVER_URL", server.url() + "api/");
        System.setProperty("bobo.config.CHAT_SERVER_URL", server.chatUrl());
        System.setProperty("qiniu.upload.url", server.url() + "qiniu/");
        System.setProperty("qiniu.rs.url", server.url() + "qiniu/");
        // the text feeds (AppModule), at the replacement server's port
        System.setProperty("bobo.config.APK_SERVER_URL", "http://127.0.0.1:" + server.port());
        System.setProperty("bobo.config.TXT_SERVER_URL", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("bobo.config.APK_SERVER_URL");
        System.clearProperty("bobo.config.TXT_SERVER_URL");
    }

    @Test
    public void start() throws Exception {
        launch(6000, true);
        // a later launch: the guide has been shown once
        launch(4000, true);
    }

    /**
     * Launches the manifest's launcher and follows the screens it opens for millis; returns the names of
     * the screens in order (a screen not in the build is named, not shown).
     */
    static List<String> launch(long millis, boolean show) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the user allows what the splash asks for
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<String> names = new ArrayList<>();
        ActivityController<? extends Activity> current = null;
        for (long t = 0; ; t += 20) {
            if (next != null) {
                String name = next.getComponent().getClassName();
                names.add(name.substring(name.lastIndexOf('.') + 1));
                if (current != null) {
                    if (show) {
                        capture(current.get(), names.size() - 1);
                    }
                    if (current.get().isFinishing()) {
                        current.pause().stop().destroy();
                    }
                }
                Class<? extends Activity> screen;
                try {
                    screen = Class.forName(name).asSubclass(Activity.class);
                } catch (ClassNotFoundException e) {
                    if (show) {
                        System.out.println("== " + names.size() + ". " + name + ": not in the build yet");
                    }
                    return names;
                }
                current = Robolectric.buildActivity(screen, next).setup();
            }
            if (t >= millis) {
                break;
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            next = shadowOf(app).getNextStartedActivity();
        }
        if (show) {
            capture(current.get(), names.size());
        }
        return names;
    }

    private static void capture(Activity activity, int index) throws IOException {
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        List<String> texts = new ArrayList<>();
        View decor = activity.getWindow().getDecorView();
        collectTexts(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        System.out.println("== " + name + ": " + texts);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The text of the page at the address (a page this server serves). */
    public static String page(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper in 20 ms steps until the condition holds (at most 5 s); fails if it never does. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        waitFor(condition, 250);
    }

    public static void waitFor(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int i = 0; i < steps && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("condition not reached; last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(),
                condition.getAsBoolean());
    }
}
