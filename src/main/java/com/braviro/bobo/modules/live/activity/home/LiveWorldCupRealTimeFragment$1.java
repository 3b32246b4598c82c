package com.braviro.bobo.modules.live.activity.home;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.advertisement.PBAd;

import unnamed.Navigator;
import unnamed.EventBus;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import unnamed.MatchListItem;
import unnamed.LiveMatchListAdapter;
import unnamed.NullSafe;
import unnamed.TopChangeEvent;
import unnamed.ToastUtils;

public class LiveWorldCupRealTimeFragment$1 implements LiveMatchListAdapter.MatchListener {
    final LiveWorldCupRealTimeFragment fragment;

    LiveWorldCupRealTimeFragment$1(LiveWorldCupRealTimeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The click toggles follow. Local state changes only once the request's callback reports a
     * result.
     */
    @Override
    public void onMatchClick(MatchListItem matchIndex) {
        boolean willFollow = !NullSafe.toBoolean(matchIndex.getMatch().isFollow);
        AppContext.component().matchManager().followMatch(matchIndex.getMatchId(), willFollow, new LiveWorldCupRealTimeFragment$1$1(this, matchIndex, willFollow));
    }

    @Override
    public void onAdClick(PBAd item) {
        Navigator.openAdLink(this.fragment.getActivity(), item.openMode, item.link, item.showLink);
        // The ad link opens at once. The click report is sent on the IO thread.
        RxThreadUtils.runOnIO(() -> sendAdStat(item));
    }

    private static void sendAdStat(PBAd ad) {
        AppContext.component().adManager().reportAdClick(AppContext.component().userSession().getUserId(), ad);
    }

    @Override
    public void onDataClick(MatchListItem matchIndex) {
        Logger.logDebug("call onTopClick(): match = [%s]", new Object[]{matchIndex});
        // This toggles the match's top flag and keeps the data source's top set in step.
        boolean willTop = !NullSafe.toBoolean(matchIndex.getMatch().isTop);
        if (willTop) {
            ToastUtils.showBottomToast(2131296645);
            this.fragment.dataSource.addTopMatch(matchIndex.getMatch().matchId);
        } else {
            ToastUtils.showBottomToast(2131296629);
            this.fragment.dataSource.removeTopMatch(matchIndex.getMatch().matchId);
        }

        this.fragment.setMatchTop(matchIndex.getMatch().matchId, willTop);
        // The source is REAL_TIME so this fragment's own onTopChangeEvent ignores it, since
        // setMatchTop already ran above.
        EventBus.post(new TopChangeEvent(matchIndex.getMatch().matchId, willTop, TopChangeEvent.TopSource.REAL_TIME));
    }

    @Override
    public void onAnalyzeClick(MatchListItem item) {
    }


}
