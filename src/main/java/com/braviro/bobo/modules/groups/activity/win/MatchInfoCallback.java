/*
 * Handles the reply to a match request made by WinQuizActivity. On success it stores the match on
 * the activity, then either hides the quiz panel behind the first-league hint or shows the match.
 * When it shows the match, isInitialLoad chooses between starting the live refresh and service
 * after 200 ms and stopping them once the status is no longer active. Both paths check and flip
 * the activity's isServiceRunning, so a start is skipped while the service is marked running. On
 * error, only an initial load changes the views.
 */
package com.braviro.bobo.modules.groups.activity.win;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.match.PBMatch;

import unnamed.ResponseCallback;
import unnamed.NullSafe;
import unnamed.Logger;
import unnamed.RxThreadUtils;

public class MatchInfoCallback extends ResponseCallback<PBMatch> {
    final WinQuizActivity activity;
    final boolean isInitialLoad;

    MatchInfoCallback(WinQuizActivity activity, boolean isInitialLoad) {
        this.activity = activity;
        this.isInitialLoad = isInitialLoad;
    }

    @Override
    public void onSuccessResponse(@NonNull PBMatch pbMatch, int requestTypeFlag, String busiNo) {
        Logger.logDebug("getQuizMatchInfoById onSuccess type:%s, pbMatch:%s", pbMatch.type, pbMatch);

        activity.match = pbMatch;
        Logger.logDebug("getQuizMatchInfoById onSuccess isFirstLeague:%s", activity.match.league == null ? "league = null" : activity.match.league.isFirst);
        // A missing league or a null isFirst counts as not first, so with the config limit on,
        // such a match shows the hint instead of the quiz.
        boolean isFirstLeague = activity.match.league != null && NullSafe.toBoolean(activity.match.league.isFirst);
        if (NullSafe.toBoolean(WinQuizActivity.appComponent().configManager().getConfig().isOpenFirstLeagueLimit) && !isFirstLeague) {
            activity.quizLayout.setVisibility(View.GONE);
            activity.firstLeagueHintText.setVisibility(View.VISIBLE);
        } else {
            activity.quizLayout.setVisibility(View.VISIBLE);
            activity.firstLeagueHintText.setVisibility(View.GONE);
            activity.showMatch(pbMatch);
            if (isInitialLoad) {
                // The start is posted after showMatch has filled the views, and the posted task
                // still checks the status and the running flag itself.
                RxThreadUtils.postDelay(() -> startLiveService(pbMatch), 200, activity.bindLifecycle());
            } else {
                // Reloads never start the service; they only stop it when the status has left the
                // active states and the activity marked it running.
                if (!WinQuizActivity.appComponent().oddsFormatter().isMatchActive(pbMatch.status) && activity.isServiceRunning) {
                    activity.stopRefresh();
                    AppContext.myApp().stopService_KingPan();
                    activity.isServiceRunning = false;
                }
            }
        }
    }

    private void startLiveService(PBMatch pbMatch) {
        if (WinQuizActivity.appComponent().oddsFormatter().isMatchActive(pbMatch.status) && !activity.isServiceRunning) {
            activity.startRefresh();
            AppContext.myApp().startService_KingPan();  //开服务
            activity.isServiceRunning = true;
        }
    }

    @Override
    public void onError(@Nullable PBMatch pbMatch, int resultCode, String resultMessage) {
        super.onError(pbMatch, resultCode, resultMessage);
        Logger.logDebug("getQuizMatchInfoById onFailure pbMatch = [%s], \nresultCode = [%s], \nresultMessage = [%s]", pbMatch, resultCode, resultMessage);
        if (isInitialLoad) {
            activity.quizLayout.setVisibility(View.GONE);
            // A failed reply leaves activity.match untouched, so the hint decision here uses the
            // match the activity already held.
            boolean isFirstLeague = activity.match.league != null && NullSafe.toBoolean(activity.match.league.isFirst);
            if (NullSafe.toBoolean(WinQuizActivity.appComponent().configManager().getConfig().isOpenFirstLeagueLimit) && !isFirstLeague) {
                activity.firstLeagueHintText.setVisibility(View.VISIBLE);
            } else {
                activity.firstLeagueHintText.setVisibility(View.GONE);
            }
        }
    }
}
