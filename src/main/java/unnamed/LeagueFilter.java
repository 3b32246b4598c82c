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
