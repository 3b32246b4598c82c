package master.flame.danmaku.danmaku.model;

/**
 * A stand-in for DanmakuFlameMaster's BaseDanmaku (not served), for running here: one comment with the
 * fields the player sets.
 */
public class BaseDanmaku {
    public long time;
    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public float textSize;
    public int padding;
    public byte priority;
    public boolean isLive;
    public final int type;

    public BaseDanmaku(int type) {
        this.type = type;
    }
}
