package unnamed;

/**
 * A stand-in for DanmakuFlameMaster's DrawHandler (obfuscated names), for running here: only its Callback.
 */
public class DrawHandler {

    /** a(timer) clock update, a() drawing finished, a(danmaku) comment shown, b() prepared. */
    public interface Callback {
        void a(DanmakuTimer timer);

        void a();

        void a(BaseDanmaku danmaku);

        void b();
    }
}
