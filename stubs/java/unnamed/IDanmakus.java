package unnamed;

/**
 * A stand-in for DanmakuFlameMaster's IDanmakus (obfuscated names), for running here: a collection of
 * comments; a() is its size.
 */
public interface IDanmakus {
    int a();
}
