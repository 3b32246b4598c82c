/*
 * Address node holding a name plus a City child list; the list starts empty, so getCityList
 * returns null only after setCityList(null).
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Province extends AddressNode {
    private List<City> cityList = new ArrayList<>();

    public List<City> getCityList() {
        return cityList;
    }

    public void setCityList(List<City> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        // Recurses through each City's toString, which in turn prints its counties.
        return "addressName=" + getName() + ",cityList=" + cityList.toString();
    }
}
