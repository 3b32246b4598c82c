package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * A stand-in for DanmakuFlameMaster's DanmakuView (not served), for running here: keeps the comments added
 * and its clock, reports prepared on the main thread, and draws nothing.
 */
public class DanmakuView extends View implements IDanmakuView {

    private final List<BaseDanmaku> danmakus = new ArrayList<>();
    private DrawHandler.Callback callback;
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
    }

    /**
     * Parser and context are ignored, so no comments get loaded, unlike the library, which loads
     * the parser's comments before reporting prepared.
     */
    @Override
    public void prepare(BaseDanmakuParser parser, DanmakuContext context) {
        post(() -> {
            prepared = true;
            if (callback != null) {
                callback.prepared();
            }
        });
    }

    @Override
    public boolean isPrepared() {
        return prepared;
    }

    @Override
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    /**
     * Reports the comment shown at once, not when it is drawn at its time as in the library.
     */
    @Override
    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        if (callback != null) {
            callback.danmakuShown(danmaku);
        }
    }

    @Override
    public long getCurrentTime() {
        return startTime < 0 ? 0 : SystemClock.uptimeMillis() - startTime;
    }

    @Override
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
    }

    @Override
    public void b() {
        startTime = -1;
    }

    @Override
    public void start() {
        startTime = SystemClock.uptimeMillis();
    }

    @Override
    public void release() {
        b();
        danmakus.clear();
        prepared = false;
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(INVISIBLE);
    }
}
