package tv.danmaku.ijk.media.player;

/**
 * A stand-in for ijkplayer's IjkMediaPlayer (its native libraries can't be had), for running here: plays
 * through the platform player; loading the libraries, profiling, log level and options do nothing.
 */
public class IjkMediaPlayer extends AndroidMediaPlayer {

    public static void loadLibrariesOnce(IjkLibLoader loader) {
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
    }
}
