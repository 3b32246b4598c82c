/*
 * Enum of message section tabs with codes 0 to 4 in declaration order; each stores a Chinese
 * label, but only the code is exposed.
 */
package unnamed;

public enum MessageTab {
    Message(0, "消息"),
    Live(1, "直播"),
    Groups(2, "群组"),
    Find(3, "发现"),
    Mine(4, "我的");

    private final int code;
    private final String label;

    MessageTab(final int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int getCode() {
        return code;
    }
}
