package master.flame.danmaku.danmaku.model;

/**
 * A stand-in for DanmakuFlameMaster's DanmakuTimer (not served), for running here: the comment clock in ms.
 */
public class DanmakuTimer {
    public long currMillisecond;
}
