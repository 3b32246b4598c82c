package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A league of the score app (id, name, short name, its seasons; matchCount and selected for the league filter). */
public class League {
    String id, name, shortName;
    List<String> seasons;
    public int matchCount;
    public boolean selected = true;

    public League(String id, String name, List<String> seasons) {
        this.id = id;
        this.name = name;
        this.shortName = name;
        this.seasons = seasons == null ? new ArrayList<String>() : seasons;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getShortName() { return shortName; }
    public List<String> getSeasons() { return seasons; }
    /** The matches hidden when this league is not chosen. */
    public int getHiddenCount() { return matchCount; }
}
