package unnamed;

/** A country of the repository and its region (Region ordinal). */
public class CountryItem {
    String id, name;
    int region;

    CountryItem(String id, String name, int region) {
        this.id = id;
        this.name = name;
        this.region = region;
    }

    public String getId() { return id; }
    public String getName() { return name; }
}
