package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDanmaku;
import unnamed.BaseDanmakuParser;
import unnamed.DanmakuContext;
import unnamed.DrawHandler;
import unnamed.IDanmakuView;

/**
 * A stand-in for DanmakuFlameMaster's DanmakuView (not served), for running here: keeps the comments added
 * and its clock, reports prepared on the main thread, and draws nothing.
 */
public class DanmakuView extends View implements IDanmakuView {

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener clickListener;
    private boolean prepared;
    private long startTime = -1;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void a(BaseDanmakuParser parser, DanmakuContext context) {
        post(() -> {
            prepared = true;
            if (callback != null) {
                callback.b();
            }
        });
    }

    @Override
    public boolean a() {
        return prepared;
    }

    @Override
    public void a(boolean drawingCache) {
    }

    @Override
    public void a(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        if (callback != null) {
            callback.a(danmaku);
        }
    }

    @Override
    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    @Override
    public void b(boolean clear) {
        danmakus.clear();
    }

    @Override
    public void b() {
        startTime = -1;
    }

    @Override
    public void c() {
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void d() {
        b();
        danmakus.clear();
        prepared = false;
    }

    @Override
    public void e() {
        setVisibility(VISIBLE);
    }

    @Override
    public void f() {
        setVisibility(INVISIBLE);
    }
}
