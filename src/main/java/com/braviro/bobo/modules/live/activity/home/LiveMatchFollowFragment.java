/*
 * Lists the matches the user follows for the current sport. The presenter loads the list into
 * showMatchList, which converts each match, registers it with the data source, sorts by status and
 * keeps the result in followMatches. refreshList then derives what is displayed: the list from
 * copyList, with top matches sorted first and, for football only, one ad prepended. Event handlers
 * update followMatches in place (odds, top state) and redraw, or trigger a reload (code 1 events,
 * nonzero follow-count deltas). Unfollowing removes the item locally and announces the change with
 * a -1 count delta.
 */
package com.braviro.bobo.modules.live.activity.home;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;

import java.util.ArrayList;
import java.util.List;

import unnamed.PageRoute;
import unnamed.CancelFollowMatchEvent;
import unnamed.FollowCountChangeEvent;
import unnamed.ExtraData;
import unnamed.TopChangeEvent;
import unnamed.CodeEvent;
import unnamed.LiveMatchListAdapter;
import unnamed.MatchContracts;
import unnamed.FollowMatchPresenter;
import unnamed.MatchListItem;
import unnamed.SportChannel;
import unnamed.AdManager;
import unnamed.Navigator;
import unnamed.EventBus;
import unnamed.CollectionUtils;
import unnamed.StringArrayUtil;
import unnamed.NullSafe;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;

/**
 * 描述: 已关注赛事页面
 */
public class LiveMatchFollowFragment extends AbsLiveMatchListFragment implements MatchContracts.MatchListView {
    private SportChannel sportType;
    /**
     * Created in onRelease and detached in onDestroy; the click listener and reloadMatches both go
     * through it.
     */
    MatchContracts.FollowContract followPresenter;
    /**
     * The source list for display and event updates; refreshList builds each shown list from it.
     */
    protected List<MatchListItem> followMatches = new ArrayList<>(); // 用于存储已关注比赛，仅关注页面使用


    /**
     * Installs the list listener after the base step, so the base adapter must already exist by
     * then.
     */
    @Override
    public void onExit() {
        super.onExit();
        LiveMatchListAdapter.MatchListener listener = new LiveMatchListAdapter.MatchListener() {
            @Override
            public void onMatchClick(MatchListItem data) {
                // The requested state is the inverse of the item's current follow flag; the
                // presenter performs the change and reports back through showMatch or
                // onFollowFailed.
                boolean isFollow = !NullSafe.toBoolean(data.getBuilder().isFollow);
                followPresenter.setFollow(data, isFollow);
            }

            @Override
            public void onAdClick(PBAd ad) {
                Navigator.openAdLink(getActivity(), ad.openMode, ad.link, ad.showLink);
                // The ad click is reported on the IO scheduler, so the network call stays off the
                // main thread while the link opens.
                RxThreadUtils.runOnIO(() -> reportAdClick(ad));
            }

            private void reportAdClick(PBAd ad) {
                AppContext.component().winMessageApi().checkAd(AppContext.component().userSession().getCurrentUserProto(), ad);
            }

            // Toggles the top flag: the data source adds or removes the id, local items are synced
            // and redrawn, then the change is broadcast.
            @Override
            public void onDataClick(MatchListItem match) {
                Logger.logVerbose("call onTopClick(): match = [%s]", match);
                boolean isTop = !NullSafe.toBoolean(match.getBuilder().isTop);
                if (isTop) {
                    ToastUtils.showBottomToast(R.string.toast_msg_add_top_match);
                    dataSource.addTopMatch(match.getBuilder().matchId);
                } else {
                    ToastUtils.showBottomToast(R.string.toast_msg_remove_top_match);
                    dataSource.removeTopMatch(match.getBuilder().matchId);
                }

                // 设置同步
                setTopState(match.getBuilder().matchId, isTop);

                // 发送置顶改变状态
                EventBus.post(new TopChangeEvent(match.getBuilder().matchId, isTop, TopChangeEvent.TopSource.FOLLOW));
            }

            @Override
            public void onAnalyzeClick(MatchListItem match) {
                Logger.logVerbose("call onMatchTypeClick(): match = [%s]", match);
            }
        };
        adapter.setListener(listener);
    }

    /**
     * Updates every item with a matching id, not only the first one, then redraws.
     */
    private void setTopState(String matchId, boolean top) {
        for (MatchListItem item : followMatches) {
            if (StringArrayUtil.isEqual(matchId, item.getBuilder().matchId)) {
                item.getBuilder().isTop(top);
            }
        }

        refreshList();
    }

