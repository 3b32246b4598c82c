package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A cup: its seasons and, per season, its groups (from the first part of a cup reply: "id^name^selected!..."). */
public class CupInfo {
    String id, name;
    List<String> seasons;
    final Map<String, List<CupGroupInfo>> groups = new HashMap<String, List<CupGroupInfo>>();

    public CupInfo(String id, String name, List<String> seasons) {
        this.id = id;
        this.name = name;
        this.seasons = seasons;
    }

    public String getName() { return name; }
    public List<String> getSeasons() { return seasons; }
    public Map<String, List<CupGroupInfo>> getSeasonGroups() { return groups; }

    /** Keeps the groups of a season from a cup reply. */
    public void updateCache(String season, String result) {
        List<CupGroupInfo> list = new ArrayList<CupGroupInfo>();
        for (String rec : result.split("\\$\\$", -1)[0].split("!")) {
            String[] f = rec.split("\\^", -1);
            if (f.length >= 3) list.add(new CupGroupInfo(StringUtil.toInt(f[0]), f[1], f[2].equals("1")));
        }
        groups.put(season, list);
    }
}
