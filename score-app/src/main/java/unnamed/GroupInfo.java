package unnamed;

/** A group of a basketball cup season: id, name and whether it is the current one. */
public class GroupInfo {
    int id;
    String name;
    boolean current;

    GroupInfo(int id, String name, boolean current) {
        this.id = id;
        this.name = name;
        this.current = current;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public boolean isCurrent() { return current; }
}
