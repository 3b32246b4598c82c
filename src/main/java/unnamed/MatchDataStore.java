/*
 * Holds match, league and region data in memory and turns '^', '!' and '$$' delimited server
 * strings into that data and into bus events. parseListData splits a list payload into league,
 * region and league-group sections, refills the shared lists and returns the region items matching
 * the current region code. updateScores diffs each live score row against a match found in the
 * match manager or the followed map, writes the row back and posts refresh, score-change and popup
 * events; the popup scan runs over the list supplied by setMatches. updateOdds posts one odds
 * event per row without touching stored matches.
 */
package unnamed;

import android.graphics.Color;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MatchDataStore implements MatchDataSource {
    /**
     * Opaque orange marks running matches and blue marks half time in both colour methods.
     */
    private static final int COLOR_ORANGE = Color.argb(255, 255, 51, 0);
    private static final int COLOR_BLUE = Color.argb(255, 81, 142, 210);

    /**
     * Started means live play, half time, finish or penalties; CUT, TBD, SUSPEND, POSTPONE and
     * CANCEL are not included, so isStartedStatus is false for them.
     */
    private static List<Integer> STARTED_STATUSES = Arrays.asList(
            PBMatchStatus.FIRST_HALF.getValue(),
            PBMatchStatus.HALF_TIME.getValue(),
            PBMatchStatus.SECOND_HALF.getValue(),
            PBMatchStatus.OVERTIME.getValue(),
            PBMatchStatus.FINISH.getValue(),
            PBMatchStatus.PENALTY.getValue()
    );

    // 比赛中
    private static List<Integer> RUNNING_STATUSES = Arrays.asList(
            PBMatchStatus.FIRST_HALF.getValue(),
            PBMatchStatus.SECOND_HALF.getValue(),
            PBMatchStatus.OVERTIME.getValue()
    );

    // 中场休息
    private static List<Integer> BREAK_STATUSES = Arrays.asList(
            PBMatchStatus.HALF_TIME.getValue()
    );

    // 完场
    private static List<Integer> STOPPED_STATUSES = Arrays.asList(
            PBMatchStatus.CUT.getValue(),
            PBMatchStatus.FINISH.getValue(),
            PBMatchStatus.TBD.getValue(),
            PBMatchStatus.SUSPEND.getValue(),
            PBMatchStatus.POSTPONE.getValue(),
            PBMatchStatus.CANCEL.getValue(),
            PBMatchStatus.PENALTY.getValue()
    );

    /**
     * Same members as RUNNING_STATUSES; the *_IDS lists are the ones statusColorById reads.
     */
    private static List<Integer> RUNNING_STATUS_IDS = Arrays.asList(
            PBMatchStatus.FIRST_HALF.getValue(),
            PBMatchStatus.SECOND_HALF.getValue(),
            PBMatchStatus.OVERTIME.getValue()
    );

    private static List<Integer> BREAK_STATUS_IDS = Arrays.asList(
            PBMatchStatus.HALF_TIME.getValue()
    );

    /**
     * Unlike STOPPED_STATUSES this leaves out CUT and PENALTY, so those two get gray from
     * statusColorById but red from statusColor.
     */
    private static List<Integer> FINAL_STATUS_IDS = Arrays.asList(
            PBMatchStatus.FINISH.getValue(),
            PBMatchStatus.TBD.getValue(),
            PBMatchStatus.SUSPEND.getValue(),
            PBMatchStatus.POSTPONE.getValue(),
            PBMatchStatus.CANCEL.getValue()
    );

    /**
     * Scanned at the end of updateScores for popups; setMatches stores the caller's list reference
     * here.
     */
    private List<MatchListItem> matches = new ArrayList<>();
    /**
     * Followed matches keyed by match id; getMatchesById hands out this same map, and updateScores
     * always keeps change flags for ids present here.
     */
    private Map<String, MatchListItem> matchesById = new HashMap<>();
    private List<LeagueEntry> leagueEntries = new ArrayList<>();
    private List<MatchInfo> regionItems = new ArrayList<>();
    private List<LeagueItem> leagueGroups = new ArrayList<>();
    /**
     * Region code that parseListData filters region items by; defaults to Europe.
     */
    private int region = Continent.Europe.getCode();
    private LocalConfigStore settings;

    public MatchDataStore() {
        // Read once here; its isOnlyAlertFollow decides whether unfollowed matches keep their
        // change flags in updateScores.
        settings = AppContext.component().localConfigStore();
    }

    @Override
    public boolean isStartedStatus(int status) {
        // Boxes the status and tests list membership; any value outside STARTED_STATUSES,
        // including unknown codes, gives false.
        return STARTED_STATUSES.contains(status);
    }

    @Override
    public int statusColor(Integer status) {
        // Checks run in order running, break, stopped, so the first list containing the status
        // wins; null or an unknown code matches none and gives Color.GRAY. Example: PENALTY is
        // only in STOPPED_STATUSES, so it gives Color.RED.
        return RUNNING_STATUSES.contains(status) ? COLOR_ORANGE :
                BREAK_STATUSES.contains(status) ? COLOR_BLUE :
                        STOPPED_STATUSES.contains(status) ? Color.RED : Color.GRAY;
    }

    @Override
    public int statusColorById(int statusId) {
        // Same ladder over the *_IDS lists; CUT and PENALTY are not in FINAL_STATUS_IDS, so here
        // they fall through to Color.GRAY.
        return RUNNING_STATUS_IDS.contains(statusId) ? COLOR_ORANGE :
                BREAK_STATUS_IDS.contains(statusId) ? COLOR_BLUE :
                        FINAL_STATUS_IDS.contains(statusId) ? Color.RED : Color.GRAY;
    }

    @Override
    public void updateScores(String[] data) {
        // Becomes true once any changed match reports isEnded, and triggers a single CodeEvent(1)
        // after the loop instead of one per row.
        boolean needNotify = false;

        for (int i = 0; i < data.length; i++) {
            // Limit -1 keeps trailing empty fields, so a row ending in '^' still yields every
            // position and the length check below counts them.
            String[] matchData = data[i].split("\\^", -1); // 注意后面的-1
            Logger.logVerbose("call updateScoreService(): match data.length = [%s], info = [%s]",
                    matchData.length, data[i]);

            // Rows with fewer than 12 fields are skipped, since computeChange and applyScoreData
            // read indexes 0 through 11.
            if (matchData.length >= 12) {
                String matchId = matchData[0];
                // The match manager's copy is preferred; the followed map is only a fallback, and
                // rows for matches found in neither are ignored.
                MatchListItem match = AppContext.component().matchManager().getMatch(matchId);
                if (match == null) {
                    match = matchesById.get(matchId);
                    if (match == null) {
                        Logger.logVerbose("call updateScoreService(): match can not found");
                        continue;
                    }
                }
                Logger.logVerbose("call updateScoreService(): match old:%s;%s;", match.hashCode(), match);
                // Fresh flags per row; computeChange fills them while diffing, and they are
                // attached to the match only if something changed.
                MatchChangeFlags matchChangeFlags = new MatchChangeFlags();
                // Null means no score, card or status difference, so the match is left untouched
                // and no event is posted for this row.
                SearchParams updateObj = computeChange(match, matchData, matchChangeFlags);
                if (updateObj != null) {
                    // Must come after computeChange, which compares against the very builder
                    // values this call overwrites.
                    applyScoreData(match, matchData, updateObj);
                    match.setMatchExtra(matchChangeFlags);
                    Logger.logVerbose("call updateScoreService(): match new::%s;%s;", match.hashCode(), match);

                    // 关注过的比赛需要更新
                    boolean isNeedRemind;
                    // Followed match: its map entry receives the updated data, which matters when
                    // the match came from the match manager as a different object.
                    if (matchesById.containsKey(matchId)) {
                        isNeedRemind = true;
                        MatchListItem temp = matchesById.get(matchId);
                        temp.setData(match.getData());
                        matchesById.put(matchId, temp);
                        Logger.logVerbose("call updateScoreService(): match foll:%s;%s;", matchesById.get(matchId).hashCode(), matchesById.get(matchId));
                    }
                    // 没有关注过，要根据设置是否提醒
                    else {
                        // An unfollowed match keeps its flags only when alerts are not limited to
                        // followed matches.
                        if (!settings.isOnlyAlertFollow()) {
                            isNeedRemind = true;
                        } else {
                            isNeedRemind = false;
                        }
                    }
                    if (!isNeedRemind) {
                        // Clearing the flags keeps this match out of the popup scan below.
                        match.setMatchExtra(null);
                    }

                    Logger.logVerbose("call updateScoreService(): post MatchEvent(MatchEvent.RefreshMatch)");
                    // Posted for every changed row, whatever the change kind or reminder setting.
                    EventBus.post(new CodeEvent(2));

                    if (!needNotify) {
                        needNotify = match.isEnded();
                    }

                    Logger.logVerbose("call updateScoreService(): match updateObj:%s;isNeedRemind:%s", updateObj.pageNum, isNeedRemind);
                    // Only score changes (0) and status changes (3) post MatchScoreChangedEvent;
                    // card-only changes do not.
                    if (updateObj.pageNum==0 || updateObj.pageNum == 3){
                        PBMatch pbMatch = match.getData();
                        Logger.logVerbose("call updateScoreService(): post MatchScoreChangedEvent: pbMatch = [%s]", pbMatch);
                        logMatchChanges(pbMatch, matchChangeFlags);
                        EventBus.post(new MatchScoreChangedEvent(pbMatch));
                    }
                }
            }
        }

        if (needNotify) {
            EventBus.post(new CodeEvent(1));
        }

        // 有比赛需要弹窗
        List<MatchListItem> popupList = new ArrayList<>();
        // Popups consider only items in the list from setMatches whose flags report a score or
        // match-info change; yellow-card or status-only changes never qualify.
        for (MatchListItem item : matches) {
            if (item.getMatchExtra() != null && (item.getMatchExtra().isScoreChange() || item.getMatchExtra().isMatchInfoChange())) {
                // 组装需要弹出消息的Model
                MatchListItem popupItem = new MatchListItem(new PBMatch.Builder(item.getData()));
                popupItem.setMatchExtra(new MatchChangeFlags(item.getMatchExtra()));
                popupList.add(popupItem);
            }
            // 无论是否需要弹出消息，其余变量都需要清空。
            item.setMatchExtra(null);
        }
        Logger.logVerbose("call updateScoreService(): post GlobalPopupEvent: size = [%s], needPopupMatch = [%s]", popupList.size(), popupList);
        // No popup event is posted when nothing qualified.
        if (CollectionUtils.isNotEmpty(popupList)) {
            EventBus.post(new GlobalPopupEvent(popupList));
        }
    }


    /**
     * Logs one line per set flag and nothing for a null match; matchExtra must not be null, since
     * its getters are called directly.
     */
    private void logMatchChanges(PBMatch pbMatch, MatchChangeFlags matchExtra) {
        if (pbMatch != null) {
            if (matchExtra.isScoreChange()) {
                Logger.logVerbose("logUpdate() %s %s VS %s %s:%s", pbMatch.matchId, pbMatch.homeTeamName, pbMatch.awayTeamName, pbMatch.homeScore, pbMatch.awayScore);
            }
            if (matchExtra.isStatusChange()) {
                Logger.logVerbose("logUpdate() %s %s VS %s %s", pbMatch.matchId, pbMatch.homeTeamName, pbMatch.awayTeamName, pbMatch.status);
            }
            if (matchExtra.isMatchInfoChange()) {
                Logger.logVerbose("logUpdate() %s %s VS %s %s-%s", pbMatch.matchId, pbMatch.homeTeamName, pbMatch.awayTeamName, pbMatch.homeRed, pbMatch.awayRed);
            }
        }
    }

    /**
     * Picks one change kind by priority: score, then red cards, then yellow cards, then status.
     * Empty or unparsable values count as 0 on both sides, so an empty score equals a null one.
     * Example: stored 1:0 with no reds and row 1:0 with home red 1 gives pageNum 1 with
     * matchInfoChange and homeTeamChange true. Returns null when nothing differs.
     */
    private SearchParams computeChange(MatchListItem mo, String[] data, MatchChangeFlags flags) {
        boolean isHomeTeamScore;
        boolean isAwayTeamScore;
        boolean isHomeTeamRed;
        boolean isAwayTeamRed;
        boolean isHomeTeamYellow;
        boolean isAwayTeamYellow;
        SearchParams updateObj = null;


        if (mo == null || data == null || data.length == 0) {
            return updateObj;
        }
        updateObj = new SearchParams();

        if (ObjectUtils.parseIntOrDefault(data[4], 0) != NullSafe.toIntOrDefault(mo.getBuilder().homeScore, 0)) {
            isHomeTeamScore = true;
            // homeTeamChange ends up false whenever the away side also changed, because that check
            // runs later; e.g. 1:0 to 2:1 leaves it false.
            flags.setScoreChange(true);
            flags.setHomeTeamChange(true);
        } else {
            isHomeTeamScore = false;
        }

        if (ObjectUtils.parseIntOrDefault(data[5], 0) != NullSafe.toIntOrDefault(mo.getBuilder().awayScore, 0)) {
            isAwayTeamScore = true;
            flags.setScoreChange(true);
            flags.setHomeTeamChange(false);
        } else {
            isAwayTeamScore = false;
        }

        // Red card changes set the match-info flag and the side, with the same later-check-wins
        // rule as the scores.
        if (ObjectUtils.parseIntOrDefault(data[8], 0) != NullSafe.toIntOrDefault(mo.getBuilder().homeRed, 0)) {
            isHomeTeamRed = true;
            Logger.logVerbose("call createNotifyObject homeTeamRedUpdate: data[8] = [%s], match.getData().homeRed = [%s]", data[8], mo.getBuilder().homeRed);
            flags.setMatchInfoChange(true);
            flags.setHomeTeamChange(true);
        } else {
            isHomeTeamRed = false;
        }

        if (ObjectUtils.parseIntOrDefault(data[9], 0) != NullSafe.toIntOrDefault(mo.getBuilder().awayRed, 0)) {
            isAwayTeamRed = true;
            Logger.logVerbose("call createNotifyObject awayTeamRedUpdate: data[9] = [%s], match.getData().awayRed = [%s]", data[9], mo.getBuilder().awayRed);
            flags.setMatchInfoChange(true);
            flags.setHomeTeamChange(false);
        } else {
            isAwayTeamRed = false;
        }


        // Yellow cards and status only choose the change kind; they set no flags, so on their own
        // they never lead to a popup.
        isHomeTeamYellow = ObjectUtils.parseIntOrDefault(data[10], 0) != NullSafe.toIntOrDefault(mo.getBuilder().homeYellow, 0);
        isAwayTeamYellow = ObjectUtils.parseIntOrDefault(data[11], 0) != NullSafe.toIntOrDefault(mo.getBuilder().awayYellow, 0);

        // 0: 比分变化，1: 红牌变化，2: 黄牌变化，3: 状态变化
        if (isHomeTeamScore || isAwayTeamScore) {
            updateObj.pageNum = 0;
        } else if (isHomeTeamRed || isAwayTeamRed) {
            updateObj.pageNum = 1;
        } else if (isHomeTeamYellow || isAwayTeamYellow) {
            updateObj.pageNum = 2;
        } else if (NullSafe.toIntOrDefault(mo.getBuilder().status, 0) != ObjectUtils.parseIntOrDefault(data[1], 0)) {
            updateObj.pageNum = 3;
        } else {
            // 没有状态改变,什么都不做
            return null;
        }

        /**
         * 加时信息转换成String类型用于显示
         */
        if (data.length > 13) {
            updateObj.filterText = formatScoreText(data[13], mo.getBuilder().homeTeamName, mo.getBuilder().awayTeamName);
        }
        return updateObj;
    }


    /**
     * 应用比分数据
     */
    private void applyScoreData(MatchListItem mvm, String[] data, SearchParams updateObj) {
        // Fields are written by fixed position: 1 status, 2 and 3 dates, 4 and 5 scores, 6 and 7
        // first-half scores with empty read as 0, 8 and 9 red cards, 10 and 11 yellow cards.
        mvm.getBuilder().status(ObjectUtils.parseInt(data[1]));
        mvm.getBuilder().matchDate(data[2]);
        mvm.getBuilder().startDate(data[3]);
        mvm.getBuilder().homeScore(ObjectUtils.parseInt(data[4]));
        mvm.getBuilder().awayScore(ObjectUtils.parseInt(data[5]));
        mvm.getBuilder().homeFirstHalfScore(ObjectUtils.parseInt("".equals(data[6]) ? "0" : data[6]));
        mvm.getBuilder().awayFirstHalfScore(ObjectUtils.parseInt("".equals(data[7]) ? "0" : data[7]));
        mvm.getBuilder().homeRed(ObjectUtils.parseInt(data[8]));
        mvm.getBuilder().awayRed(ObjectUtils.parseInt(data[9]));
        mvm.getBuilder().homeYellow(ObjectUtils.parseInt(data[10]));
        mvm.getBuilder().awayYellow(ObjectUtils.parseInt(data[11]));

        // Marks when this row was applied, by the device clock.
        mvm.setTimestamp(System.currentTimeMillis());
        mvm.getBuilder().overtimeInfo(updateObj.filterText);

        // 比分或红牌有变化的比赛
        if (updateObj.pageNum == 0 || updateObj.pageNum == 1) {
            // Score and red-card changes expand the item; other kinds leave its expanded state as
            // it was.
            mvm.setExpanded(true);
        }
    }

    /**
     * 转换string值到加时、点球等比分说明
     */
    public String formatScoreText(String text, String homeName, String awayName) {
        // The all-empty marker ';;;;' becomes an empty string. Otherwise five ';'-separated parts
        // build labelled segments for regular time, two legs, extra time, penalties and the
        // winner. Example: '90,1-1;;;;1' with home name 'A' gives '90分钟[1-1],A赢'. Text with fewer
        // than five parts is returned unchanged.
        if (!text.equals(";;;;")) {

            String[] strings = text.split(";", -1);
            if (strings.length >= 5) {
                String StrSecond = "";
                if (!strings[0].equals("")) {
                    StrSecond += strings[0].replace(",", "分钟[") + "],";
                }
                if (!strings[1].equals("")) {
                    StrSecond += "两回合[" + strings[1] + ("],");
                }
                if (!strings[2].equals("")) {
                    // A leading code 1, 2 or 3 picks the label for 120 minutes, extra time, or
                    // extra time in progress with the current score.
                    StrSecond += strings[2].replace("1,", "120分钟[").replace("2,", "加时[").replace("3,", "加时中,现在比分[") + "],";
                }
                if (!strings[3].equals("")) {
                    StrSecond += "点球[" + strings[3] + "],";
                }
                if (strings[4].equals("1")) {
                    StrSecond += homeName + "赢";
                }
                if (strings[4].equals("2")) {
                    StrSecond += awayName + "赢";
                }
                // Strips one trailing comma, which remains whenever no winner code follows.
                text = StrSecond.replaceAll("[,]$", "");
            }
        } else {
            text = "";
        }
        return text;
    }

    @Override
    public Map<String, MatchListItem> getMatchesById() {
        // Returns the live map, so caller edits change which matches updateScores treats as
        // followed.
        return matchesById;
    }

    @Override
    public List<MatchInfo> parseListData(String data) {
        // Sections are separated by '$$'; -1 keeps empty trailing sections so the count check sees
        // them.
        String[] dataItems = data.split("\\$\\$", -1);
        List<MatchInfo> filterMatchItems = null;

        // 无效格式

        if (dataItems.length < 3) {
            // Fewer than three sections shows a toast and returns an empty list without touching
            // stored data.
            ToastUtils.showBottomToast("获取数据格式错误");
            filterMatchItems = new ArrayList<>();
        }
        // 有效格式
        else {
            // 赛事列表
            parseLeagues(dataItems[0].split("\\!", -1));
            // 国家列表
            parseRegionItems(dataItems[1].split("\\!", -1));
            // 按州过滤
            filterMatchItems = filterRegionItems();
            // 菜单：合并联赛Group
            parseLeagueGroups(dataItems[2].split("\\!", -1));
        }
        // May be null when the region section produced no items, since filterRegionItems returns
        // null for an empty list.
        return filterMatchItems;
    }

    /**
     * 按州过滤
     */
    private List<MatchInfo> filterRegionItems() {
        List<MatchInfo> filterMatchItems = null;
        // Returns null, not an empty list, when there are no region items; otherwise keeps items
        // whose region parses to the current region code.
        if (regionItems != null && regionItems.size() != 0) {
            filterMatchItems = new ArrayList<>();
            for (MatchInfo item : regionItems) {
                if (FormatUtils.parseIntSafe(item.getRegion()) == region) {
                    filterMatchItems.add(item);
                }
            }
        }
        return filterMatchItems;
    }

    /**
     * 菜单：联赛
     */
    private void parseLeagues(String[] leagueStrings) {
        // split with -1 never returns an empty array, so calls from parseListData always clear the
        // list; rows with fewer than two '^' fields are dropped.
        if (leagueStrings != null && leagueStrings.length != 0) {
            leagueEntries.clear();
            for (int i = 0; i < leagueStrings.length; i++) {
                String[] strings2 = leagueStrings[i].split("\\^", -1);
                if (strings2.length >= 2) {
                    leagueEntries.add(new LeagueEntry(strings2[0], strings2[1]));
                }
            }
        }
    }

    /**
     * 菜单：国家
     */
    private void parseRegionItems(String[] regionStrings) {
        if (regionStrings != null && regionStrings.length != 0) {
            regionItems.clear();
            for (int i = 0; i < regionStrings.length; i++) {
                String[] strings2 = regionStrings[i].split("\\^", -1);
                if (strings2.length >= 3) {
                    // Fields one and two are passed to the constructor in swapped positions; rows
                    // need at least three fields.
                    regionItems.add(new MatchInfo(strings2[0], strings2[2], strings2[1]));
                }
            }
        }
    }

    /**
     * 菜单：联赛
     */
    private void parseLeagueGroups(String[] leagueGroupStrings) {
        // Each row needs six '^' fields: id, country id, name, short name, league type and a
        // comma-separated season list; blank rows are skipped.
        if (leagueGroupStrings != null && leagueGroupStrings.length != 0) {
            leagueGroups.clear();
            for (int i = 0; i < leagueGroupStrings.length; i++) {
                if (leagueGroupStrings[i].equals("")) {
                    continue;
                }
                String[] strings2 = leagueGroupStrings[i].split("\\^", -1);
                if (strings2.length >= 6) {
                    LeagueItem item = new LeagueItem();
                    PBLeague.Builder b = new PBLeague.Builder();
                    b.leagueId(strings2[0]);
                    b.name(strings2[2]);
                    b.leagueType(FormatUtils.parseIntSafe(strings2[4]));
                    item.setPbLeague(b.build());
                    item.setCountryId(strings2[1]);
                    item.setShortName(strings2[3]);
                    // split without a limit drops trailing empty seasons.
                    item.setSeasonList(Arrays.asList(strings2[5].split(",")));
                    leagueGroups.add(item);
                }
            }
        }
    }

    public void setRegion(int region) {
        // Affects only later parseListData calls; lists already returned are not refiltered.
        this.region = region;
    }

    @Override
    public List<LeagueItem> getLeagueGroups() {
        // Returns the stored list itself, which the next parseListData clears and refills in
        // place.
        return leagueGroups;
    }

    @Override
    public List<MatchInfo> getRegionItems() {
        // Same live list that parseRegionItems clears and refills.
        return regionItems;
    }


    @Override
    public String identity(String composite) {
        // Returns its argument unchanged.
        return composite;
    }

    @Override
    public String buildUrl(String group, String action, String season, String region) {
        String path = "";
        // Only 'data' and 'analysis' add a folder prefix; any other group yields the bare action.
        // Example: ('data', 'list', …) gives 'data/list?lang=' plus the configured team-name
        // language value. A null group throws, as a switch on a String does.
        switch (group) {
            case "data":
                path += "data/";
                break;
            case "analysis":
                path += "analysis/";
                break;
        }
        path += action;
        // The language is read on every call, so a settings change applies to the next URL.
        path += "?lang=" + AppContext.component().localConfigStore().getTeamNameLanguage().getValue();
        return path;
    }

    @Override
    public void setMatches(List<MatchListItem> matches) {
        // Stores the caller's list reference; updateScores later clears the flags of its items.
        this.matches = matches;
    }

    public void updateOdds(String[] data) {
        Logger.logVerbose("call updateOdds(): length = [%s], dataInfo = [%s]", data.length, Arrays.asList(data));
        // Needs at least three '!'-separated sections, read in order as RangQiu, DaXiao and win
        // odds; shorter input posts nothing.
        if (data.length > 2) {
            String[] rangQiuData = data[0].split("!");
            updateRangQiuOdds(rangQiuData);

            String[] daXiaoData = data[1].split("!");
            updateDaXiaoOdds(daXiaoData);

            String[] winData = data[2].split("!");
            updateWinOdds(winData);
        }
    }


    /**
     * Each row posts a new PBMatch holding only the id and the odds from fields 2 to 4, with field
     * 5 as the flag. split without a limit drops trailing empty fields, so a row whose last field
     * is empty has fewer than six parts and is skipped.
     */
    private void updateRangQiuOdds(String[] data) {
        Logger.logVerbose("call updateOddsOuPei(): length = [%s], items = [%s]", data.length, Arrays.asList(data));
        for (int i = 0; i < data.length; i++) {
            String[] items = data[i].split("\\^");
            if (items.length >= 6) {
                PBMatch.Builder matchBuilder = new PBMatch.Builder();
                matchBuilder.matchId(items[0]);
                matchBuilder.homeRangQiuOdds(ObjectUtils.parseFloat(items[2]));
                matchBuilder.rangQiuHandicap(ObjectUtils.parseFloat(items[3]));
                matchBuilder.awayRangQiuOdds(ObjectUtils.parseFloat(items[4]));
                ExtraData<PBMatch> extraData = new ExtraData<>(PBPwQuizType.PW_RANGQIU, matchBuilder.build(), isFlagSet(items[5]));
                EventBus.post(extraData);
            }
        }
    }

    /**
     * Same row layout as updateRangQiuOdds, posted with PW_DAXIAO.
     */
    private void updateDaXiaoOdds(String[] data) {
        Logger.logVerbose("call updateOddsOuPei(): length = [%s], items = [%s]", data.length, Arrays.asList(data));
        for (int i = 0; i < data.length; i++) {
            String[] items = data[i].split("\\^");
            if (items.length >= 6) {
                PBMatch.Builder matchBuilder = new PBMatch.Builder();
                matchBuilder.matchId(items[0]);
                matchBuilder.bigDaXiaoOdds(ObjectUtils.parseFloat(items[2]));
                matchBuilder.daXiaoHandicap(ObjectUtils.parseFloat(items[3]));
                matchBuilder.smallDaXiaoOdds(ObjectUtils.parseFloat(items[4]));
                ExtraData<PBMatch> extraData = new ExtraData<>(PBPwQuizType.PW_DAXIAO, matchBuilder.build(), isFlagSet(items[5]));
                EventBus.post(extraData);
            }
        }
    }

    /**
     * Same row layout, but win, draw and loss odds are kept as strings rather than parsed.
     */
    private void updateWinOdds(String[] data) {
        Logger.logVerbose("call updateOddsOuPei(): length = [%s], items = [%s]", data.length, Arrays.asList(data));
        for (int i = 0; i < data.length; i++) {
            String[] items = data[i].split("\\^");
            if (items.length >= 6) {
                PBMatch.Builder matchBuilder = new PBMatch.Builder();
                matchBuilder.matchId(items[0]);
                matchBuilder.winOdds(items[2]);
                matchBuilder.drawOdds(items[3]);
                matchBuilder.lossOdds(items[4]);
                ExtraData<PBMatch> extraData = new ExtraData<>(PBPwQuizType.WIN_QUIZ, matchBuilder.build(), isFlagSet(items[5]));
                EventBus.post(extraData);
            }
        }
    }

    private boolean isFlagSet(String item) {
        // True when the text contains '1' anywhere: '1' and '10' give true, '0' and null give
        // false.
        return item != null && item.contains("1");
    }

}
