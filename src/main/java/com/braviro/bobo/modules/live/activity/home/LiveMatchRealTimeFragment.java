/*
 * Shows the live list of current football or basketball matches and keeps it up to date. A request
 * through the remote match repository fills matches. CurrentMatchListener turns the response into
 * MatchListItem rows, and refreshList derives the shown rows by filtering, sorting top matches and
 * inserting ads before handing them to the adapter. Filters come from two places: a temporary
 * single-league filter toggled from a row, and league, handicap or over/under selections that a
 * filter activity returns and dataSource stores. Odds changes from the event bus are applied on a
 * single-thread executor and queued in pendingOdds. The queue is pushed to the UI thread only
 * while the list is idle, so scrolling defers those redraws until it stops.
 */
package com.braviro.bobo.modules.live.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;
import com.braviro.bobo.modules.live.activity.filter.MatchFilterActivity;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.AdManager;
import unnamed.CancelFollowMatchEvent;
import unnamed.CodeEvent;
import unnamed.ExtraData;
import unnamed.HeaderViewHelper;
import unnamed.Logger;
import unnamed.MatchListItem;
import unnamed.NullSafe;
import rx.Observable;
import unnamed.PageRoute;
import unnamed.RequestCanceller;
import unnamed.SportChannel;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RxThreadUtils;
import unnamed.TopChangeEvent;
import unnamed.CollectionUtils;
import unnamed.ViewUtils;
import com.braviro.bobo.AppContext;
import unnamed.LiveMatchListAdapter;
import unnamed.EventBus;
import unnamed.Navigator;
import unnamed.ToastUtils;
import com.squareup.wire.Message;
import unnamed.AbstractResponseListener;
import unnamed.FollowCountChangeEvent;
import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import unnamed.CrashReportHelper;
import unnamed.PullRefreshHelper;
import unnamed.TaggedException;

/**
 * Uses dataSource, adapter, recyclerView, headerText, loadingView, refreshLayout and leagues from
 * AbsLiveMatchListFragment. sportChannel chooses between the football and basketball paths, and
 * several methods return without effect for any other channel.
 */
public class LiveMatchRealTimeFragment extends AbsLiveMatchListFragment {

    /**
     * Named tracker for the current-match request; loadMatches registers each new request with it.
     */
    private RequestCanceller currentMatchRequest = new RequestCanceller("GET_CURRENT_MATCH");

    /**
     * Full rows from the last successful response, before any filter or ad; applyMatches replaces
     * its contents and updateTopState edits its builders in place.
     */
    protected List<MatchListItem> matches = new ArrayList<>();
    /**
     * Current sport tab, read from dataSource in onRelease and changed by onResult; it selects the
     * match type, filter set, ad page and filter activity.
     */
    SportChannel sportChannel;

    /**
     * Temporary filter holding at most one league id, set by onAnalyzeClick. While non-empty it
     * overrides every stored filter in filterMatches; clearLeagueFilter and every activity result
     * empty it.
     */
    HashSet<String> selectedLeagueIds = new HashSet<>();

    /**
     * Match type requested for each sport; onLeagueSelected and the handicap results replace them
     * and save the choice through dataSource.
     */
    private PBMatchType footballMatchType, basketballMatchType;
    /**
     * Last result code that the filter activity returned with data, sent back to it as
     * KEY_FILTER_ACTION the next time onComplete opens it.
     */
    private int filterAction;

    /**
     * Written on the UI thread by the scroll listener and read on the executor thread by
     * flushOddsQueue, hence volatile.
     */
    private volatile boolean isScrolling = false;
    /**
     * Set when a time refresh from onMatchEvent arrives during a scroll; the next flushOddsQueue
     * while idle performs that refresh and clears the flag.
     */
    private volatile boolean hasPendingFlush = false;

    /**
     * Rows whose odds changed but are not yet redrawn; filled and drained on the executor thread,
     * and it can hold the same row twice if it changes twice before a flush.
     */
    private Queue<MatchListItem> pendingOdds = new ConcurrentLinkedQueue<>();
    /**
     * Future of the latest submitted flush, kept so scheduleUpdateOdds can cancel a flush that has
     * not started yet.
     */
    private Future updateFuture;
    /**
     * Single worker thread, so odds edits, flushes and queue clears run one at a time in
     * submission order; onDestroy shuts it down and onExit recreates it.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Loads the sport channel and both saved match types from dataSource before calling the
     * superclass step, so these fields are in place before it runs.
     */
    @Override
    public void onRelease() {
        sportChannel = dataSource.getSportChannel();
        footballMatchType = dataSource.getCurrentMatchType(PBSportType.FOOTBALL_MATCH.getValue());
        basketballMatchType = dataSource.getCurrentMatchType(PBSportType.BASKETBALL_MATCH.getValue());

        super.onRelease();
    }

