package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

/**
 * A stand-in for DanmakuFlameMaster's DanmakuFactory (not served), for running here: makes comments of a
 * type (1 scrolls right to left).
 */
public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }
}
