/*
 * Receives the match-info response for KingPanFragment and writes directly into the fragment's
 * package-visible fields. The first response decides the page state: an error shows the no-quiz
 * tip or the error view, an empty result shows the tip, and a match shows content, loads the quiz
 * list and posts a delayed task after 200 ms tied to the fragment's lifecycle. Later responses
 * rebind the header and stop the service and auto-refresh once the match is no longer active.
 */
package com.braviro.bobo.modules.kingpan.activity.index;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.message.TVError;

import unnamed.AbstractResponseListener;
import unnamed.KingPanMatchRunnable;
import unnamed.Logger;
import unnamed.MatchListItem;
import unnamed.RxThreadUtils;

public class KingPanMatchListener extends AbstractResponseListener<PBMatch> {
    final KingPanFragment fragment;

    KingPanMatchListener(KingPanFragment kingPanFragment) {
        this.fragment = kingPanFragment;
    }

    @Override
    public void onError(PBMatch pbMatch, int resultCode, String resultMessage) {
        super.onError(pbMatch, resultCode, resultMessage);

        // Errors after the first load change nothing here beyond the base handling, so the last
        // bound header stays.
        if (fragment.isFirstLoad) {
            fragment.wrapperAdapter.removeHeader(fragment.headerView);

            // 该比赛盘王未开始 , 显示暂无盘王竞猜
            if (resultCode == TVError.PW_NOT_SB_KAI_PAN.getValue() ||
                resultCode == TVError.PW_NOT_SB_ZOU_DI.getValue()) {
                fragment.loadingView.handleResultWithTips(0, false, "暂无盘王竞猜");
                fragment.hideHeaderViews();
            } else { // 其他错误 , 显示异常按钮
                fragment.loadingView.showError();
            }
        }
    }

    @Override
    public void onSuccessResponse(PBMatch pbMatch, int resultCode, String resultMessage) {
        Logger.logDebug("getSBMatchInfoById pbMatch:%s", pbMatch);

        // The header views are shown before the null check; a null first response hides them
        // again.
        fragment.showHeaderViews();

        // pbMatch could be null
        if (pbMatch == null) {
            // remove header
            if (fragment.isFirstLoad) {
                fragment.wrapperAdapter.removeHeader(fragment.headerView);
                fragment.loadingView.handleResultWithTips(0, false, "暂无盘王竞猜");
                fragment.hideHeaderViews();
            }
        } else {
            fragment.homeTeamText.setText(MatchListItem.getHomeTeamName(pbMatch));
            fragment.awayTeamText.setText(MatchListItem.getAwayTeamName(pbMatch));

            fragment.bindMatch(pbMatch);

            if (fragment.isFirstLoad) {
                fragment.loadingView.showContent();
                fragment.fetchMasterList();

                RxThreadUtils.postDelay(KingPanMatchRunnable.create(this, pbMatch), 200, fragment.bindLifecycle());
            } else if (!KingPanFragment.appComponent().oddsFormatter().isMatchActive(pbMatch.status.intValue())
                    && fragment.serviceRunning) {
                fragment.stopAutoRefresh();
                AppContext.myApp().stopService_KingPan();
                fragment.serviceRunning = false;
            }
        }
    }

    @Override
    public void onFinish() {
        // Runs after both success and error, so only the first response sets the page state.
        if (fragment.isFirstLoad)
            fragment.isFirstLoad = false;
    }

    /**
     * Starts auto-refresh and the KingPan service only for an active match that is not already
     * running, so repeated calls start them once.
     */
    private void ensureServiceRunning(PBMatch pbMatch) {
        if (KingPanFragment.appComponent().oddsFormatter().isMatchActive(pbMatch.status.intValue())
                && !fragment.serviceRunning) {
            fragment.startAutoRefresh();
            AppContext.myApp().startService_KingPan();
            fragment.serviceRunning = true;
        }
    }

    // entry point used by the generated runnable class
    public static void invokeEnsureServiceRunning(KingPanMatchListener listener, PBMatch pbMatch) {
        listener.ensureServiceRunning(pbMatch);
    }
}
