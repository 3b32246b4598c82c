/*
 * Enum of statistics tabs, each pairing a code equal to its declaration position with a Chinese
 * display label.
 */
package unnamed;

public enum StatsTab {
    Point_Ranking(0, "积分排名"),
    Race_Results(1, "赛程赛果"),
    Team_Total(2, "球队统计"),
    Member_Total(3, "球员统计");

    private final int code;
    private final String label;

    StatsTab(final int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

}
