package unnamed;

/**
 * A stand-in for DanmakuFlameMaster's DanmakuTimer (obfuscated names), for running here: the comment clock
 * in milliseconds.
 */
public class DanmakuTimer {
    public long a;
}