    /**
     * Wires the UI after the superclass step. It recreates the executor if onDestroy shut it down,
     * because submissions to a shut-down executor are skipped. It then installs the row listener,
     * the header tap that clears the league filter, and the scroll listener that drives
     * isScrolling.
     */
    @Override
    public void onExit() {
        super.onExit();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }

        adapter.setListener(new MatchItemListener(this));

        headerText.setOnClickListener(this::onRetryClick);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the idle state clears the flag; dragging and settling both count as
                // scrolling. Going idle schedules a flush so odds queued during the scroll are
                // shown.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrolling = false;
                    Logger.logDebug("call onScrollStateChanged(): recyclerView = [%s], newState = [%s]", recyclerView, newState);
                    scheduleOddsFlush();
                } else {
                    isScrolling = true;
                }
            }
        });
    }

    private void onRetryClick(View v) {
        clearLeagueFilter();
    }

    /**
     * Drops the temporary single-league filter and its hint, then rebuilds the shown rows from
     * matches.
     */
    final void clearLeagueFilter() {
        headerText.setVisibility(View.GONE);
        selectedLeagueIds.clear();

        refreshList();
    }

    /**
     * Builds the header hint for the temporary league filter by coloring parts of the formatted
     * template by character offset and replacing the last trailing space with the refresh icon.
     * The offsets depend on the template layout. With a league name of length 3 the message has 19
     * characters: body_fg covers [0,5) and gray_light covers [6,9). len becomes 9, so body_fg
     * covers [10,12). len becomes 11, so gray_light covers [13,17) and the image covers [18,19).
     * Any edit to the template text must move these offsets too.
     */
    SpannableString buildFilterHint(String leagueName) {
        String template = "当前仅显示 %s 赛事 点击返回  ";
        String msg = String.format(template, leagueName);
        SpannableString spannableString = new SpannableString(msg);

        int prefixLength = 5;

        ForegroundColorSpan span = new ForegroundColorSpan(ViewUtils.getColor(R.color.body_fg));
        spannableString.setSpan(span, 0, prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        span = new ForegroundColorSpan(ViewUtils.getColor(R.color.gray_light));
        spannableString.setSpan(span, 6, leagueName.length() + prefixLength + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        int len = prefixLength + 1 + leagueName.length();
        span = new ForegroundColorSpan(ViewUtils.getColor(R.color.body_fg));
        spannableString.setSpan(span, len + 1, len + 1 + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        len += 2;
        span = new ForegroundColorSpan(ViewUtils.getColor(R.color.gray_light));
        spannableString.setSpan(span, len + 2, len + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ImageSpan imageSpan = new ImageSpan(getContext(), R.drawable.bobo_refresh, DynamicDrawableSpan.ALIGN_BASELINE);
        spannableString.setSpan(imageSpan, len + 5 + 2, len + 6 + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Requests the server list for the active sport using that sport's stored match type. Does
     * nothing while the page is hidden or when the channel is neither football nor basketball.
     */
    @Override
    protected void reloadMatches() {
        if (!isPageVisible()) return;
        Logger.logDebug("t1 call loadData():%s", getClass().getSimpleName());

        if (sportChannel == SportChannel.FOOTBALL) {
            loadMatches(footballMatchType);
        } else if (sportChannel == SportChannel.BASKETBALL) {
            loadMatches(basketballMatchType);
        }
    }

    /**
     * Removes any header view first, then starts the request; CurrentMatchListener receives the
     * response, fills matches and calls refreshList.
     */
    private void loadMatches(PBMatchType matchType) {
        HeaderViewHelper.removeHeaderView(recyclerView);
        // The request is tracked so that onInvisible() can cancel it.
        currentMatchRequest.track(appComponent()
                .remoteMatchRepository()
                .getCurrentMatch(appComponent().localConfigStore().getTeamNameLanguage(),
                        matchType,
                        null,
                        null, false,
                        new CurrentMatchListener(this)));

    }

    /**
     * Order matters: rows are filtered first, then top matches are sorted, and ads are inserted
     * last. Ad slots therefore count positions in the final shown list, and sorting never moves an
     * ad.
     */
    final void refreshList() {
        // The list is filtered and filled with ads on the calling thread; only the result is delivered on the main thread.
        Observable.just(insertAds(sortTopMatches(filterMatches(CollectionUtils.copyList(matches)))))
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::onMatchesLoaded, this::onLoadError);
    }

    /**
     * Hands the shown rows to the adapter, publishes the adapter's items, ads included, to
     * dataSource, and reports the row count to the loading view as a success.
     */
    private void onMatchesLoaded(List<MatchListItem> shownMatches) {
        setMatches(shownMatches);
        dataSource.setMatches(adapter.getItems());
        loadingView.handleResult(adapter.getItemCount(), false);
    }

    /**
     * Reports failure to the loading view with the current adapter count; the rows already shown
     * are not touched.
     */
    private void onLoadError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
        loadingView.handleResult(adapter.getItemCount(), true);
    }

    /**
     * Posts the refresh of one row to the UI thread.
     */
    private void postMatchUpdate(MatchListItem match) {
        RxThreadUtils.runOnUi(() -> refreshMatch(match));
    }

    /**
     * Updates one row in the adapter after setting its sport type, then republishes the adapter's
     * items to dataSource so the stored list matches what is shown.
     */
    private void refreshMatch(MatchListItem match) {
        adapter.setSportType(dataSource.getSportChannel());
        updateMatch(match);
        dataSource.setMatches(adapter.getItems());
    }

    /**
     * Applies at most one filter, chosen in priority order. First comes a league-id set: the
     * temporary league filter, or else the sport's stored selection. Next is the handicap set,
     * checked against rangQiuChuPanHandicap, then the over/under set, checked against
     * daXiaoChuPanHandicap. Example: with a league selection and a handicap set both stored, only
     * league ids are checked. With no filter the input list itself is returned; otherwise the
     * result is a new list in the input order.
     */
    private List<MatchListItem> filterMatches(List<MatchListItem> list) {
        List<MatchListItem> filterList = list;
        HashSet<String> leagueIds = null;
        if (!selectedLeagueIds.isEmpty()) {
            leagueIds = selectedLeagueIds;
        } else if (sportChannel == SportChannel.FOOTBALL) {
            leagueIds = dataSource.getSelectedMatchIds();
        } else if (sportChannel == SportChannel.BASKETBALL) {
            leagueIds = dataSource.getExpandedIds();
        }
        if (CollectionUtils.isNotEmpty(leagueIds)) {
            filterList = new ArrayList<>();
            for (MatchListItem m : list) {
                if (leagueIds.contains(m.getBuilder().leagueId)) filterList.add(m);
            }
        } else if (CollectionUtils.isNotEmpty(dataSource.getHandicapSet())) {
            filterList = new ArrayList<>();
            for (MatchListItem m : list) {
                if (dataSource.getHandicapSet().contains(m.getBuilder().rangQiuChuPanHandicap))
                    filterList.add(m);
            }
        } else if (CollectionUtils.isNotEmpty(dataSource.getOverUnderSet())) {
            filterList = new ArrayList<>();
            for (MatchListItem m : list) {
                if (dataSource.getOverUnderSet().contains(m.getBuilder().daXiaoChuPanHandicap))
                    filterList.add(m);
            }
        }
        return filterList;
    }

    /**
     * Inserts ads into the row list in place, one every slot rows for the sport (4 for football, 3
     * for basketball), counted in the growing list. Ads with an empty picUrl or a visible flag
     * that is not true take no position. Example with 10 football rows and three usable ads: they
     * land at indexes 0, 4 and 8, so three match rows sit between ads. An index past the end is
     * clamped, so the ad is appended. An empty list or another channel is returned unchanged.
     */
    private List<MatchListItem> insertAds(List<MatchListItem> list) {
        int size = CollectionUtils.size(list);
        if (size > 0) {
            List<PBAd> ads;
            int slot;
            if (sportChannel == SportChannel.FOOTBALL) {
                ads = AdManager.sortAds(AdManager.getAdList(sportChannel.getSportType().getValue(),
                        PageRoute.LIVE_MAIN_FOOTBALL));
                slot = 4;
            } else if (sportChannel == SportChannel.BASKETBALL) {
                ads = AdManager.sortAds(AdManager.getAdList(sportChannel.getSportType().getValue(),
                        PageRoute.LIVE_MAIN_BASKETBALL));
                slot = 3;
            } else {
                return list;
            }

            for (int i = 0, x = 0; i < ads.size(); i++) {
                if (StringUtils.isEmpty(ads.get(i).picUrl)) continue;
                if (!NullSafe.toBoolean(ads.get(i).visible)) continue;
                int y = x * slot;
                y = y > size ? size : y;
                MatchListItem item = new MatchListItem();
                item.setAd(ads.get(i));
                item.setVisible(true);
                list.add(y, item);
                x++;
                size = size + 1;
            }
        }
        return list;
    }

    /**
     * Sets the top flag on every row in matches with the given id, then rebuilds the shown list so
     * sortTopMatches can reorder it.
     */
    void updateTopState(String matchId, boolean isTop) {
        for (MatchListItem m : matches) {
            if (StringUtils.isEqual(matchId, m.getBuilder().matchId)) {
                m.getBuilder().isTop(isTop);
            }
        }
        refreshList();
    }

    /**
     * Rewrites the sport's stored league selection. The current selection is kept as it is; if it
     * is empty and leagues is non-null, every league id is selected instead. applyMatches calls
     * this for basketball after each load, so a first load shows all leagues.
     */
    void applyLeagueFilter(List<PBLeague> leagues) {
        HashSet<String> set = null;
        if (sportChannel == SportChannel.FOOTBALL) {
            set = new HashSet<>(dataSource.getSelectedMatchIds());
        } else if (sportChannel == SportChannel.BASKETBALL) {
            set = new HashSet<>(dataSource.getExpandedIds());
        } else {
            return;
        }
        if (CollectionUtils.isEmpty(set) && leagues != null) {
            // 初始值，将所有联赛ID设置到set中
            for (PBLeague league : leagues) {
                set.add(league.leagueId);
            }
        }
        // The stored selection is cleared before it is refilled from set, which is why set is a
        // new HashSet rather than the stored set itself.
        if (sportChannel == SportChannel.FOOTBALL) {
            dataSource.clearSelections();
            dataSource.addSelectedMatchIds(set);
        } else if (sportChannel == SportChannel.BASKETBALL) {
            dataSource.clearExpandedIds();
            dataSource.addExpandedIds(set);
        }
    }

    /**
     * Adds each league flagged isFirst to the stored selection. applyMatches calls this only when
     * no league, handicap or over/under filter is stored, which gives the default view.
     */
    void markFirstLeagues(List<PBLeague> leagues) {
        for (PBLeague league : leagues) {
            if (league.isFirst) {
                dataSource.addSelectedMatchId(league.leagueId);
            }
        }
    }

    /**
     * Opens the filter screen for the active sport with request code 100, which onActivityResult
     * matches. Football uses MatchFilterActivity with its league selection; basketball uses
     * LeagueFilterActivity with its expanded ids. The bundle carries every league from the last
     * response, both handicap sets, the match type, the last filterAction and the sport type. Any
     * other channel opens nothing.
     */
    @Override
    public void onComplete() {
        PBMatchType matchType;
        HashSet<String> selectedIds;
        Class<?> target = null;
        if (sportChannel == SportChannel.FOOTBALL) {
            matchType = footballMatchType;
            selectedIds = dataSource.getSelectedMatchIds();
            target = MatchFilterActivity.class;
        } else if (sportChannel == SportChannel.BASKETBALL) {
            matchType = basketballMatchType;
            selectedIds = dataSource.getExpandedIds();
            target = LeagueFilterActivity.class;
        } else {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_ALL_LEAGUE", (Serializable) leagues);
        bundle.putSerializable("KEY_SELECTED_LEAGUE_ID", selectedIds);
        bundle.putSerializable("KEY_SELECTED_CONCEDE_POINTS", dataSource.getHandicapSet());
        bundle.putSerializable("KEY_SELECTED_BIG_SMALL", dataSource.getOverUnderSet());
        bundle.putSerializable("KEY_MATCH_TYPE", matchType);
        bundle.putInt("KEY_FILTER_ACTION", filterAction);
        bundle.putInt("KEY_FILTER_FROM_TYPE", 1);
        bundle.putInt("KEY_SPORT_TYPE", dataSource.getSportTypeValue());
        Intent intent = new Intent();
        intent.setClass(getActivity(), target);
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    /**
     * Reloads only when the channel actually changes, so repeated notices for the same channel
     * send no request.
     */
    @Override
    public void onResult(SportChannel sportChannel) {
        Logger.logDebug("call onChangeSportChannel(): sportChannel = [%s]", sportChannel);
        if (this.sportChannel != sportChannel) {
            this.sportChannel = sportChannel;
            reloadMatches();
        }
    }

    /**
     * Every result, whatever its code, first drops the temporary league filter. Then, for request
     * 100 with data, the result code picks the filter kind: 101 is a league selection, 102 a
     * handicap and 103 over/under. The code is kept in filterAction even when it matches none of
     * these.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        headerText.setVisibility(View.GONE);
        selectedLeagueIds.clear();
        switch (requestCode) {
            case 100:
                if (data != null) {
                    filterAction = resultCode;
                    switch (resultCode) {
                        case 101:
                            PBMatchType filterMatchType = (PBMatchType) data.getSerializableExtra("KEY_MATCH_TYPE");
                            HashSet<String> filterSelectedId = (HashSet<String>) data.getSerializableExtra("KEY_SELECTED_LEAGUE_ID");
                            onLeagueSelected(filterMatchType, filterSelectedId);
                            break;
                        case 102:
                            onConcedeFilterResult(data);
                            break;
                        case 103:
                            onBigSmallFilterResult(data);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Replaces the sport's stored league selection with the returned ids. If the match type is
     * unchanged, the loaded rows are only refiltered. Otherwise the type is set before
     * reloadMatches so the request uses it, and a new server list arrives later. Football also
     * saves the type as the selected match type. An empty selection changes nothing here, though
     * the caller has already cleared the temporary filter.
     */
    private void onLeagueSelected(PBMatchType filterMatchType, HashSet<String> filterSelectedId) {
        Logger.logDebug("call handleLeagueSelected(): filterMatchType = [%s], filterSelectedId = [%s]", filterMatchType, filterSelectedId);
        if (CollectionUtils.isEmpty(filterSelectedId)) {
            return;
        }
        /** 联赛设置筛选 **/
        if (sportChannel == SportChannel.FOOTBALL) {
            dataSource.clearSelections();
            dataSource.addSelectedMatchIds(filterSelectedId);
            if (filterMatchType == footballMatchType) {
                refreshList();
            } else {
                footballMatchType = filterMatchType; // the reload asks for the chosen type
                reloadMatches();
            }
            // Set again after either branch so both paths end with the chosen type, which is then
            // saved for the sport.
            footballMatchType = filterMatchType;
            dataSource.saveCurrentMatchType(String.valueOf(footballMatchType.getValue()), PBSportType.FOOTBALL_MATCH.getValue());
            dataSource.saveSelectMatchType(String.valueOf(footballMatchType.getValue()), PBSportType.FOOTBALL_MATCH.getValue());
        } else if (sportChannel == SportChannel.BASKETBALL) {
            dataSource.clearExpandedIds();
            dataSource.addExpandedIds(filterSelectedId);
            if (filterMatchType == basketballMatchType) {
                refreshList();
            } else {
                basketballMatchType = filterMatchType; // the reload asks for the chosen type
                reloadMatches();
            }
            basketballMatchType = filterMatchType;
            dataSource.saveCurrentMatchType(String.valueOf(basketballMatchType.getValue()), PBSportType.BASKETBALL_MATCH.getValue());
        }
    }

    /**
     * Switches to a handicap filter: clears the stored selection, resets the football type to
     * ALL_MATCH and saves it, adds the chosen handicap values, then refilters the loaded rows
     * without a new request. filterMatches reaches the handicap set only when the league-id set it
     * picks is empty.
     */
    private void onConcedeFilterResult(Intent data) {
        HashSet<Float> filterSelectedId = (HashSet<Float>) data.getSerializableExtra("KEY_SELECTED_CONCEDE_POINTS");
        if (CollectionUtils.isEmpty(filterSelectedId)) {
            return;
        }
        /** 让球盘口筛选 **/
        dataSource.clearSelections();
        footballMatchType = PBMatchType.ALL_MATCH;
        dataSource.saveCurrentMatchType(String.valueOf(footballMatchType.getValue()), PBSportType.FOOTBALL_MATCH.getValue());
        dataSource.addHandicaps(filterSelectedId);
        refreshList();
    }

    /**
     * Same steps as the handicap path but stores over/under values, which filterMatches checks
     * only when neither league ids nor handicaps apply.
     */
    private void onBigSmallFilterResult(Intent data) {
        HashSet<Float> filterSelectedId = (HashSet<Float>) data.getSerializableExtra("KEY_SELECTED_BIG_SMALL");
        if (CollectionUtils.isEmpty(filterSelectedId)) {
            return;
        }
        /** 大小盘口筛选 **/
        dataSource.clearSelections();
        footballMatchType = PBMatchType.ALL_MATCH;
        dataSource.saveCurrentMatchType(String.valueOf(footballMatchType.getValue()), PBSportType.FOOTBALL_MATCH.getValue());
        dataSource.addOverUnders(filterSelectedId);
        refreshList();
    }

    /**
     * Clears the follow flag on the event's row by passing clearFollowState to the superclass
     * updateMatch as the change to apply.
     */
    @Subscribe
    public void onCancelFollowMatchEvent(CancelFollowMatchEvent event) {
        Logger.logDebug("call onCancelFollowMatchEvent(): event = [%s]", event);
        updateMatch(event.match, LiveMatchRealTimeFragment::clearFollowState);
    }

    private static void clearFollowState(MatchListItem match) {
        match.getBuilder().isFollow(false);
    }

    /**
     * Ignored until isReadyToRefresh. Code 1 fetches the whole list again. Any other code
     * refreshes match times at once when the list is idle; during a scroll it sets hasPendingFlush
     * so the refresh runs after the scroll.
     */
    @Subscribe
    public void onMatchEvent(CodeEvent event) {
        if (!isReadyToRefresh()) return;
        if (event.code == 1) {
            reloadMatches();
        } else {
            if (!isScrolling) {
                refreshMatchTimes();
                hasPendingFlush = false;
            } else {
                hasPendingFlush = true;
            }
        }
    }

    /**
     * Hands each odds change to the executor so the row search and builder edits happen off the UI
     * thread, in arrival order.
     */
    @Subscribe
    public void onOddsChangeEvent(ExtraData event) {
        if (!isReadyToRefresh()) return;
        submitBackgroundTask(() -> applyOddsChange(event));
    }

    /**
     * Finds the first shown row with the event's match id and copies only the fields of the
     * changed quiz type into its builder, then lets the row recompute its display. Example: a
     * PW_DAXIAO event updates bigDaXiaoOdds, smallDaXiaoOdds and daXiaoHandicap, then calls
     * updateTotalOdds. A row found for any other quiz type is still queued, unchanged. If no row
     * matches, nothing happens.
     */
    private void applyOddsChange(ExtraData event) {
        MatchListItem model = null;
        PBMatch.Builder mBuilder = null;
        for (MatchListItem m : CollectionUtils.copyList(adapter.getItems())) {
            if (StringUtils.isEqual(m.getBuilder().matchId, event.match.matchId)) {
                model = m;
                mBuilder = m.getBuilder();
                break;
            }
        }
        if (mBuilder != null) {
            if (event.quizType == PBPwQuizType.PW_RANGQIU) {
                mBuilder.homeRangQiuOdds(event.match.homeRangQiuOdds);
                mBuilder.awayRangQiuOdds(event.match.awayRangQiuOdds);
                mBuilder.rangQiuHandicap(event.match.rangQiuHandicap);
                model.updateHandicapOdds();
            } else if (event.quizType == PBPwQuizType.PW_DAXIAO) {
                mBuilder.bigDaXiaoOdds(event.match.bigDaXiaoOdds);
                mBuilder.smallDaXiaoOdds(event.match.smallDaXiaoOdds);
                mBuilder.daXiaoHandicap(event.match.daXiaoHandicap);
                model.updateTotalOdds();
            } else if (event.quizType == PBPwQuizType.WIN_QUIZ) {
                mBuilder.winOdds(event.match.winOdds);
                mBuilder.drawOdds(event.match.drawOdds);
                mBuilder.lossOdds(event.match.lossOdds);
                model.updateWinDrawOdds();
            }
            pendingOdds.offer(model);
            scheduleOddsFlush();
        }
    }

    /**
     * Runs flushOddsQueue on the executor, replacing any flush still waiting to start.
     */
    private void scheduleOddsFlush() {
        scheduleUpdateOdds(this::flushOddsQueue);
    }

    private void clearPendingOdds() {
        pendingOdds.clear();
    }

    /**
     * Catches and logs anything a flush throws; otherwise the exception would only be stored in
     * the Future.
     */
    private static void runUpdateOddsSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger.logError(e, "scheduleUpdateOdds occurs error:" + e, new Object[0]);
        }
    }

    // Queued odds changes are pushed to the list only while it is not scrolling.
    private void flushOddsQueue() {
        if (!isScrolling) {
            // Drains every queued row with one UI post each, so a row queued twice is posted
            // twice. While scrolling, the queue is left intact for the flush scheduled on the next
            // idle state.
            while (CollectionUtils.isNotEmpty(pendingOdds)) {
                MatchListItem match = pendingOdds.poll();
                if (match != null) {
                    RxThreadUtils.runOnUi(() -> scheduleMatchUpdate(match));
                }
            }
            // Runs the time refresh that onMatchEvent deferred during a scroll.
            if (hasPendingFlush) {
                hasPendingFlush = false;
                RxThreadUtils.runOnUi(this::refreshMatchTimes);
            }
        }
    }

    private void resetPendingOdds() {
        pendingOdds.clear();
    }

    /**
     * Same guard for untracked background tasks, so a failing odds edit or queue clear is logged.
     */
    private static void runBackgroundTaskSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable e) {
            Logger.logError(e, "scheduleOddsQueue occurs error:" + e, new Object[0]);
        }
    }

    private void scheduleMatchUpdate(MatchListItem match) {
        postMatchUpdate(match);
    }

    /**
     * cancel(false) stops only a flush that has not started; one already running finishes.
     * Dropping the waiting flush loses nothing, because the new flush drains the same queue.
     * Nothing is submitted after shutdown.
     */
    private void scheduleUpdateOdds(Runnable runnable) {
        if (updateFuture != null && !updateFuture.isCancelled() && !updateFuture.isDone()) {
            updateFuture.cancel(false);
        }
        if (!executor.isShutdown()) {
            updateFuture = executor.submit(() -> runUpdateOddsSafely(runnable));
        }
    }

    /**
     * Unlike flushes, these tasks are neither tracked nor cancelled, so every submitted odds
     * change runs.
     */
    private void submitBackgroundTask(Runnable runnable) {
        if (!executor.isShutdown()) {
            executor.submit(() -> runBackgroundTaskSafely(runnable));
        }
    }

    /**
     * Skips changes this fragment posted itself from onDataClick, which has already called
     * updateTopState.
     */
    @Subscribe
    public void onTopChangeEvent(TopChangeEvent event) {
        if (event.from != TopChangeEvent.TopSource.REAL_TIME) {
            updateTopState(event.matchId, event.isTop);
        }
    }

    /**
     * Cancels the outstanding list request and clears queued odds on the executor, so the clear
     * runs after any odds tasks submitted before it.
     */
    @Override
    public void onInvisible(boolean fromUser) {
        super.onInvisible(fromUser);
        currentMatchRequest.cancel();
        submitBackgroundTask(this::clearPendingOdds);
    }

    /**
     * The clear is submitted before shutdown, which still lets submitted tasks run but refuses new
     * ones until onExit builds a new executor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        submitBackgroundTask(this::resetPendingOdds);
        Logger.logDebug("call onDestroy():");
        executor.shutdown();
    }

    /**
     * Row callbacks from the adapter; holds the fragment to reach its dataSource, filters and
     * header.
     */
    public static class MatchItemListener implements LiveMatchListAdapter.MatchListener {
        final LiveMatchRealTimeFragment fragment;

        MatchItemListener(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
            this.fragment = liveMatchRealTimeFragment;
        }

        /**
         * Requests the opposite of the row's follow flag as read through NullSafe.toBoolean; the
         * row changes only when FollowMatchListener receives a success.
         */
        @Override
        public void onMatchClick(MatchListItem match) {
            boolean follow = !NullSafe.toBoolean(match.getBuilder().isFollow);

            AppContext.component()
                    .remoteMatchRepository()
                    .setMatchFollowed(match.getData(), follow, new FollowMatchListener(this, match, follow));
        }

        /**
         * Opens the ad link on the UI thread, then sends checkAd with the current user proto on an
         * IO thread so the call does not block the click.
         */
        @Override
        public void onAdClick(PBAd ad) {
            Navigator.openAdLink(this.fragment.getActivity(), ad.openMode, ad.link, ad.showLink);

            RxThreadUtils.runOnIO(() -> sendAdExposure(ad));
        }

        private static void sendAdExposure(PBAd ad) {
            AppContext.component().winMessageApi().checkAd(AppContext.component().userSession().getCurrentUserProto(), ad);
        }

        /**
         * Toggles the row's top flag. It updates the stored top set, shows a toast and applies the
         * change to the fragment's rows. It then posts a TopChangeEvent tagged REAL_TIME, which
         * this fragment's own subscriber ignores.
         */
        @Override
        public void onDataClick(MatchListItem match) {
            Logger.logDebug("call onTopClick(): match = [%s]", match);
            boolean isTop = !NullSafe.toBoolean(match.getBuilder().isTop);

            if (isTop) {
                ToastUtils.showBottomToast(R.string.match_top_success);
                this.fragment.dataSource.addTopMatch(match.getBuilder().matchId);
            } else {
                ToastUtils.showBottomToast(R.string.cancel_match_top_success);
                this.fragment.dataSource.removeTopMatch(match.getBuilder().matchId);
            }
            this.fragment.updateTopState(match.getBuilder().matchId, isTop);
            EventBus.post(new TopChangeEvent(match.getBuilder().matchId, isTop, TopChangeEvent.TopSource.REAL_TIME));
        }

        /**
         * Toggles the temporary league filter. With none active, it limits the list to the tapped
         * row's league and shows the hint. With one active, any row tap clears it, even a tap on a
         * row from another league.
         */
        @Override
        public void onAnalyzeClick(MatchListItem match) {
            if (this.fragment.selectedLeagueIds.isEmpty()) {
                this.fragment.selectedLeagueIds.add(match.getBuilder().leagueId);
                this.fragment.headerText.setVisibility(View.VISIBLE);
                this.fragment.headerText.setText(this.fragment.buildFilterHint(NullSafe.nullToEmpty(match.getBuilder().league.name)));
                this.fragment.refreshList();
            } else {
                this.fragment.clearLeagueFilter();
            }
        }
    }

    /**
     * Applies a follow change to the row only after the server accepts it.
     */
    static class FollowMatchListener extends AbstractResponseListener<Message> {
        final MatchItemListener listener;
        final MatchListItem match;
        final boolean follow;

        FollowMatchListener(MatchItemListener listener, MatchListItem match, boolean follow) {
            super();
            this.listener = listener;
            this.match = match;
            this.follow = follow;
        }

        /**
         * Sets the flag on the row, redraws the whole list, adds or removes the match in
         * dataSource's current set, and posts a count change of +1 or -1.
         */
        @Override
        public void onSuccessResponse(Message response, int resultCode, String resultMessage) {
            this.match.getBuilder().isFollow(this.follow);
            this.listener.fragment.adapter.notifyDataSetChanged();

            if (this.follow) {
                this.listener.fragment.dataSource.putMatchToCurrent(this.match.getBuilder().matchId, this.match);
                EventBus.post(new FollowCountChangeEvent(0, 1));
                ToastUtils.showBottomToast("关注赛事成功");
            } else {
                this.listener.fragment.dataSource.removeMatchFromCurrent(this.match.getBuilder().matchId);
                EventBus.post(new FollowCountChangeEvent(0, -1));
                ToastUtils.showBottomToast("取消赛事关注成功");
            }
        }

        @Override
        public void onError(Message response, int resultCode, String resultMessage) {
            super.onError(response, resultCode, resultMessage);
        }
    }

    /**
     * Turns the current-match response into rows; success goes through handleResponse and failure
     * through handleFailure.
     */
    public static class CurrentMatchListener extends AbstractResponseListener<PBGetCurrentMatchRsp> {
        final LiveMatchRealTimeFragment fragment;

        CurrentMatchListener(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
            this.fragment = liveMatchRealTimeFragment;
        }

        @Override
        public void onSuccessResponse(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
            handleResponse(response, resultCode, resultMessage);
        }

        @Override
        public void onError(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
            handleFailure(response, resultCode, resultMessage);
        }

        /**
         * Wraps each PBMatch as a row, collects them into one list in response order and applies
         * it on the main thread; a failure goes to onLoadError.
         */
        private void buildMatchList(PBGetCurrentMatchRsp response) {
            Observable.from(response.matches)
                    .flatMap(this::toMatchObservable)
                    .toList()
                    .compose(RxThreadUtils.ioToMainThread())
                    .compose(this.fragment.bindLifecycle())
                    .subscribe(list -> applyMatches(response, list), this::onLoadError);
        }

        /**
         * Resets the pull-to-refresh layout, then builds the list.
         */
        public void handleResponse(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
            PullRefreshHelper.resetThen(this.fragment.refreshLayout, () -> buildMatchList(response));
        }

        /**
         * Computes the row's odds, registers it in dataSource by match id, and restores the top
         * flag that dataSource keeps, so top state survives reloads.
         */
        private Observable<MatchListItem> toMatchObservable(PBMatch match) {
            MatchListItem matchViewModel = new MatchListItem(match);
            matchViewModel.refreshOdds();
            this.fragment.dataSource.putMatch(match.matchId, matchViewModel);
            if (this.fragment.dataSource.isTopMatch(match.matchId)) {
                matchViewModel.getBuilder().isTop(true);
            }
            return Observable.just(matchViewModel);
        }

        /**
         * Replaces matches and leagues. For basketball the stored league selection is then
         * adjusted. Any other channel marks the first-flagged leagues only when no league,
         * handicap or over/under filter is stored, so a saved filter survives a reload.
         * refreshList then rebuilds the shown rows.
         */
        private void applyMatches(PBGetCurrentMatchRsp response, List list) {
            this.fragment.matches.clear();
            this.fragment.matches.addAll(list);
            this.fragment.leagues = response.leagues;

            if (this.fragment.sportChannel == SportChannel.BASKETBALL) {
                this.fragment.applyLeagueFilter(this.fragment.leagues);
            } else if (this.fragment.dataSource.getSelectedMatchIds().isEmpty() && CollectionUtils.isEmpty(this.fragment.dataSource.getSelectedMatchIds())
                    && CollectionUtils.isEmpty(this.fragment.dataSource.getHandicapSet()) && CollectionUtils.isEmpty(this.fragment.dataSource.getOverUnderSet())) {
                this.fragment.markFirstLeagues(this.fragment.leagues);
            }
            this.fragment.refreshList();
        }

        /**
         * Reports failure to the loading view against the current row count and sends the
         * throwable to crash reporting under a fixed tag.
         */
        private void onLoadError(Throwable throwable) {
            Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
            this.fragment.loadingView.handleResult(this.fragment.adapter.getItemCount(), true);
            CrashReportHelper.postCatchedException(new TaggedException(throwable, "LiveMatchRealTimeFragment#loadData"));
        }

        /**
         * Runs the base error handling, reports failure against the current row count and ends the
         * pull-to-refresh.
         */
        public void handleFailure(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
            super.onError(response, resultCode, resultMessage);
            Logger.logDebug("call onFailure(): response = [%s], resultCode = [%s], resultMessage = [%s]", response, resultCode, resultMessage);
            this.fragment.loadingView.handleResult(this.fragment.adapter.getItemCount(), true);
            this.fragment.refreshLayout.refreshComplete();
        }

        @Override
        public void onFinish() {
            super.onFinish();
        }
    }
}
