package com.braviro.bobo.modules.live.activity.home;

import java.util.List;

import unnamed.MatchListItem;
import unnamed.CollectionUtils;
import unnamed.Logger;
import rx.Subscriber;
import unnamed.TaskQueue;

/**
 * Receives the filtered match list from loadData on the main thread.
 */
public class LiveWorldCupRealTimeFragment$3 extends Subscriber<List<MatchListItem>> {
    final LiveWorldCupRealTimeFragment fragment;

    LiveWorldCupRealTimeFragment$3(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(List<MatchListItem> matchItems) {
        this.onMatchesReceived(matchItems);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.logError(e, "world cup render occurs error:" + e, new Object[0]);
        // Any failure shows the error state over whatever the adapter still holds.
        this.fragment.showErrorState();
    }

    public void onMatchesReceived(List<MatchListItem> matches) {
        Logger.logDebug("call getCurrentMatch(): matches.size = [%s], matches = [%s]", new Object[]{CollectionUtils.size(matches), matches});
        TaskQueue.resetThen(this.fragment.refreshLayout, () -> applyMatches(matches));
    }

    private void applyMatches(List<MatchListItem> items) {
        // The list is replaced, not merged, so a reload drops matches that are no longer in the
        // data.
        this.fragment.matches.clear();
        this.fragment.matches.addAll(items);
        this.fragment.renderMatches();
    }


}
