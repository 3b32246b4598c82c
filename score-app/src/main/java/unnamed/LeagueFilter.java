package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The leagues of a list and which of them are shown. */
public class LeagueFilter {
    final List<League> leagues = new ArrayList<League>();

    public List<League> getLeagues() { return leagues; }
    public List<League> getAllLeagues() { return leagues; }

    public League getLeague(String id) {
        for (League l : leagues) if (l.getId().equals(id)) return l;
        return null;
    }


    /** The leagues of a country. */
    public List<League> getLeaguesByCountry(String countryId) {
        List<League> list = new ArrayList<League>();
        for (League l : leagues) if (countryId.equals(l.countryId)) list.add(l);
        return list;
    }

    static final String[] KINDS = {"", "常规赛", "季后赛", "季前赛"};

    /** The name of a match kind code. */
    public static String kindName(int kind) { return kind > 0 && kind < KINDS.length ? KINDS[kind] : ""; }

    /** The code of a match kind name. */
    public static int kindCode(String name) {
        for (int i = 1; i < KINDS.length; i++) if (KINDS[i].equals(name)) return i;
        return 0;
    }

    public void setLeagues(List<League> list) {
        leagues.clear();
        leagues.addAll(list);
    }

    public void setMatchLeagues(List<League> list) { setLeagues(list); }

    /** Marks the leagues whose ids are given as selected, the others not. */
    public void apply(Collection<String> ids) {
        for (League l : leagues) l.selected = ids.contains(l.getId());
    }
}
