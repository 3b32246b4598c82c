package unnamed;

/** A play-off round of a basketball season: its code, name, extra games and whether it is the current one. */
public class PidInfo {
    String code, name;
    int extra;
    boolean current;

    PidInfo(String code, String name, int extra, boolean current) {
        this.code = code;
        this.name = name;
        this.extra = extra;
        this.current = current;
    }

    public String getCode() { return code; }
    public String getName() { return name; }
    public int getExtra() { return extra; }
    public boolean isCurrent() { return current; }
}
