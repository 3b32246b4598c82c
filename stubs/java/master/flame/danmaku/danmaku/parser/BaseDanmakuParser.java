package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

/**
 * A stand-in for DanmakuFlameMaster's BaseDanmakuParser (not served), for running here: parse() gives the
 * comments a view starts with.
 */
public abstract class BaseDanmakuParser {
    protected abstract IDanmakus parse();
}
