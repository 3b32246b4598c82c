package com.braviro.bobo.modules.live.activity.home;

import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBAd;

import unnamed.LiveMatchListAdapter;
import unnamed.MatchListItem;
import unnamed.EventBus;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.TopChangeEvent;

public class LiveMatchRealTimeFragment$1 implements LiveMatchListAdapter.MatchListener {
    final LiveMatchRealTimeFragment fragment;

    LiveMatchRealTimeFragment$1(LiveMatchRealTimeFragment liveMatchRealTimeFragment) {
        this.fragment = liveMatchRealTimeFragment;
    }

    @Override
    public void onMatchClick(MatchListItem match) {
        // Toggles the current follow state; the server call decides whether it sticks.
        boolean follow = !NullSafe.toBoolean(match.getBuilder().isFollow);

        AppContext.component()
                .remoteMatchRepository()
                .setMatchFollowed(match.getData(), follow, new LiveMatchRealTimeFragment$1$1(this, match, follow));
    }

    @Override
    public void onAdClick(PBAd ad) {
        Navigator.openAdLink(this.fragment.getActivity(), ad.openMode, ad.link, ad.showLink);

        // The exposure report runs on the IO thread after the link opens.
        RxThreadUtils.runOnIO(() -> sendAdExposure(ad));
    }

    private static void sendAdExposure(PBAd ad) {
        AppContext.component().winMessageApi().checkAd(AppContext.component().userSession().getCurrentUserProto(), ad);
    }

    @Override
    public void onDataClick(MatchListItem match) {
        Logger.logDebug("call onTopClick(): match = [%s]", match);
        boolean isTop = !NullSafe.toBoolean(match.getBuilder().isTop);

        // The top flag is saved and applied here first. The REAL_TIME source tells the fragment's
        // own listener to ignore the broadcast.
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

    @Override
    public void onAnalyzeClick(MatchListItem match) {
        // Acts as a toggle: a tap restricts the list to this match's league, and any later tap
        // clears the filter, whichever league it belongs to.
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
