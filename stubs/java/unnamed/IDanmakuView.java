package unnamed;

/**
 * A stand-in for DanmakuFlameMaster's IDanmakuView (obfuscated names), for running here: a(parser, context)
 * prepares, a() tells prepared, a(boolean) drawing cache, a(danmaku) adds, c() starts, e()/f() show and hide,
 * b(boolean) clears, b() stops, d() releases.
 */
public interface IDanmakuView {

    interface OnDanmakuClickListener {
        void a(IDanmakus danmakus);

        void a(BaseDanmaku danmaku);
    }

    void setCallback(DrawHandler.Callback callback);

    void setOnDanmakuClickListener(OnDanmakuClickListener listener);

    void a(BaseDanmakuParser parser, DanmakuContext context);

    boolean a();

    void a(boolean drawingCache);

    void a(BaseDanmaku danmaku);

    long getCurrentTime();

    void b(boolean clear);

    void b();

    void c();

    void d();

    void e();

    void f();
}
