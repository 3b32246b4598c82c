package unnamed;

import java.io.Serializable;

/**
 * A country or area of the data repository (infoindex feed): its id, its name and the continent code it belongs to
 * (empty for basketball).
 */
public class MatchInfo implements Serializable {
    private final String id;
    private final String name;
    private final String region;

    public MatchInfo(String id, String name, String region) {
        this.id = id;
        this.name = name;
        this.region = region;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRegion() {
        return region;
    }
}
