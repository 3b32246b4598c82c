package com.garvavio.mobile.score;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import scoreserver.ScoreServer;

/** Shared by the score app's tests: the replacement server on 127.0.0.1 (a free port, one per sandbox), waiting for replies, texts, PNGs. */
public class ScoreTestSupport {
    static ScoreServer server;

    public static ScoreServer server() {
        if (server == null) {
            try {
                server = new ScoreServer().start(0);
                String base = "http://127.0.0.1:" + server.port() + "/score/";
                unnamed.AppConfig.serverUrls[0] = base + "api";
                unnamed.AppConfig.serverUrls[1] = base + "img/";
            } catch (Exception e) {
                throw new IllegalStateException("score server: " + e);
            }
        }
        return server;
    }

    /** Fresh app state for a test: football client, nobody logged in, the test's own application. */
    public static void reset() {
        server();
        unnamed.AppConfig.context = null;
        if (unnamed.AppConfig.database != null) unnamed.AppConfig.database.close();
        unnamed.AppConfig.database = null;
        unnamed.AppConfig.pendingLives.clear();
        unnamed.ClientSwitcher.switchClient(org.robolectric.RuntimeEnvironment.getApplication(), 1);
        unnamed.AppConfig.mode = 0;
        unnamed.DataCleaner.clearAll(null);
        unnamed.UserInfoParser.clearLoginInfo();
    }

    /** Runs the main looper until cond holds (replies come from other threads), at most 10 s. */
    /** After a test: replies still on their way (each request has its own thread) reach this test's app, not the next one's. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The shown texts of a view tree. */
    public static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Draws the activity's window into target/name.png. */
    public static File png(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        File f = new File("target/" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
