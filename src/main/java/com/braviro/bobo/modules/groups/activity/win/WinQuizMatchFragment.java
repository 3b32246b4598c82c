/*
 * Lists the quiz matches for a group's current match in one sport, filters them by the selected
 * leagues, and keeps them fresh by polling. onRelease reads the group from the arguments, defaults
 * the sport to football, loads once and starts a timer that calls loadData every few seconds.
 * Pull-to-refresh, retry, sport changes, the filter screen's result and timer ticks all go through
 * loadData. Polling stops in onPageShown, onDestroyView and when the network drops, and restarts
 * in showLoading or when the network returns.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.modules.live.activity.filter.LeagueFilterActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchType;
import com.braviro.bobo.protocol.quiz.PBWinQuizListQuizMatchRsp;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ResponseCallback;
import unnamed.CollectionUtils;
import unnamed.GroupWinQuizMatchBinding;
import unnamed.Logger;
import unnamed.NetworkChangeEvent;
import unnamed.NetworkUtils;
import rx.Observable;
import unnamed.QuizCallback;
import unnamed.RefreshHandler;
import unnamed.RequestCanceller;
import unnamed.SportChannel;
import org.greenrobot.eventbus.Subscribe;
import rx.Subscription;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.VisibilityCallback;
import unnamed.WinQuizMatchAdapter;

/**
 * Description: 赢球蛋 - 下注赛事
 */
@Layout(R.layout.group_win_quiz_match)
public class WinQuizMatchFragment extends BaseBDFragment<GroupWinQuizMatchBinding> implements VisibilityCallback, QuizCallback {

    /**
     * All leagues from the latest successful response; the whole list is sent to the filter
     * screen.
     */
    ArrayList<PBLeague>  leagues          = new ArrayList<>();
    /**
     * League IDs the list is limited to, where empty means no filter. After the first successful
     * load with an empty set, it is filled with every league ID from that response.
     */
    HashSet<String>      selectedLeagueIds = new HashSet<>();
    WinQuizMatchAdapter adapter;
    private PBGroup     group;
    private SportChannel   sportChannel;
    private RequestCanceller matchRequest        = new RequestCanceller("WIN_QUIZ_LIST_QUIZ_MATCH");
    /**
     * The active polling timer, or null before the first start; each startRefresh replaces it.
     */
    private Subscription     refreshSubscription;

