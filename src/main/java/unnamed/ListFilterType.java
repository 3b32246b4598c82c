/*
 * Enum of list filter choices, each with a numeric code equal to its declaration position and a
 * Chinese display label.
 */
package unnamed;

public enum ListFilterType {
    Point(0, "积分"),
    Fixtures(1, "赛程"),
    Handicap(2, "让球"),
    Bigness(3, "大小"),
    Archer(4, "射手榜");

    private final int code;
    private final String label;

    ListFilterType(final int code, final String label) {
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
