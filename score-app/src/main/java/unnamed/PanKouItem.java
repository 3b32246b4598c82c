package unnamed;

/** A handicap line of the live list and how many matches have it; sorted by name. */
public class PanKouItem implements Comparable<PanKouItem> {
    String name;
    int count;

    public PanKouItem(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getId() { return name; }
    public String getName() { return name; }
    public int getCount() { return count; }

    @Override
    public int compareTo(PanKouItem o) { return name.compareTo(o.name); }
}
