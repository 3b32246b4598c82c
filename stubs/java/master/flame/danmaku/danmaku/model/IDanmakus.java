package master.flame.danmaku.danmaku.model;

/**
 * A stand-in for DanmakuFlameMaster's IDanmakus (not served), for running here: a collection of comments.
 */
public interface IDanmakus {
    int size();
}
