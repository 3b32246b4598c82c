/*
 * Enum of continents, each with a numeric code and a Chinese display label; codes do not follow
 * declaration order (Africa is 5, Oceania 4), so look up by getCode, not ordinal().
 */
package unnamed;

public enum Continent {
    International(0, "国际"),
    Europe(1, "欧洲"),
    America(2, "美洲"),
    Asia(3, "亚洲"),
    Africa(5, "非洲"),
    Oceania(4, "大洋洲");

    private final int code;
    private final String label;

    Continent(int code, String label) {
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
