package com.braviro.bobo.player;

import unnamed.SystemVideoPlayer;

/**
 * A stand-in for ijkplayer's IjkMediaPlayer (native libraries that can't be had), for running here: plays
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
