package unnamed;

/** A statistics kind of a basketball season (kind code) and whether it is the current one. */
public class TypeInfo {
    int kind;
    boolean current;

    TypeInfo(int kind, boolean current) {
        this.kind = kind;
        this.current = current;
    }

    public int getKind() { return kind; }
    public boolean isCurrent() { return current; }
}
