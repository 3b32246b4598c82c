/*
 * Enum of main screen tabs, each pairing a code equal to its declaration position with a Chinese
 * display label.
 */
package unnamed;

public enum MainTab {
    Groups(0, "群组"),
    Pan(1, "盘王"),
    Data(2, "数据"),
    Analyze(3, "分析"),
    Exponent(4, "指数"),
    Point(5, "积分");

    private final int code;
    private final String label;

    MainTab(final int code, String label) {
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
