/*
 * Holds the odds kind being shown and a separate set of chosen companies per kind, sharing one
 * company list. Screens read the kind, map a stored int to it with toOddsType, and use selectedOf
 * to reach the set for that kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The odds index's kind and companies (lists loaded by LoadCompanyTask; the chosen ones per kind). */
public class IndexProvider {
    /**
     * YAPEI is the kind until setCurrentType changes it.
     */
    OddsType current = OddsType.YAPEI;
    final List<CompanyItem> companies = new ArrayList<CompanyItem>();
    final Set<CompanyItem> selected = new HashSet<CompanyItem>();
    final Set<CompanyItem> oupeiSelected = new HashSet<CompanyItem>();
    final Set<CompanyItem> daxiaoSelected = new HashSet<CompanyItem>();

    public OddsType getCurrentType() { return current; }
    public void setCurrentType(OddsType t) { current = t; }

    public OddsType toOddsType(int v) {
        // 1 gives OUPEI and 2 gives DAXIAO; every other value, including 0 and negatives, gives
        // YAPEI.
        return v == 1 ? OddsType.OUPEI : v == 2 ? OddsType.DAXIAO : OddsType.YAPEI;
    }

    public List<CompanyItem> getCompanyList() { return companies; }
    public Set<CompanyItem> getSelectedCompanies() { return selected; }
    /**
     * The three list getters return the same companies list, so a change made through one is seen
     * through all.
     */
    public List<CompanyItem> getOupeiList() { return companies; }
    public Set<CompanyItem> getOupeiSelected() { return oupeiSelected; }
    public List<CompanyItem> getDaxiaoList() { return companies; }
    public Set<CompanyItem> getDaxiaoSelected() { return daxiaoSelected; }

    /** The chosen set of a kind. */
    Set<CompanyItem> selectedOf(OddsType t) {
        // YAPEI and any kind other than OUPEI or DAXIAO use the plain selected set.
        return t == OddsType.OUPEI ? oupeiSelected : t == OddsType.DAXIAO ? daxiaoSelected : selected;
    }
}
