package unnamed;

/** A month of a basketball season ("2024-10") and whether it is the current one. */
public class MonthInfo {
    String month;
    boolean current;

    MonthInfo(String month, boolean current) {
        this.month = month;
        this.current = current;
    }

    public String getMonth() { return month; }
    public boolean isCurrent() { return current; }
}
