package com.braviro.bobo.modules.live.activity.home;

import com.braviro.bobo.protocol.match.PBGetCurrentMatchRsp;
import com.braviro.bobo.protocol.match.PBMatch;

import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.CollectionUtils;
import unnamed.CrashReportHelper;
import unnamed.Logger;
import unnamed.MatchListItem;
import rx.Observable;
import unnamed.PullRefreshHelper;
import unnamed.SportChannel;
import unnamed.TaggedException;
import unnamed.RxThreadUtils;

public class LiveMatchRealTimeFragment$3 extends AbstractResponseListener<PBGetCurrentMatchRsp> {
    final LiveMatchRealTimeFragment fragment;

    LiveMatchRealTimeFragment$3(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    @Override
    public void onSuccess2(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
        handleResponse(response, resultCode, resultMessage);
    }

    @Override
    public void onError(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
        handleFailure(response, resultCode, resultMessage);
    }

    /**
     * Each match is wrapped and cached. The finished list reaches the fragment on the main thread
     * and is tied to its lifecycle.
     */
    private void buildMatchList(PBGetCurrentMatchRsp response) {
        Observable.from(response.matches)
                .flatMap(this::toMatchObservable)
                .toList()
                .compose(RxThreadUtils.ioToMainThread())
                .compose(this.fragment.bindLifecycle())
                .subscribe(list -> applyMatches(response, list), this::onLoadError);
    }

    public void handleResponse(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
        // The pull-to-refresh state is reset before the list is rebuilt.
        PullRefreshHelper.resetThen(this.fragment.refreshLayout, () -> buildMatchList(response));
    }

    private Observable<MatchListItem> toMatchObservable(PBMatch match) {
        MatchListItem matchViewModel = new MatchListItem(match);
        matchViewModel.refreshOdds();
        this.fragment.dataSource.putMatch(match.matchId, matchViewModel);
        // Restores the saved top flag, since the server data does not carry it.
        if (this.fragment.dataSource.isTopMatch(match.matchId)) {
            matchViewModel.getBuilder().isTop(true);
        }
        return Observable.just(matchViewModel);
    }

    private void applyMatches(PBGetCurrentMatchRsp response, List list) {
        // Replaces the unfiltered list entirely. refreshList() then applies the filters.
        this.fragment.matches.clear();
        this.fragment.matches.addAll(list);
        this.fragment.leagues = response.leagues;

        // Basketball always seeds its league selection. Football marks first-tier leagues only
        // when no league, handicap or other selection is saved.
        if (this.fragment.sportChannel == SportChannel.BASKETBALL) {
            this.fragment.applyLeagueFilter(this.fragment.leagues);
        } else if (this.fragment.dataSource.getSelectedMatchIds().isEmpty() && CollectionUtils.isEmpty(this.fragment.dataSource.getSelectedMatchIds())
                && CollectionUtils.isEmpty(this.fragment.dataSource.getHandicapSet()) && CollectionUtils.isEmpty(this.fragment.dataSource.getOverUnderSet())) {
            this.fragment.markFirstLeagues(this.fragment.leagues);
        }
        this.fragment.refreshList();
    }

    private void onLoadError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
        this.fragment.loadingView.handleResult(this.fragment.adapter.getItemCount(), true);
        CrashReportHelper.postCatchedException(new TaggedException(throwable, "LiveMatchRealTimeFragment#loadData"));
    }

    public void handleFailure(PBGetCurrentMatchRsp response, int resultCode, String resultMessage) {
        super.onError(response, resultCode, resultMessage);
        Logger.logDebug("call onFailure(): response = [%s], resultCode = [%s], resultMessage = [%s]", response, resultCode, resultMessage);
        // Shows the error state for the current item count and ends any pull-to-refresh in
        // progress.
        this.fragment.loadingView.handleResult(this.fragment.adapter.getItemCount(), true);
        this.fragment.refreshLayout.refreshComplete();
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
