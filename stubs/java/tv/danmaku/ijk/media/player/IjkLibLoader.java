package tv.danmaku.ijk.media.player;

/**
 * A stand-in for ijkplayer's IjkLibLoader (ijkplayer is not served), for running here: loads a native library
 * by name.
 */
public interface IjkLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
