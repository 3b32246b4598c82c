/*
 * Address node holding a name plus a County child list; the list starts empty, so getCountyList
 * returns null only after setCountyList(null).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class City extends AddressNode {
    private List<County> countyList = new ArrayList<>();

    public List<County> getCountyList() {
        return countyList;
    }

    public void setCountyList(List<County> countyList) {
        this.countyList = countyList;
    }

    @Override
    public String toString() {
        // Prints the name and then each child County through the list's own toString.
        return "addressName=" + getName() + ",countyList=" + countyList.toString();
    }
}
