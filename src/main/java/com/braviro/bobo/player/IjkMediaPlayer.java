package com.braviro.bobo.player;

import unnamed.SystemVideoPlayer;

/**
 * ijkplayer's IjkMediaPlayer under the app's package; its native libraries can't be had, so it plays
 * through the platform player; loading the libraries, profiling, log level and options do nothing.
 */
public class IjkMediaPlayer extends SystemVideoPlayer {

    public IjkMediaPlayer() {
        super(null);
    }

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
