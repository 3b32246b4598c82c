package unnamed;

/** A match kind of a basketball league season ("1" 常规赛, "2" 季后赛) and whether it is the current one. */
public class KindInfo {
    String code;
    boolean current;

    KindInfo(String code, boolean current) {
        this.code = code;
        this.current = current;
    }

    public String getCode() { return code; }
    public boolean isCurrent() { return current; }
}