    /**
     * reloadMatches dereferences sportType and followPresenter, so both are set before the base
     * release step runs.
     */
    @Override
    public void onRelease() {
        sportType = dataSource.getSportChannel();
        followPresenter = new FollowMatchPresenter(this);
        super.onRelease();
    }

    @Override
    public void onInvisible(boolean visible) {
        super.onInvisible(visible);
    }

    /**
     * Skips the request while the page is not visible, so hidden-page reloads are simply dropped
     * rather than deferred.
     */
    @Override
    protected void reloadMatches() {
        if (isPageVisible()) {
            Logger.logDebug("t1 call loadData():%s", getClass().getSimpleName());
            followPresenter.loadFollowMatches(sportType.mapSportType().getValue());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        followPresenter.detach();
    }

    /**
     * Top matches are sorted first on the list from copyList, an ad may then be prepended, and the
     * result is delivered on the main thread, bound to the lifecycle.
     */
    private void refreshList() {
        Observable.just(sortTopMatches(CollectionUtils.copyList(followMatches)))
                .flatMap(this::buildMatchesWithAd)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::onLoadSuccess, this::onLoadError);
    }

    /**
     * Only football lists get an ad item; other sports pass through unchanged.
     */
    private Observable<List> buildMatchesWithAd(List data) {
        return sportType == SportChannel.FOOTBALL
                ? Observable.just(insertAdItem(data))
                : Observable.just(data);
    }

    /**
     * The loading view gets the adapter's item count after setMatches, so an empty result shows
     * the empty state instead of the error state.
     */
    private void onLoadSuccess(List data) {
        setMatches(data);
        loadingView.handleResult(adapter.getItemCount(), false);
    }

