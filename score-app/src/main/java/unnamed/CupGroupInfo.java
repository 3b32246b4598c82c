package unnamed;

/** A group (or round) of a cup season. */
public class CupGroupInfo {
    int id;
    String name;
    boolean selected;

    CupGroupInfo(int id, String name, boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public boolean isSelected() { return selected; }
}
