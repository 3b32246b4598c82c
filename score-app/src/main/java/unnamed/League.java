package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A league of the score app (id, name, short name, its seasons; matchCount and selected for the league filter).
 * Repository records: "id^name^short^countryId^type(1 league, 2 cup)^seasons(,)^months(,)^groups(id:name,)".
 * getType and the per-season options (getKinds to getGroupsBySeason) serve the basketball league page.
 * (The main app's League is another class.)
 */
public class League {
    String id, name, shortName, countryId = "";
    List<String> seasons;
    public int matchCount;
    public boolean selected = true;
    /** 1 for a first-level league */
    int level;
    int type = 1;
    List<String> months = new ArrayList<String>();
    List<String[]> groups = new ArrayList<String[]>();

    public League(String id, String name, List<String> seasons) {
        this.id = id;
        this.name = name;
        this.shortName = name;
        this.seasons = seasons == null ? new ArrayList<String>() : seasons;
    }

    static League parse(String record) {
        String[] f = record.split("\\^", -1);
        if (f.length < 6) return null;
        League l = new League(f[0], f[1], new ArrayList<String>(Arrays.asList(f[5].split(","))));
        l.shortName = f[2];
        l.countryId = f[3];
        l.type = StringUtil.toInt(f[4]);
        if (f.length > 6 && !f[6].equals("")) l.months.addAll(Arrays.asList(f[6].split(",")));
        if (f.length > 7) for (String g : f[7].split(",")) if (g.contains(":")) l.groups.add(g.split(":", 2));
        return l;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getShortName() { return shortName; }
    public List<String> getSeasons() { return seasons; }
    /** The matches hidden when this league is not chosen. */
    public int getHiddenCount() { return matchCount; }

    public int getType() { return type; }

    /** Match kinds: regular season (current) and play-offs. */
    public List<KindInfo> getKinds() { return Arrays.asList(new KindInfo("1", true), new KindInfo("2", false)); }

    /** Play-off rounds. */
    public List<PidInfo> getPlayoffRounds() {
        return Arrays.asList(new PidInfo("1", "首轮", 0, true), new PidInfo("2", "次轮", 0, false),
                new PidInfo("3", "分区决赛", 0, false), new PidInfo("4", "总决赛", 0, false));
    }

    /** Months of the season, the last current. */
    public List<MonthInfo> getMonths() {
        List<MonthInfo> list = new ArrayList<MonthInfo>();
        for (int i = 0; i < months.size(); i++) list.add(new MonthInfo(months.get(i), i == months.size() - 1));
        return list;
    }

    /** Statistics kinds per season. */
    public Map<String, List<TypeInfo>> getTypesBySeason() {
        Map<String, List<TypeInfo>> map = new HashMap<String, List<TypeInfo>>();
        for (String s : seasons) map.put(s, Arrays.asList(new TypeInfo(1, true), new TypeInfo(2, false)));
        return map;
    }

    /** Cup groups per season, the first current. */
    public Map<String, List<GroupInfo>> getGroupsBySeason() {
        Map<String, List<GroupInfo>> map = new HashMap<String, List<GroupInfo>>();
        for (String s : seasons) {
            List<GroupInfo> list = new ArrayList<GroupInfo>();
            for (int i = 0; i < groups.size(); i++) list.add(new GroupInfo(StringUtil.toInt(groups.get(i)[0]), groups.get(i)[1], i == 0));
            map.put(s, list);
        }
        return map;
    }
}
