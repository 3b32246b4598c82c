package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The repository's countries by region, league search, and the last reply text of a league/cup page. */
public class LeagueSearcher {
    final List<CountryItem> countries = new ArrayList<CountryItem>();
    Region region = Region.EUROPE;
    String response = "";

    /** The countries of the chosen region (basketball: all). */
    public List<CountryItem> getCountries() {
        if (AppConfig.clientType == 2) return countries;
        List<CountryItem> list = new ArrayList<CountryItem>();
        for (CountryItem c : countries) if (c.region == region.ordinal()) list.add(c);
        return list;
    }

    public Region getRegion() { return region; }
    public void setRegion(Region r) { region = r; }

    /** The leagues whose name or short name holds key. */
    public List<League> search(List<League> leagues, String key) {
        List<League> list = new ArrayList<League>();
        for (League l : leagues) if (l.getName().contains(key) || l.getShortName().contains(key)) list.add(l);
        return list;
    }

    public String getResponse() { return response; }
}
