/*
 * Holds one filter entry. Five values are fixed at construction, and a checked flag can be flipped
 * by setChecked. A list of these items keeps the user's selection while each entry's data stays
 * constant.
 */
package unnamed;

/**
 * One odds company of the company filter (eurocompanies feed row id^name^name2^mainstream^recommend) and whether it
 * is checked.
 */
public class CheckItem {
    private final String id;
    private final String name;
    private final String name2;
    private final boolean mainstream;
    private final boolean recommend;
    /**
     * This is the only mutable field. Its starting value comes from the constructor, and
     * setChecked can change it later.
     */
    private boolean checked;

    public CheckItem(String id, String name, String name2, boolean mainstream, boolean recommend, boolean checked) {
        this.id = id;
        this.name = name;
        this.name2 = name2;
        this.mainstream = mainstream;
        this.recommend = recommend;
        this.checked = checked;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName2() {
        return name2;
    }

    public boolean isMainstream() {
        return mainstream;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only this item; the flags of other items in the same list are untouched.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
