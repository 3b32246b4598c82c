/*
 * Value object for an odds company. It holds the parsed main and exchange flags, a mutable check
 * state and an optional section title for the picker. Equality and hashCode use the id alone, so a
 * set keeps one entry per company whatever its check state or title.
 */
package unnamed;

/** An odds company ("id^name^x^isMain^isExchange"); sorted main companies first, then exchanges, then by name. */
public class CompanyItem implements Comparable<CompanyItem> {
    String id, name, sectionTitle = "";
    boolean main, exchange, checked;

    public CompanyItem(String id, String name, String isMain, String isExchange) {
        this.id = id;
        this.name = name;
        // Only the exact string "1" sets a flag. Any other value counts as false, and a null
        // argument would throw.
        this.main = isMain.equals("1");
        this.exchange = isExchange.equals("1");
    }

    public String getId() { return id; }
    public String getCompanyId() { return id; }
    public String getName() { return name; }
    public boolean isMainCompany() { return main; }
    public boolean isExchange() { return exchange; }
    public String getSectionTitle() { return sectionTitle; }
    public void setSectionTitle(String s) { sectionTitle = s; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean b) { checked = b; }

    /**
     * A company that is both main and exchange ranks as main (0).
     */
    int rank() { return main ? 0 : exchange ? 1 : 2; }

    @Override
    public int compareTo(CompanyItem o) {
        // For example, a main company (rank 0) sorts before an exchange (rank 1). Two exchanges
        // fall back to the natural String order of their names.
        return rank() != o.rank() ? rank() - o.rank() : name.compareTo(o.name);
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompanyItem && ((CompanyItem) o).id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }
}
