package unnamed;

/**
 * A stand-in for DanmakuFlameMaster's BaseDanmakuParser (obfuscated names), for running here: b() parses
 * the comments the view starts with.
 */
public abstract class BaseDanmakuParser {
    protected abstract IDanmakus b();

    IDanmakus parse() {
        return b();
    }
}
