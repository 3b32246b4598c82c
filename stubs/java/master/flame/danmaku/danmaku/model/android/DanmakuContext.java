/*
 * Only records the chained settings; nothing in this stub reads them back, so they change no
 * drawing, unlike the library, where they shape the comments shown.
 */
package master.flame.danmaku.danmaku.model.android;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.danmaku.parser.DanmakuFactory;

/**
 * A stand-in for DanmakuFlameMaster's DanmakuContext (not served), for running here: holds the display
 * settings the player chains, and the factory of new comments. a(boolean) keeps the one-letter name the
 * code calls.
 */
public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    int style;
    float styleValue;
    boolean duplicateMerging;
    float scrollSpeedFactor = 1f;
    float scaleTextSize = 1f;
    boolean flag;
    final Map<Integer, Integer> maximumLines = new HashMap<>();
    final Map<Integer, Boolean> overlapping = new HashMap<>();

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setDanmakuStyle(int style, float value) {
        this.style = style;
        this.styleValue = value;
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        this.duplicateMerging = enabled;
        return this;
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        this.scrollSpeedFactor = factor;
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        this.scaleTextSize = scale;
        return this;
    }

    public DanmakuContext a(boolean flag) {
        this.flag = flag;
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> lines) {
        maximumLines.putAll(lines);
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlap) {
        overlapping.putAll(overlap);
        return this;
    }
}
