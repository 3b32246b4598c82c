package com.braviro.bobo.modules.live.activity.weekly;

import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBQueryMatchResultRsp;
import com.squareup.wire.Message;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Logger;
import unnamed.MatchListItem;
import rx.Observable;
import unnamed.ResponseCallback;
import unnamed.RxThreadUtils;

/**
 * Callback for one queryMatchResult call. It holds the activity so it can read the filters and
 * fill the list.
 */
public class WeeklyMatchActivity$1 extends ResponseCallback<PBQueryMatchResultRsp> {
    final WeeklyMatchActivity activity;

    WeeklyMatchActivity$1(WeeklyMatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(PBQueryMatchResultRsp message, int resultCode, String ver) {
        clearMatches((PBQueryMatchResultRsp) message, resultCode, ver);
    }

    @Override
    public void onSuccess(PBQueryMatchResultRsp message, int resultCode, String ver) {
        processResult((PBQueryMatchResultRsp) message, resultCode, ver);
    }

    public void processResult(PBQueryMatchResultRsp rsp, int resultCode, String ver) {
        Logger.logDebug("PBQueryMatchResultRsp leagues:%s", rsp.leagues);
        Logger.logDebug("PBQueryMatchResultRsp matches:%s", rsp.matches);

        // A one-element array lets the mapping lambda carry the previous match's date from one
        // item to the next. concatMap keeps the order.
        String[] preMatchDate = {null};
        Observable.from(rsp.matches)
                .filter(this::matchesFilter)
                .concatMap(match -> buildMatchEntry(preMatchDate, match))
                .compose(RxThreadUtils.ioToMainThread())
                .compose(activity.bindLifecycle())
                .toList()
                .subscribe(list -> applyMatches(rsp, list), this::logError);
    }

    private Boolean matchesFilter(PBMatch match) {
        // Both rules must pass. The league must be isFirst when firstLeagueOnly is set, and it
        // must be in selectedLeagueIds unless that set is empty.
        return (!activity.firstLeagueOnly || match.league.isFirst)
                && (CollectionUtils.isEmpty(activity.selectedLeagueIds) || activity.selectedLeagueIds.contains(match.leagueId));
    }

    // Flags a match whose day (first 8 chars of matchDate) differs from the previous match's
    private static Observable<MatchListItem> buildMatchEntry(String[] preMatchDate, PBMatch match) {
        MatchListItem viewModel = new MatchListItem(match);
        // Only two 14-character dates whose first 8 characters differ flag the later match. A null
        // previous date, an equal date, another length or an already-selected model leaves the
        // flag unchanged.
        if (viewModel.isSelected() || preMatchDate[0] == null || preMatchDate[0].equals(match.matchDate) ||
                preMatchDate[0].length() != 14 || match.matchDate.length() != 14 ||
                preMatchDate[0].substring(0, 8).equals(match.matchDate.substring(0, 8))) {
            preMatchDate[0] = match.matchDate;
        } else {
            viewModel.setSelected(true);
            preMatchDate[0] = match.matchDate;
        }
        return Observable.just(viewModel);
    }

    private void applyMatches(PBQueryMatchResultRsp rsp, List matches) {
        activity.adapter.setMatches(matches);
        activity.loadingView.handleResult(activity.adapter.getItemCount(), false);
        activity.allLeagues.clear();
        activity.allLeagues.addAll(rsp.leagues);
        // Filled only when empty, so a selection made by hand survives every refresh.
        if (CollectionUtils.isEmpty(activity.selectedLeagueIds) && rsp.leagues != null) {
            for (PBLeague league : rsp.leagues) {
                if (!activity.firstLeagueOnly || league.isFirst) {
                    activity.selectedLeagueIds.add(league.leagueId);
                }
            }
        }
    }

    private void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable, new Object[0]);
        // Shows the error state using the current item count.
        activity.loadingView.handleResult(activity.adapter.getItemCount(), true);
    }

    public void clearMatches(PBQueryMatchResultRsp rsp, int resultCode, String ver) {
        activity.adapter.setMatches(null);
        activity.loadingView.handleResult(activity.adapter.getItemCount(), true);
    }
}
