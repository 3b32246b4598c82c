package unnamed;

/**
 * A stand-in for DanmakuFlameMaster's BaseDanmaku (obfuscated field names as the code uses them), for running
 * here: one comment with its time (a), text (b), colour (d), shadow colour (g), text size (i), padding (k),
 * priority (l) and live flag (t).
 */
public class BaseDanmaku {
    public long a;
    public CharSequence b;
    public int d;
    public int g;
    public float i;
    public int k;
    public byte l;
    public boolean t;
    public final int type;

    public BaseDanmaku(int type) {
        this.type = type;
    }
}
