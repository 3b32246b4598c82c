/*
 * Enum of two display modes with codes 0 and 1 and Chinese labels; fromCode turns a stored code
 * back into a mode.
 */
package unnamed;

public enum ViewMode {
    MODE_HORIZONTAL(0, "模式一"),
    MODE_VERTICAL(1, "模式二");

    private final int code;
    private final String label;

    ViewMode(final int code, final String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Linear scan over values(); an unknown code such as 7 falls back to MODE_HORIZONTAL instead
     * of returning null.
     */
    public static ViewMode fromCode(final int code) {
        for (ViewMode type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return MODE_HORIZONTAL;
    }
}
