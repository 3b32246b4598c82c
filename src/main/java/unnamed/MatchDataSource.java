/*
 * Declares the match data contract: status checks and colours, parsing of list and live-score
 * strings, URL building, and access to league, region and followed-match collections.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * 数据仓库
 * - 存储结构化的数据，提供数据解析方法
 *
 */
public interface MatchDataSource {

    boolean isStartedStatus(int state);

    List<LeagueItem> getLeagueGroups();

    List<MatchInfo> getRegionItems();



    String identity(String composite);

    String buildUrl(String dataGroup, String action, String season, String region);

    List<MatchInfo> parseListData(String data);

    Map<String, MatchListItem> getMatchesById();

    void setMatches(List<MatchListItem> matches);


    void updateScores(String[] data);

    int statusColor(Integer status);

    int statusColorById(int statusId);
}
