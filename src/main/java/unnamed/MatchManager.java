/*
 * Keeps app-wide match state: a clock aligned with the server, the selected sport channel,
 * per-sport match-type settings, pinned football match ids, a map of match items, and sets of
 * selected ids, handicaps, over/under lines and expanded ids. Work for the current sport goes
 * through getCurrentStore, which picks the football store or the repository from the sport type of
 * getSportChannel. Pinned ids are loaded once in the constructor, and each add or remove writes
 * the whole set again through SaveTopMatchesTask; the sport channel is cached in memory and
 * written through SaveSportChannelTask.
 */
package unnamed;

import android.os.SystemClock;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.chat.PBAudioLiveStatusUpdateType;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBMatchPoint;
import com.braviro.bobo.protocol.match.PBMatchPointGroup;
import com.braviro.bobo.protocol.match.PBMatchStatus;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBSportType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MatchManager {
    /**
     * Key-value config holding the per-sport match-type settings.
     */
    private final LocalConfigStore keyValueStore;
    /**
     * Filled lazily by getSportChannel; null means not yet read.
     */
    private SportChannel currentSportChannel;
    /**
     * A map of its own, separate from the per-sport store maps that putMatchToCurrent and its
     * neighbours change.
     */
    private Map<String, MatchListItem> matchMap;
    /**
     * Shared with the IO task; add, remove and the save snapshot all lock on this set.
     */
    private Set<String> topMatchIds;
    /**
     * Zero means setServerTime hasn't run or was given 0, and getServerTime then falls back to the
     * device clock.
     */
    private long serverTime;
    /**
     * Server time minus elapsedRealtime at the last setServerTime.
     */
    private long serverTimeOffset;

    private PBGetCurrentMatchRsp currentMatchRsp;
    private Boolean hasLoaded;
    private HashSet<String> selectedMatchIds = new HashSet<>();//选中的比赛Ids
    private HashSet<Float> handicapSet = new HashSet<>();
    private HashSet<Float> overUnderSet = new HashSet<>();
    private HashSet<String> expandedIds = new HashSet<>();

    /**
     * Only football pins are loaded; a null set from storage leaves the set empty.
     */
    public MatchManager(LocalConfigStore keyValueStore) {
        this.serverTime = 0;
        this.serverTimeOffset = 0;
        this.matchMap = new HashMap<>();
        this.topMatchIds = new HashSet<>();
        this.keyValueStore = keyValueStore;
        // 读取置顶的比赛
        final Set<String> matchIds = loadTopMatches(PBSportType.FOOTBALL_MATCH);
        if (matchIds != null) {
            topMatchIds.addAll(matchIds);
        }
    }

    /**
     * Example: setServerTime(1000000) while elapsedRealtime is 400000 stores an offset of 600000;
     * 5000 ms later this returns 1005000. elapsedRealtime keeps counting through device clock
     * changes and sleep, so the result stays in step with the server.
     */
    public long getServerTime() {
        if (serverTime == 0) {
            return System.currentTimeMillis();
        }
        return serverTimeOffset + SystemClock.elapsedRealtime();
    }

    public void setServerTime(long value) {
        serverTime = value;
        long realTime = SystemClock.elapsedRealtime();
        serverTimeOffset = serverTime - realTime;
    }

    /**
     * True only when the stored football match type is ALL_MATCH and the current channel is
     * FOOTBALL.
     */
    public boolean isAllFootballMatch() {
        return getCurrentMatchType(PBSportType.FOOTBALL_MATCH.getValue())
                == PBMatchType.ALL_MATCH
                && getSportChannel() == SportChannel.FOOTBALL;
    }

    /**
     * The in-memory value changes at once; the stored id is written by SaveSportChannelTask,
     * handed to RxThreadUtils.runOnIO.
     */
    public void setSportChannel(SportChannel sportChannel) {
        this.currentSportChannel = sportChannel;
        RxThreadUtils.runOnIO(SaveSportChannelTask.create(sportChannel));
    }

    /**
     * Package-private for SaveSportChannelTask.
     */
    static void saveSportChannel(SportChannel sportChannel) {
        BasicDb.getInstance().putInt("key_current_sport_channel_id", sportChannel.getChannelId()); // save sport type
    }

    /**
     * Reads the stored channel id once, with the FOOTBALL id as default when none is stored, and
     * caches the channel findById returns.
     */
    public SportChannel getSportChannel() {
        if (currentSportChannel == null) {
            currentSportChannel = SportChannel.findById(BasicDb.getInstance().getInteger("key_current_sport_channel_id", SportChannel.FOOTBALL.getChannelId()));
        }

        return currentSportChannel;
    }

    /**
     * Feeds getCurrentStore and the cache keys built in MatchInfoHelper.
     */
    public int getSportTypeValue() {
        return getSportChannel().getSportType().getValue();
    }

    /**
     * Keys are per sport, e.g. sport type 1 writes key_current_match_type_1.
     */
    public void saveCurrentMatchType(String value, int sportType) {
        String key = String.format("key_current_match_type_%s", sportType);
        keyValueStore.putKeyValue(key, value);
    }

    public void saveSelectMatchType(String value, int sportType) {
        String key = String.format("key_select_match_type_%s", sportType);
        keyValueStore.putKeyValue(key, value);
    }

    /**
     * A missing key gives ALL_MATCH; a present value goes through intOrDefault with ALL_MATCH's
     * value as the default, then ProtoEnums.fromValue maps it to the enum.
     */
    public PBMatchType getCurrentMatchType(int sportType) {
        Map<String, String> configs = keyValueStore.getKeyValues();
        String key = String.format("key_current_match_type_%s", sportType);
        Logger.logDebug("PBKeyValue read:%s;%s;", key, configs);
        return configs.containsKey(key) ?
                ProtoEnums.fromValue(PBMatchType.class, ObjectUtils.intOrDefault(configs.get(key), PBMatchType.ALL_MATCH.getValue()))
                : PBMatchType.ALL_MATCH;
    }


    /**
     * Works on matchMap only; clearMatches, putMatchToCurrent and removeMatchFromCurrent act on
     * the current store's map instead, so clearMatches leaves matchMap untouched.
     */
    public MatchListItem getMatch(String matchId) {
        return matchMap.get(matchId);
    }

    public void putMatch(String matchId, MatchListItem match) {
        matchMap.put(matchId, match);
    }

    public boolean containsMatch(String matchId) {
        return matchMap.containsKey(matchId);
    }

    public void clearMatches() {
        getCurrentStore().getMatchesById().clear();
    }

    /**
     * Goes to whichever store the current channel selects, so switching channels changes the
     * target map.
     */
    public void putMatchToCurrent(String matchId, MatchListItem match) {
        // put match to corresponding sport data store map
        getCurrentStore().getMatchesById().put(matchId, match);
    }

    public void removeMatchFromCurrent(String matchId) {
        getCurrentStore().getMatchesById().remove(matchId);
    }

    /**
     * The change is made under the lock, then the whole set is saved again under the football key
     * whatever the current channel is.
     */
    public void addTopMatch(String matchId) {
        synchronized (topMatchIds) {
            topMatchIds.add(matchId);
        }
        postSaveTopMatches(PBSportType.FOOTBALL_MATCH);
    }

    public void removeTopMatch(String matchId) {
        synchronized (topMatchIds) {
            topMatchIds.remove(matchId);
        }
        postSaveTopMatches(PBSportType.FOOTBALL_MATCH);
    }

    public boolean isTopMatch(String matchId) {
        return topMatchIds.contains(matchId);
    }

    /**
     * The task takes its snapshot when it runs, not when it is queued.
     */
    private void postSaveTopMatches(PBSportType sportType) {
        RxThreadUtils.runOnIO(SaveTopMatchesTask.create(this, sportType));
    }

    /**
     * Runs on the IO thread and writes a copy of the shared set taken under its lock.
     */
    void saveTopMatches(PBSportType sportType) {
        HashSet<String> snapshot;
        synchronized (topMatchIds) {
            snapshot = new HashSet<>(topMatchIds);
        }
        // Same key format as loadTopMatches, so pins saved here are read back by the constructor.
        BasicDb.getInstance().putSerializable(String.format("key_top_matches_%s", sportType.getValue()), snapshot); // save top matches
    }

    private Set<String> loadTopMatches(PBSportType sportType) {
        return BasicDb.getInstance().getSet(String.format("key_top_matches_%s", sportType.getValue())); // load top matches
    }

    public void setMatches(List<MatchListItem> matches) {
        getCurrentStore().setMatches(matches);
    }

    /**
     * 比赛状态排序
     *
     * @param matches match list
     */
    public List<MatchListItem> sortMatchesByStatus(List<MatchListItem> matches) {
        // Status at or above NOT_START's value goes into the first list, anything lower into the
        // second; each is sorted by matchDate ascending and the first is followed by the second.
        // With NOT_START as n, statuses n+1 at date 20, n at date 10 and n-1 at date 5 come out as
        // dates 10, 20, 5.
        List<MatchListItem> startMatches = new ArrayList<>();
        List<MatchListItem> notAlreadyStartMatches = new ArrayList<>();
        for (MatchListItem match : matches) {
            final int start = NullSafe.toInt(match.getBuilder().status);
            if (start >= PBMatchStatus.NOT_START.getValue()) {
                startMatches.add(match);
            } else {
                notAlreadyStartMatches.add(match);
            }
        }

        // Collections.sort is stable, so matches with equal dates keep their input order.
        Collections.sort(startMatches, matchDateComparator);
        Collections.sort(notAlreadyStartMatches, matchDateComparator);
        startMatches.addAll(notAlreadyStartMatches);
        return startMatches;
    }

    /**
     * Returns epoch milliseconds parsed with FULL_COMPACT_FORMAT; empty input, a parse failure and
     * a parse giving 0 all fall back to the device's current time.
     */
    public long parseServerTime(String cachelastTime) {
        long ret;
        if (FormatUtils.isEmpty(cachelastTime)) {
            ret = System.currentTimeMillis();
        } else {
            try {
                ret = DateFormats.FULL_COMPACT_FORMAT.parse(cachelastTime).getTime();
            } catch (Exception e) {
                Logger.logError(e, "execution occurs error:" + e);
                ret = 0;
            }

            Logger.logDebug("call parseServerTime(): time = [%s]", new Date(ret));
            if (ret == 0) {
                ret = System.currentTimeMillis();
            }
        }

        return ret;
    }


    // the comparator for matches
    private Comparator<MatchListItem> matchDateComparator = new Comparator<MatchListItem>() {
        @Override
        public int compare(MatchListItem matchView, MatchListItem t1) {
            return compareMatches(matchView, t1);
        }

        public int compareMatches(MatchListItem matchView, MatchListItem t1) {
            long firstDate = ObjectUtils.toLong(matchView.getBuilder().matchDate);
            long secondDate = ObjectUtils.toLong(t1.getBuilder().matchDate);
            // Explicit comparisons instead of subtraction, since the long difference cast to int
            // could overflow and flip the sign.
            return firstDate < secondDate ? -1 : (firstDate == secondDate ? 0 : 1);
        }
    };

    public MatchDataSource getCurrentStore() {
        return getStore(getSportTypeValue());
    }

    /**
     * Football uses matchDataStore; every other sport value shares matchRepository.
     */
    public MatchDataSource getStore(int sportType) {
        // fetch sport data store map store reference from its scope container
        return sportType == PBSportType.FOOTBALL_MATCH.getValue()
                ? AppContext.component().matchDataStore()
                : AppContext.component().matchRepository();
    }

    public boolean isCurrentSelected(int matchStatus) {
        return getCurrentStore().isStartedStatus(matchStatus);
    }

    public int getSelectedIndex(Integer matchStatus) {
        return getCurrentStore().statusColor(matchStatus);
    }

    public int getMatchIndex(int matchId) {
        return getCurrentStore().statusColorById(matchId);
    }

    /**
     * 还原选择状态
     *
     * @param matchIds ids separated by "!"
     */
    public void restoreSelectedIds(String matchIds) {
        if (!FormatUtils.isEmpty(matchIds)) {
            // a limit of -1 keeps trailing empty values, e.g.: "1!2!".split("!", -1) == [1, 2, ""]
            String[] values = matchIds.split("\\!", -1);
            getCurrentStore().updateScores(values);
        }
    }

    public String buildMatchUrl(String day, String leagueId, String matchId) {
        // Uses the football store even when another sport is current.
        return AppContext.component().matchDataStore().formatScoreText(day, leagueId, matchId);
    }

    /**
     * Linear search over the enum; returns null when no constant has the value.
     */
    public PBAudioLiveStatusUpdateType getLiveStatusByValue(int liveStatus) {
        PBAudioLiveStatusUpdateType liveStatusType = null;
        for (PBAudioLiveStatusUpdateType temp : PBAudioLiveStatusUpdateType.values()) {
            if (temp.getValue() == liveStatus) {
                liveStatusType = temp;
                break;
            }
        }

        return liveStatusType;
    }

    /**
     * Keyed as group_relate_ plus groupKey; getGroupRelation reads the same key and casts without
     * a check, so the stored object must be a list of TeamOrGroupTarget.
     */
    public void saveGroupRelation(String groupKey, List<TeamOrGroupTarget> targetList) {
        String key = String.format("group_relate_%s", groupKey);
        BasicDb.getInstance().putSerializable(key, targetList);
    }

    public List<TeamOrGroupTarget> getGroupRelation(String groupKey) {
        String key = String.format("group_relate_%s", groupKey);
        return (List<TeamOrGroupTarget>) BasicDb.getInstance().getSerializable(key);
    }

    /**
     * Picks the store from the sportType argument, not the current channel, with the same football
     * rule as getStore.
     */
    public String buildUrlRoute(String lang, String matchId, int sportType, String homeTeamId, String guestTeamId) {
        Logger.logDebug("getUrlRoute:%s;%s;%s;%s;%s", lang, matchId, sportType, homeTeamId, guestTeamId);
        return (sportType == PBSportType.FOOTBALL_MATCH.getValue() ? AppContext.component().matchDataStore() : AppContext.component().matchRepository())
                .buildUrl(lang, matchId, homeTeamId, guestTeamId);
    }

    public PBGetCurrentMatchRsp getCurrentMatchRsp() {
        return currentMatchRsp;
    }

    public Boolean getHasLoaded() {
        return hasLoaded;
    }

    /**
     * Returns null when there is no response, no point groups or no group with that name;
     * otherwise the points of the first group whose name matches, with a null group name taken as
     * empty.
     */
    public List<MatchPointViewModel> getPointsByGroup(String groupName) {
        if (currentMatchRsp == null || !CollectionUtils.isNotEmpty(currentMatchRsp.pointGroups)) {
            return null;
        }

        List<MatchPointViewModel> matchPointViewModels = new ArrayList<>();
        for (PBMatchPointGroup pointGroup : currentMatchRsp.pointGroups) {
            if (StringUtils.isEqual(groupName, NullSafe.nullToEmpty(pointGroup.groupName))) {
                for (PBMatchPoint point : pointGroup.points) {
                    matchPointViewModels.add(new MatchPointViewModel(point));
                }
                return matchPointViewModels;
            }
        }
        return null;
    }

    /**
     * Returns the live set, so a caller's changes affect the manager.
     */
    public HashSet<String> getSelectedMatchIds() {
        return selectedMatchIds;
    }

    /**
     * Merges into the set; earlier ids stay until clearSelections.
     */
    public void addSelectedMatchIds(HashSet<String> selectedMatchIds) {
        this.selectedMatchIds.addAll(selectedMatchIds);
    }

    public void addSelectedMatchId(String id) {
        this.selectedMatchIds.add(id);
    }

    public HashSet<Float> getHandicapSet() {
        return handicapSet;
    }

    public void addHandicaps(HashSet<Float> handicapSet) {
        this.handicapSet.addAll(handicapSet);
    }

    public HashSet<Float> getOverUnderSet() {
        return overUnderSet;
    }

    public void addOverUnders(HashSet<Float> overUnderSet) {
        this.overUnderSet.addAll(overUnderSet);
    }

    public HashSet<String> getExpandedIds() {
        return expandedIds;
    }

    public void addExpandedIds(HashSet<String> expandedIds) {
        this.expandedIds.addAll(expandedIds);
    }

    public void clearExpandedIds() {
        this.expandedIds.clear();
    }


    /**
     * Leaves expandedIds alone; clearExpandedIds resets that set separately.
     */
    public void clearSelections() {
        selectedMatchIds.clear();
        overUnderSet.clear();
        handicapSet.clear();
    }
}
