package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

/**
 * A stand-in for DanmakuFlameMaster's IDanmakuView (not served), for running here, with the members the
 * player calls; b() (stop) keeps the one-letter name the code calls.
 */
public interface IDanmakuView {

    interface OnDanmakuClickListener {
        void onDanmakuClick(IDanmakus danmakus);

        void onDanmakuClick(BaseDanmaku danmaku);
    }

    void setCallback(DrawHandler.Callback callback);

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    void prepare(BaseDanmakuParser parser, DanmakuContext context);

    boolean isPrepared();

    void enableDanmakuDrawingCache(boolean enable);

    void addDanmaku(BaseDanmaku danmaku);

    long getCurrentTime();

    void removeAllDanmakus(boolean isClearDanmakusOnScreen);

    void b();

    void start();

    void release();

    void show();

    void hide();
}
