/*
 * Holds one league's PBLeague, country id, short name, season list and selected flag, plus a map
 * of parsed SeasonItem lists. Season data arrives as a delimited string through putSeasons, which
 * parses it and stores the result under a caller-chosen seasonNum key. getSeasonMap returns null
 * until putSeasons has run at least once. toString dereferences seasonList, so setSeasonList must
 * run before it.
 */
package unnamed;

import com.braviro.bobo.protocol.match.PBLeague;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可选中的联赛实体。
 */
public class LeagueItem implements Serializable {
    /**
     * 联赛基础信息。
     * */
    private PBLeague pbLeague;

    /**
     * 国家ID
     */
    private String countryId;

    /**
     * 联赛简称
     */
    private String shortName;

    /**
     * 赛季列表
     */
    private List<String> seasonList;

    /**
     * 该联赛是否已选中
     */
    private boolean selected;

    /**
     * Keyed by the seasonNum argument of putSeasons; each value is the full list parsed from one
     * rawData string.
     */
    private Map<String,List<SeasonItem>> seasonMap;

    public PBLeague getPbLeague() {
        return pbLeague;
    }

    public void setPbLeague(PBLeague pbLeague) {
        this.pbLeague = pbLeague;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public List<String> getSeasonList() {
        return seasonList;
    }

    public void setSeasonList(List<String> seasonList) {
        this.seasonList = seasonList;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Map<String, List<SeasonItem>> getSeasonMap() {
        return seasonMap;
    }

    /**
     * 解析赛季信息并以 seasonNum 为键存入 seasonMap，已有的同键数据会被替换。
     * @param rawData 以 "!" 分隔条目、"^" 分隔字段的赛季信息字符串。
     * */
    public void putSeasons(String seasonNum,String rawData){
        // Builds a fresh map both when none exists and when the existing one is empty, so existing
        // entries are never discarded here.
        if(seasonMap == null || seasonMap.size() == 0){
            seasonMap = new HashMap<>();
        }
        List<SeasonItem> seasonItems = new ArrayList<>();
        // split takes a regular expression, hence the escaped "!" and "^". For
        // "12^A^true!13^B^false" this yields two items: id 12, name "A", selected; and id 13, name
        // "B", not selected. rawData must be non-null; an empty string yields one empty entry that
        // is then skipped, storing an empty list.
        String[] strings = rawData.split("\\!");
        for (int i = 0; i < strings.length; i++) {
            String[] itemStrings = strings[i].split("\\^");
            //每项至少需要 ID、名称、是否选中 三个字段
            if (itemStrings.length >= 3) {
                SeasonItem item = new SeasonItem();
                item.setSeasonId(FormatUtils.parseIntSafe(itemStrings[0]));
                item.setSeasonName(itemStrings[1]);
                // Lower-cases first, so "TRUE" and "True" also count as selected; any other text,
                // including "1", means not selected. Fields beyond the third are ignored.
                item.setSelected((itemStrings[2].toLowerCase()).equals("true"));
                seasonItems.add(item);
            }
        }
        // After this, the put below stores the new list, so a repeated seasonNum fully replaces
        // the older list rather than merging with it.
        if(seasonMap.containsKey(seasonNum)){
            seasonMap.remove(seasonNum);
        }

        seasonMap.put(seasonNum,seasonItems);
    }

    @Override
    public String toString() {
        return "League{" +
                "countryId=" + countryId +
                ", shortName=" + shortName +
                ", seasonList=" + seasonList.toString() +
                ", pbLeague=" + pbLeague +
                ", isSelect=" + selected +
                '}';
    }
}
