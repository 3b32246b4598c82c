/*
 * Enum of odds display types with codes 0 to 4 in declaration order and Chinese labels; Default is
 * code 0 with no label text.
 */
package unnamed;

public enum OddsType {
    Default(0, ""),
    YaPei(1, "亚指"),
    OuPei(2, "欧指"),
    DaXiao(3, "大小"),
    KaiLi(4, "凯利");

    private final int code;
    private final String label;

    OddsType(final int code, final String label) {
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
