package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A stand-in for DanmakuFlameMaster's DanmakuContext (obfuscated names), for running here: holds the
 * display settings the player chains (style, merging, speed, scale, lines, overlapping) and, in t, the
 * factory of new comments.
 */
public class DanmakuContext {
    public final Factory t = new Factory();
    int style;
    float styleValue;
    boolean duplicateMerging;
    float scrollSpeed = 1f;
    float textScale = 1f;
    boolean limitedLines;
    final Map<Integer, Integer> maxLines = new HashMap<>();
    final Map<Integer, Boolean> overlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext a(int style, float value) {
        this.style = style;
        this.styleValue = value;
        return this;
    }

    public DanmakuContext b(boolean merging) {
        this.duplicateMerging = merging;
        return this;
    }

    public DanmakuContext b(float speed) {
        this.scrollSpeed = speed;
        return this;
    }

    public DanmakuContext a(float scale) {
        this.textScale = scale;
        return this;
    }

    public DanmakuContext a(boolean limited) {
        this.limitedLines = limited;
        return this;
    }

    public DanmakuContext a(Map<Integer, Integer> lines) {
        maxLines.putAll(lines);
        return this;
    }

    public DanmakuContext b(Map<Integer, Boolean> overlap) {
        overlapping.putAll(overlap);
        return this;
    }

    /** Makes comments of a type (1 scrolls right to left). */
    public static class Factory {
        public BaseDanmaku a(int type) {
            return new BaseDanmaku(type);
        }
    }
}
