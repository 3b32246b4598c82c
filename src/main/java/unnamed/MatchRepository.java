/*
 * Tracks live match state and turns caret-delimited text records into model updates, list filters
 * and league data. updateScores reads each record, finds the match in the app's match manager or
 * the local cache, asks computeDiff whether the score, status or remaining time changed, writes
 * the record into the match builder with applyUpdate, then posts events on EventBus. parseListData
 * fills the filter-item and league lists that the getters return as the same live objects. The
 * status helpers map PBMatchStatus values to a started flag or a display color, and buildUrl
 * assembles relative page paths for a match.
 */
package unnamed;

import android.graphics.Color;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatchStatus;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchRepository implements MatchDataSource {

  /**
   * Keyed by "b_" plus the raw id and handed out as-is by getMatchesById, so callers share this
   * map; updateScores only refreshes entries already present and never adds one.
   */
  private Map<String, MatchListItem> matchCache = new HashMap<>();
  /**
   * Emptied and refilled by loadFilterItems; parseListData and getRegionItems return this same
   * list object.
   */
  private List<MatchInfo> filterItems = new ArrayList<>();
  private List<LeagueItem> leagues = new ArrayList<>();

  @Override
  public boolean isStartedStatus(int status) {
    // Not-yet-played and interrupted states count as not started.
    if (status == PBMatchStatus.NOT_START.getValue()
        || status == PBMatchStatus.TBD.getValue()
        || status == PBMatchStatus.CUT.getValue()
        || status == PBMatchStatus.POSTPONE.getValue()
        || status == PBMatchStatus.CANCEL.getValue()
        || status == PBMatchStatus.SUSPEND.getValue()) {

      return false;

    } else if (status == PBMatchStatus.FIRST_SECTION.getValue()
        || status == PBMatchStatus.SECOND_SECTION.getValue()
        || status == PBMatchStatus.THIRD_SECTION.getValue()
        || status == PBMatchStatus.FOURTH_SECTION.getValue()
        || status == PBMatchStatus.FIRST_OVERTIME.getValue()
        || status == PBMatchStatus.SECOND_OVERTIME.getValue()
        || status == PBMatchStatus.THIRD_OVERTIME.getValue()
        || status == PBMatchStatus.FOURTH_OVERTIME.getValue()
        || status == PBMatchStatus.FIFTH_OVERTIME.getValue()
        || status == PBMatchStatus.FIRST_HALF.getValue()
        || status == PBMatchStatus.HALF_TIME.getValue()
        || status == PBMatchStatus.SECOND_HALF.getValue()
        || status == PBMatchStatus.OVERTIME.getValue()
        || status == PBMatchStatus.FINISH.getValue()) {

      // In-play periods, half time and FINISH count as started; any value in neither group falls
      // through to false.
      return true;
    }

    return false;
  }

  @Override
  public int statusColor(Integer status) {
    // The seven listed statuses get argb(255, 255, 59, 48); all others, including NOT_START and
    // the in-play sections, get argb(255, 102, 102, 102).
    return status != PBMatchStatus.CUT.getValue()
        && status != PBMatchStatus.FINISH.getValue()
        && status != PBMatchStatus.HALF_TIME.getValue()
        && status != PBMatchStatus.TBD.getValue()
        && status != PBMatchStatus.SUSPEND.getValue()
        && status != PBMatchStatus.POSTPONE.getValue()
        && status != PBMatchStatus.CANCEL.getValue()
        ? Color.argb(255, 102, 102, 102)
        : Color.argb(255, 255, 59, 48);
  }

  @Override
  public int statusColorById(int status) {
    // Sections and overtime periods get their own color; FINISH gets argb(255, 255, 59, 48), and
    // everything else, including HALF_TIME, gets the default.
    if (status == PBMatchStatus.FIRST_SECTION.getValue()
        || status == PBMatchStatus.SECOND_SECTION.getValue()
        || status == PBMatchStatus.THIRD_SECTION.getValue()
        || status == PBMatchStatus.FOURTH_SECTION.getValue()
        || status == PBMatchStatus.FIRST_OVERTIME.getValue()
        || status == PBMatchStatus.SECOND_OVERTIME.getValue()
        || status == PBMatchStatus.THIRD_OVERTIME.getValue()
        || status == PBMatchStatus.FOURTH_OVERTIME.getValue()
        || status == PBMatchStatus.FIFTH_OVERTIME.getValue()) {

      return Color.argb(255, 20, 121, 227);
    }

    return status == PBMatchStatus.FINISH.getValue() ? Color.argb(255, 255, 59, 48) : Color.argb(255, 102, 102, 102);
  }

  @Override
  public void updateScores(String[] info) {
    // Latched once any updated match reports ended, so CodeEvent(1) is posted at most once per
    // call, after the loop.
    boolean matchEnded = false;
    for (int i = 0; i < info.length; i++) {
      // The -1 limit keeps trailing empty fields, so a record whose last section scores are blank
      // still yields the 16 entries read by computeDiff and applyUpdate.
      String[] matchInfo = info[i].split("\\^", -1);
      Logger.logDebug("match data.length = [%s], info = [%s]", matchInfo.length, info[i]);
      // 需要读取到 matchInfo[15]
      if (matchInfo.length < 16) {
        continue;
      }

      // The "b_" prefix matches the keys of the match manager and matchCache; identity strips it
      // again.
      String matchId = "b_" + matchInfo[0];

      // The match manager's object takes precedence; matchCache is consulted only when the manager
      // has no match with this id.
      MatchListItem currentMatch = AppContext.component().matchManager().getMatch(matchId);
      if (currentMatch == null) {
        currentMatch = matchCache.get(matchId);
        if (currentMatch == null) {
          Logger.logDebug("match can not found");
          continue;
        }
      }

      Logger.logDebug("match old:%s;%s;", currentMatch.hashCode(), currentMatch);
      // 统计是否有更新
      SearchParams updateParams = computeDiff(currentMatch, matchInfo);
      // Null means no score, status or remaining-time change, so the match is left untouched and
      // no event is posted for it.
      if (updateParams == null) {
        continue;
      }

      // 提交更新
      applyUpdate(currentMatch, matchInfo, updateParams);

      Logger.logDebug("match new::%s;%s;", currentMatch.hashCode(), currentMatch);

      // If the match came from the manager but is also cached, the cached item receives the
      // manager's data so both agree; if it came from the cache, model2 is the same object.
      if (matchCache.containsKey(matchId)) {
        MatchListItem model2 = matchCache.get(matchId);
        model2.setData(currentMatch.getData());
        matchCache.put(matchId, model2);
        Logger.logDebug("match foll:%s;%s;", matchCache.get(matchId).hashCode(), matchCache.get(matchId));
      }

      // Posted once for every match that actually changed.
      EventBus.post(new CodeEvent(2));

      if (!matchEnded) {
        matchEnded = currentMatch.isEnded();
      }

      // pageNum 0 is a score change and 3 a status change; a remaining-time-only change (4) does
      // not post MatchScoreChangedEvent.
      if (updateParams.pageNum == 0 || updateParams.pageNum == 3) {
        EventBus.post(new MatchScoreChangedEvent(currentMatch.getData()));
      }
    }

    if (matchEnded) {
      EventBus.post(new CodeEvent(1));
    }
  }

  /**
   * Must run before applyUpdate because it compares against the model's old values. Checks run in
   * priority order: score, then status, then remaining time, and only the first hit sets pageNum.
   * Example: stored home 50 and away 48, data[3] "52" and data[4] "48" gives pageNum 0 with type
   * 1; both changed gives type 0, away only gives 2.
   */
  private SearchParams computeDiff(MatchListItem model, String[] data) {
    SearchParams updateParams = new SearchParams();
    // 比分变化
    boolean homeScoreChanged = !FormatUtils.equalsTrimmed(data[3], model.getBuilder().homeScore);
    boolean awayScoreChanged = !FormatUtils.equalsTrimmed(data[4], model.getBuilder().awayScore);

    if (homeScoreChanged || awayScoreChanged) {
      updateParams.pageNum = 0;
      if (homeScoreChanged && awayScoreChanged) {
        updateParams.type = 0;
      } else if (homeScoreChanged) {
        updateParams.type = 1;
      } else if (awayScoreChanged) {
        updateParams.type = 2;
      }
    } else if (model.getBuilder().status.intValue() != statusFromCode(data[1]).intValue()) {
      updateParams.pageNum = 3;
    } else if (!StringUtils.isEqual(data[2].trim(), model.getBuilder().sectionLeftTime)) {
      updateParams.pageNum = 4;
    } else {
      return null;
    }

    // These fields carry the new values and the model's league and team details; within this class
    // only pageNum and type are read back.
    updateParams.pageSize = statusFromCode(data[1]); // int matchStatus
    updateParams.startDate = data[2].trim(); // string leftTime
    updateParams.country = data[3]; // string homeScore
    updateParams.season = data[4]; // string awayScore
    updateParams.endDate = data[5].trim();
    updateParams.sortOrder = model.getBuilder().league.leagueId;
    updateParams.areaName = model.getBuilder().league.name; // String leagueName
    updateParams.keyword = model.getBuilder().matchDate; // string matchDate
    updateParams.teamName = model.getBuilder().homeTeamName; // string homeTeam
    updateParams.leagueName = model.getBuilder().awayTeamName; // string awayTeam

    return updateParams;
  }

  /**
   * A score change expands the item and highlights it only when the home score alone changed (type
   * 1), so types 0 and 2 clear the highlight.
   */
  private void applyUpdate(MatchListItem model, String[] data, SearchParams updateParams) {
    if (updateParams.pageNum == 0) {
      model.setExpanded(true);
      model.setHighlighted(updateParams.type == 1);
    }

    // data[1]: int matchStatus
    model.getBuilder().status(statusFromCode(data[1]));

    // data[2]: string leftTime
    model.getBuilder().sectionLeftTime(data[2]);
    // data[6]: string HS1 每一节的主队得分
    model.getBuilder().homeFirstSectionScore(ObjectUtils.toInteger(data[6]));
    // data[7]: string AS1 每一节的客队得分
    model.getBuilder().awayFirstSectionScore(ObjectUtils.toInteger(data[7]));
    // data[8]: string HS2 每一节的主队得分
    model.getBuilder().homeSecondSectionScore(ObjectUtils.toInteger(data[8]));
    // data[9]: string AS2 每一节的客队得分
    model.getBuilder().awaySecondSectionScore(ObjectUtils.toInteger(data[9]));

    // data[10]: string HS3 每一节的主队得分
    model.getBuilder().homeThirdSectionScore(ObjectUtils.toInteger(data[10]));
    // data[11]: string AS3 每一节的客队得分
    model.getBuilder().awayThirdSectionScore(ObjectUtils.toInteger(data[11]));
    // data[12]: string HS4 每一节的主队得分
    model.getBuilder().homeFourthSectionScore(ObjectUtils.toInteger(data[12]));
    // data[13]: string AS4 每一节的客队得分
    model.getBuilder().awayFourthSectionScore(ObjectUtils.toInteger(data[13]));
    // data[14]: string HS5 每一节的主队得分
    model.getBuilder().homeFifthSectionScore(ObjectUtils.toInteger(data[14]));
    // data[15]: string AS5 每一节的客队得分
    model.getBuilder().awayFifthSectionScore(ObjectUtils.toInteger(data[15]));

    // data[3]: string homeScore
    model.getBuilder().homeScore(ObjectUtils.toInteger(data[3]));
    // data[4]: string awayScore
    model.getBuilder().awayScore(ObjectUtils.toInteger(data[4]));
    // Marks the update time in epoch milliseconds.
    model.setTimestamp(new Date().getTime());
  }

  /**
   * 将状态码转换为 PBMatchStatus 的值
   */
  private Integer statusFromCode(String code) {
    // Codes not listed, such as "10" or "", fall through to NOT_START after the switch; "50" maps
    // to HALF_TIME, not to a period.
    switch (code) {
      case "0":
        return PBMatchStatus.NOT_START.getValue();
      case "-1":
        return PBMatchStatus.FINISH.getValue();
      case "-2":
        return PBMatchStatus.TBD.getValue();
      case "-3":
        return PBMatchStatus.SUSPEND.getValue();
      case "-4":
        return PBMatchStatus.CANCEL.getValue();
      case "-5":
        return PBMatchStatus.POSTPONE.getValue();
      case "1":
        return PBMatchStatus.FIRST_SECTION.getValue();
      case "50":
        return PBMatchStatus.HALF_TIME.getValue();
      case "2":
        return PBMatchStatus.SECOND_SECTION.getValue();
      case "3":
        return PBMatchStatus.THIRD_SECTION.getValue();
      case "4":
        return PBMatchStatus.FOURTH_SECTION.getValue();
      case "5":
        return PBMatchStatus.FIRST_OVERTIME.getValue();
      case "6":
        return PBMatchStatus.SECOND_OVERTIME.getValue();
      case "7":
        return PBMatchStatus.THIRD_OVERTIME.getValue();
      case "8":
        return PBMatchStatus.FOURTH_OVERTIME.getValue();
      case "9":
        return PBMatchStatus.FIFTH_OVERTIME.getValue();
    }

    return PBMatchStatus.NOT_START.getValue();
  }

  @Override
  public Map<String, MatchListItem> getMatchesById() {
    // Returns the live map, so changes made by callers affect updateScores lookups.
    return matchCache;
  }

  /**
   * Payload layout: two sections joined by "$$" (filter items, then leagues), entries joined by
   * "!", fields by "^", e.g. "a^A!b^B$$l1^c1^Name^S^2^s1,s2". With fewer than two sections a fresh
   * empty list is returned and the stored lists stay as they were; otherwise filterItems itself is
   * returned.
   */
  @Override
  public List<MatchInfo> parseListData(String data) {
    // $$分割
    String[] $$data = data.split("\\$\\$", -1);
    if ($$data.length < 2) {
      return new ArrayList<MatchInfo>();
    }

    // !分割
    loadFilterItems($$data[0].split("\\!", -1));
    loadLeagues($$data[1].split("\\!", -1));

    return filterItems;
  }

  @Override
  public void setMatches(List<MatchListItem> matches) {

  }

  private void loadFilterItems(String[] list) {
    // Only a null or zero-length array keeps the previous items.
    if (list == null || list.length == 0) {
      return;
    }

    filterItems.clear();
    // ^分割
    for (int i = 0; i < list.length; i++) {
      String[] data = list[i].split("\\^", -1);
      // Entries with fewer than two fields are skipped; the first two fields go into MatchInfo
      // with an empty third argument.
      if (data.length < 2) {
        continue;
      }
      filterItems.add(new MatchInfo(data[0], data[1], ""));
    }
  }

  /**
   * Each entry needs at least six fields: 0 league id, 1 country id, 2 name, 3 short name, 4
   * league type, 5 comma-separated seasons.
   */
  private void loadLeagues(String[] list) {
    if (list == null || list.length == 0) {
      return;
    }

    leagues.clear();
    // ^分割
    for (int i = 0; i < list.length; i++) {
      // Skips blank entries such as the one produced by a trailing "!".
      if (list[i].equals("")) {
        continue;
      }
      String[] data = list[i].split("\\^", -1);
      if (data.length < 6) {
        continue;
      }

      LeagueItem item = new LeagueItem();
      PBLeague.Builder builder = new PBLeague.Builder();
      builder.leagueId(data[0]); // 0 联赛id
      builder.name(data[2]); // 2 联赛名
      // parseIntSafe is used here so a malformed type field does not abort the whole list.
      builder.leagueType(FormatUtils.parseIntSafe(data[4]));
      item.setPbLeague(builder.build());

      item.setCountryId(data[1]);
      item.setShortName(data[3]);
      // 5 赛季集合
      item.setSeasonList(Arrays.asList(data[5].split(",")));
      leagues.add(item);
    }
  }

  @Override
  public List<LeagueItem> getLeagueGroups() {
    return leagues;
  }

  @Override
  public List<MatchInfo> getRegionItems() {
    return filterItems;
  }

  @Override
  public String identity(String matchData) {
    // Removes every "b_" occurrence, not only a leading one.
    return matchData.replace("b_", "");
  }

  /**
   * Produces a relative path plus query: "data" uses the numeric team-name language value,
   * "analysis" uses "big" when that value is 1 and "cn" otherwise, and other types leave the path
   * empty and lang "0". Example: "analysis", language 1, id "123", home "A B" gives
   * "basketballAnalysis/123?lang=big&hometeam=A+B&awayteam=…".
   */
  @Override
  public String buildUrl(String type, String matchId, String homeTeam, String awayTeam) {
    String path = "";
    String lang = "0";
    switch (type) {
      case "data":
        path = "basketballData/";

        lang = "" + AppContext.component().localConfigStore().getTeamNameLanguage().getValue();
        break;
      case "analysis":
        path = "basketballAnalysis/";

        if (AppContext.component().localConfigStore().getTeamNameLanguage().getValue() == 1) {
          lang = "big";
        } else {
          lang = "cn";
        }
        break;
    }

    String url;
    try {
      url = path + matchId + "?lang=" + lang + "&hometeam=" + URLEncoder.encode(homeTeam, "UTF-8") + "&awayteam=" + URLEncoder.encode(awayTeam, "UTF-8");
    } catch (Exception ex) {
      url = path + matchId + "?lang=" + lang + "&hometeam=" + URLEncoder.encode(homeTeam) + "&awayteam=" + URLEncoder.encode(awayTeam);
    }
    return url;
  }

}
