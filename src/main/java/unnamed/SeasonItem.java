/*
 * One season entry with a numeric id, a display name and a selection flag. LeagueItem.putSeasons
 * creates one instance from each "id^name^selected" entry it parses.
 */
package unnamed;

public class SeasonItem {

    /**
     * 赛季ID
     */
    private int seasonId;

    /**
     * 赛季名称
     */
    private String seasonName;

    /**
     * 该赛季是否已选中
     */
    private boolean selected;

    public int getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(int seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