    private void onLoadError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
        loadingView.handleResult(adapter.getItemCount(), true);
    }


    /**
     * Only the first ad returned is considered; if it is null, has an empty picUrl or is not
     * flagged visible, no ad is inserted, even when later ads would qualify.
     */
    private List<MatchListItem> insertAdItem(List<MatchListItem> matches) {

        // 在列表最前面插入广告项
        List<PBAd> ads = AdManager.getAdList(sportType.mapSportType().getValue(), PageRoute.FOLLOW_LIST_FOOTBALL);
        if (!CollectionUtils.isEmpty(ads)) {
            PBAd ad = ads.get(0);
            if (ad != null && !StringArrayUtil.isAnyEmpty(new String[]{ad.picUrl}) && NullSafe.toBoolean(ad.visible)) {
                MatchListItem adItem = new MatchListItem();
                adItem.setAd(ad);
                adItem.setVisible(true);
                matches.add(0, adItem);
            }
        }

        return matches;
    }

    @Override
    public void onComplete() {

    }

    /**
     * The new channel is stored even when the page is hidden, but the reload runs only if the page
     * is visible.
     */
    @Override
    public void onResult(SportChannel result) {
        sportType = result;
        reloadMatches();
    }

    @Override
    public void onFollowFailed() {
        Logger.logDebug("call onFollowFailed():");
    }

    /**
     * Called after a successful unfollow: the item leaves the data source, the adapter and
     * followMatches, and a (0, -1) count event is posted. Because that event has a nonzero delta,
     * this class's own onFollowCountChangeEvent then calls reloadMatches.
     */
    @Override
    public void showMatch(MatchListItem item) {
        item.getBuilder().isFollow(false);
        dataSource.removeMatchFromCurrent(item.getBuilder().matchId);
        ToastUtils.showBottomToast("取消赛事关注成功");
        // 发送取消赛事关注通知
        EventBus.post(new CancelFollowMatchEvent(item));

        adapter.removeItem(item);
        followMatches.remove(item);
        adapter.notifyDataSetChanged();
        // 发送关注比赛个数变化通知
        EventBus.post(new FollowCountChangeEvent(0, -1));
        // When the last followed match is removed, the loading view is told there are no items,
        // with no error.
        if (adapter.getItemCount() == 0) {
            // 关注页面已无数据
            loadingView.handleResult(adapter.getItemCount(), false);
        }

    }

    /**
     * Clears the data source's current matches before conversion, so only the matches in this
     * result stay registered.
     */
    @Override
    public void showMatchList(PBMatchList result) {
        Logger.logVerbose("Follow PBMatchList:%s", result.matches);
        dataSource.clearMatches();// 初始化比赛数据存储结构

        Observable.from(result.matches)
                // 转换比赛信息
                .flatMap(this::convertMatch)
                .toList()
                // 构建关注的比赛信息
                .flatMap(this::buildFollowMatches)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::onFollowListLoaded, this::onFollowListError);
    }

    @Override
    public void showEmpty() {
        Logger.logDebug("call onGetFollowMatchListFailed():");
        loadingView.handleResult(adapter.getItemCount(), true);
    }

    /**
     * Each item gets fresh odds, is registered with the data source by id, and is marked top when
     * the data source lists it as top.
     */
    private Observable<MatchListItem> convertMatch(PBMatch match) {
        MatchListItem m = new MatchListItem(match);
        m.refreshOdds();
        dataSource.putMatchToCurrent(match.matchId, m);
        if (dataSource.isTopMatch(match.matchId)) {
            m.getBuilder().isTop(true);
        }
        return Observable.just(m);
    }

    private Observable<List> buildFollowMatches(List followMatchPbs) {
        return Observable.just(dataSource.sortMatchesByStatus(followMatchPbs));
    }

    /**
     * Replaces followMatches with the sorted result, posts the absolute count with delta 0 so no
     * reload is triggered, then redraws.
     */
    private void onFollowListLoaded(List followMatchList) {
        followMatches.clear();
        followMatches.addAll(followMatchList);
        // 发送关注比赛个数变化通知
        EventBus.post(new FollowCountChangeEvent(CollectionUtils.size(followMatchList), 0));
        refreshList();
    }

    private void onFollowListError(Throwable e) {
        Logger.logError(e, "execution occurs error:" + e);
        loadingView.handleResult(adapter.getItemCount(), true);
    }

    /**
     * Only ends the pull-to-refresh animation; the list and the loading view are left unchanged.
     */
    @Override
    public void showError() {
        refreshLayout.refreshComplete();
    }

    /**
     * Code 1 means a full reload of the followed list; any other code only refreshes match times
     * in place.
     */
    @Subscribe
    public void onMatchEvent(CodeEvent event) {
        if (isReadyToRefresh()) {
            Logger.logVerbose("match onMatchEvent live %s", event.code);
            if (event.code == 1) {
                reloadMatches();
            } else {
                refreshMatchTimes();
            }
        }
    }

    /**
     * 赔率变化时更新已关注比赛
     */
    @Subscribe
    public void onOddsChangeEvent(ExtraData event) {
        // Ignored until the base class reports it is ready to refresh.
        if (isReadyToRefresh()) {
            Logger.logVerbose("call onOddsChangeEvent(): event = [%s]", event);

            // 匹配已关注比赛并更新盘口信息
            PBMatch.Builder updatedMatch = null;
            MatchListItem matchItem = null;
            // The loop does not break, so if an id appears twice the last matching item is the one
            // updated.
            for (MatchListItem item : followMatches) {
                if (StringArrayUtil.isEqual(item.getBuilder().matchId, event.match.matchId)) {
                    updatedMatch = item.getBuilder();
                    matchItem = item;
                }
            }
            // 未找到对应比赛则不处理
            if (updatedMatch == null) {
                return;
            }

            // Each quiz type replaces its own three odds fields and then recomputes the item's
            // matching display; any other type changes nothing but still redraws.
            if (event.quizType == PBPwQuizType.PW_RANGQIU) {
                updatedMatch.homeRangQiuOdds(event.match.homeRangQiuOdds);
                updatedMatch.awayRangQiuOdds(event.match.awayRangQiuOdds);
                updatedMatch.rangQiuHandicap(event.match.rangQiuHandicap);
                matchItem.updateHandicapOdds();
            } else if (event.quizType == PBPwQuizType.PW_DAXIAO) {
                updatedMatch.bigDaXiaoOdds(event.match.bigDaXiaoOdds);
                updatedMatch.smallDaXiaoOdds(event.match.smallDaXiaoOdds);
                updatedMatch.daXiaoHandicap(event.match.daXiaoHandicap);
                matchItem.updateTotalOdds();
            } else if (event.quizType == PBPwQuizType.WIN_QUIZ) {
                updatedMatch.winOdds(event.match.winOdds);
                updatedMatch.drawOdds(event.match.drawOdds);
                updatedMatch.lossOdds(event.match.lossOdds);
                matchItem.updateWinDrawOdds();
            }

            refreshList();
        }
    }

    @Subscribe
    public void onTopChangeEvent(TopChangeEvent event) {
        Logger.logVerbose("call onTopChangeEvent(): event = [%s]", event);
        // Events tagged FOLLOW come from this page's own top toggle and are already applied.
        if (event.from != TopChangeEvent.TopSource.FOLLOW) {
            setTopState(event.matchId, event.isTop);
        }
    }

    @Subscribe
    public void onFollowCountChangeEvent(FollowCountChangeEvent event) {
        Logger.logVerbose("onFollowCountChangeEvent:%s", event);
        // A delta of 0 carries an absolute count (posted after a load), so only incremental
        // changes trigger a reload.
        if (event.delta != 0) {
            reloadMatches();
        }
    }
}