    private void onRetryClick(View view) {
        getBinding().loadingView.showLoading();
        loadData();
    }
    /**
     * Opens the league filter screen with the current leagues and selection, all match types,
     * filter source 4 and the sport value. Its answer comes back in onActivityResult under request
     * code 101.
     */
    @Override public void onComplete(){
        Logger.logDebug("call onClickFilter():");
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_ALL_LEAGUE", leagues);
        bundle.putSerializable("KEY_SELECTED_LEAGUE_ID", selectedLeagueIds);
        bundle.putSerializable("KEY_MATCH_TYPE", PBMatchType.ALL_MATCH);
        bundle.putInt("KEY_FILTER_FROM_TYPE", 4);
        bundle.putInt("KEY_SPORT_TYPE", sportChannel.getSportType().getValue());
        Intent intent = new Intent(getContext(), LeagueFilterActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }
    /**
     * Creates the adapter that onRelease configures, so this setup must run before onRelease.
     */
    @Override public void onEnter() {
        UiUtils.setupPullRefresh(getContext(), getBinding().refreshLayout);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new WinQuizMatchAdapter(getContext());
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().loadingView.setExtraView(getBinding().recyclerView);
    }

    @Override public void onExit() {
        getBinding().loadingView.setOnRetryClickListener(this::onRetryClick);
        getBinding().refreshLayout.setPtrHandler(new RefreshHandler(){
            @Override public void onRefresh(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    @Override public void onRelease() {
        Bundle bundle = getArguments();
        group = (PBGroup) bundle.getSerializable("KEY_GROUP");
        Logger.logDebug("call onRelease(): PBGroup = [%s]", group);
        // Without a group nothing loads, no polling starts and sportChannel stays unset. Later
        // loadData calls return early on the same check.
        if (group == null) {
            Logger.logError("execution occurs error: mPBGroup can not null");
            return;
        }
        adapter.setGroupId(group.groupId);
        adapter.setSelectedMatchId(group.currentMatchId);
        sportChannel = SportChannel.FOOTBALL;
        loadData();
        startRefresh();
    }

    /**
     * Reacts only when the sport actually changes. The list is emptied and the league selection
     * cleared, so the next response refills it from the new sport's leagues; then loading and
     * polling restart.
     */
    @Override public void onResult(SportChannel sportChannel){
        Logger.logDebug("call onChangeSportChannel(): channel = [%s]", sportChannel);
        if (this.sportChannel != sportChannel) {
            adapter.clear();
            getBinding().loadingView.showLoading();
            this.sportChannel = sportChannel;
            selectedLeagueIds.clear();
            loadData();
            startRefresh();
        }
    }

    /**
     * Called when the page becomes visible: reloads at once, then resumes polling.
     */
    @Override public void showLoading() {
        Logger.logDebug("call onResumeFragment():");
        loadData();
        startRefresh();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && data != null) {
            @SuppressWarnings("unchecked")
            HashSet<String> selectedLeagueId = (HashSet<String>) data.getSerializableExtra("KEY_SELECTED_LEAGUE_ID");
            // A null or empty selection from the filter screen keeps the current one and does not
            // reload. A non-empty selection replaces it wholesale, for example {A,B} becoming {C}.
            if (!CollectionUtils.isEmpty(selectedLeagueId)) {
                selectedLeagueIds.clear();
                selectedLeagueIds.addAll(selectedLeagueId);
                Logger.logDebug("mSelectedLeagueId:%s", selectedLeagueIds);
                loadData();
            }
        }
    }

    /**
     * Only stops polling; loading resumes through showLoading.
     */
    @Override public void onPageShown() {
        Logger.logDebug("call onPauseFragment():");
        stopRefresh();
    }

    /**
     * Polling stops before the view is torn down, because every tick calls loadData, whose
     * callbacks use the binding.
     */
    @Override public void onDestroyView() {
        stopRefresh();
        super.onDestroyView();
    }

    /**
     * Network changes delivered through EventBus: reconnecting restarts polling at the interval
     * for the new network type, and losing the connection cancels it.
     */
    @Subscribe public void onNetworkChangeEvent(NetworkChangeEvent event) {
        if (event.isConnected()) {
            startRefresh();
        } else {
            stopRefresh();
        }
    }

    /**
     * Cancels any earlier timer first, so at most one is active. Without a connection polling
     * stays off until a NetworkChangeEvent, showLoading or a sport change starts it again.
     */
    private void startRefresh() {
        stopRefresh();
        if (!NetworkUtils.isConnected(getContext())){
            return;
        }
        // Polls every 3 s on Wi-Fi and every 5 s on any other connection. Observable.interval
        // emits its first tick one interval after subscribing, not immediately.
        long refreshInterval = NetworkUtils.getNetworkType(getContext()) == NetworkUtils.NetworkType.WIFI ? 3L : 5L;
        Logger.logDebug("call startRefresh(): interval = [%s]", refreshInterval);
        refreshSubscription = Observable.interval(refreshInterval, TimeUnit.SECONDS).subscribe(this::onRefreshTick,
                                                                                              WinQuizMatchFragment::logError);
    }
    /**
     * The tick count is ignored; each tick is a full reload.
     */
    private void onRefreshTick(Long tick) {
        loadData();
    }

    /**
     * Timer errors are only logged, and the error also ends that interval subscription.
     */
    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }
    /**
     * Can be called any number of times; it does nothing when no timer was started or the timer is
     * already cancelled.
     */
    private void stopRefresh() {
        Logger.logDebug("call stopRefresh():");
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            refreshSubscription.unsubscribe();
        }
    }

    /**
     * Requests the match list for the group's current match and sport, then filters and shows it.
     * Every trigger, including timer ticks, comes through here and replaces the whole list.
     */
    private void loadData() {
        Logger.logDebug("call loadData(): mPBGroup = [%s]", group);
        if (group == null) {
            Logger.logError("execution occurs error: mPBGroup can not null");
            return;
        }
        matchRequest.track(AppContext.component().groupService().listQuizMatch(group.groupId, group.currentMatchId, sportChannel.getSportType().getValue(),
                                                                           new ResponseCallback<PBWinQuizListQuizMatchRsp>() {
                                                                               @Override public void onSuccess(PBWinQuizListQuizMatchRsp pbWinQuizListQuizMatchRsp,
                                                                                                               int resultCode, String resultMessage) {
                                                                                   Logger.logDebug("call onSuccess(): pbWinQuizListQuizMatchRsp = [%s], \n" +
                                                                                                    "mSelectedLeagueId = [%s], resultMessage = [%s]",
                                                                                            pbWinQuizListQuizMatchRsp.matches, selectedLeagueIds,
                                                                                            resultMessage);
                                                                                   // A snapshot of the selection is taken per response,
                                                                                   // so the filter sees one fixed set even if
                                                                                   // selectedLeagueIds changes while the stream runs.
                                                                                   leagueFilter = new HashSet<>(selectedLeagueIds);
                                                                                   // Filtered matches are gathered into one list and
                                                                                   // delivered on the main thread; bindLifecycle() ties
                                                                                   // the stream to the fragment's lifecycle.
                                                                                   Observable.from(pbWinQuizListQuizMatchRsp.matches) //
                                                                                             .filter(this::isLeagueSelected)
                                                                                             .compose(RxThreadUtils.ioToMainThread()) //
                                                                                             .compose(bindLifecycle()) //
                                                                                             .toList() //
                                                                                             .subscribe(matches -> showMatches(pbWinQuizListQuizMatchRsp, matches), this::showError);
                                                                               }
                                                                               private HashSet<String> leagueFilter;
                                                                               // An empty filter keeps every match; otherwise only
                                                                               // matches whose leagueId is in the snapshot pass.
                                                                               // For example, the filter {A} keeps a match in
                                                                               // league A and drops one in league B.
                                                                               private Boolean isLeagueSelected(PBMatch match) {
                                                                                   return CollectionUtils.isEmpty(leagueFilter) || leagueFilter.contains(match.leagueId);
                                                                               }
                                                                               private void showMatches(PBWinQuizListQuizMatchRsp pbWinQuizListQuizMatchRsp,
                                                                                                        List<PBMatch> matches) {
                                                                                   // Replaces the whole list, then passes the count to
                                                                                   // the loading view with the error flag off.
                                                                                   adapter.clear();
                                                                                   adapter.addAll(matches);
                                                                                   adapter.notifyDataSetChanged();
                                                                                   getBinding().loadingView.handleResult(adapter.getItemCount(), false);
                                                                                   leagues.clear();
                                                                                   leagues.addAll(pbWinQuizListQuizMatchRsp.leagues);
                                                                                   // Only while nothing is selected: every league in
                                                                                   // this response becomes selected. From then on the
                                                                                   // filter is non-empty, so leagues that first appear
                                                                                   // in later responses pass only if picked in the
                                                                                   // filter screen.
                                                                                   if (CollectionUtils.isEmpty(selectedLeagueIds)) {
                                                                                       if (pbWinQuizListQuizMatchRsp.leagues != null) {
                                                                                           for (PBLeague league : pbWinQuizListQuizMatchRsp.leagues) {
                                                                                               selectedLeagueIds.add(league.leagueId);
                                                                                           }
                                                                                       }
                                                                                   }
                                                                               }
                                                                               // Stream errors put the loading view into its error
                                                                               // state with the current count and leave the old
                                                                               // list in the adapter.
                                                                               private void showError(Throwable throwable) {
                                                                                   Logger.logError(throwable, "execution occurs error:" + throwable);
                                                                                   getBinding().loadingView.handleResult(adapter.getItemCount(), true);
                                                                               }
                                                                               // A request failure keeps the last list in the
                                                                               // adapter and flags the loading view as failed.
                                                                               @Override public void onFailure(PBWinQuizListQuizMatchRsp pbWinQuizListQuizMatchRsp,
                                                                                                                             int resultCode, String resultMessage) {
                                                                                   super.onFailure(pbWinQuizListQuizMatchRsp, resultCode, resultMessage);
                                                                                   Logger.logDebug("call onFailure(): pbWinQuizListQuizMatchRsp = [%s], resultCode = [%s], resultMessage = [%s]",
                                                                                            pbWinQuizListQuizMatchRsp, resultCode, resultMessage);
                                                                                   getBinding().loadingView.handleResult(adapter.getItemCount(), true);
                                                                               }
                                                                               // Ends the pull-to-refresh animation; timer-driven
                                                                               // loads reach this too.
                                                                               @Override public void onFinish() {
                                                                                   super.onFinish();
                                                                                   getBinding().refreshLayout.refreshComplete();
                                                                               }
                                                                           }));

    }
}
