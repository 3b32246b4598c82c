/*
 * Shows the World Cup matches of one stage, chosen by matchKind, in a recycler list, and adds a
 * header with eight tabbed group pages for the group stage. loadData filters the data source's
 * World Cup matches on IO and wraps each one in a MatchListItem. MatchListSubscriber then replaces
 * matches and calls renderMatches, which sorts the list and hands it to the adapter. Odds events
 * are applied on a single-thread executor, queued in pendingOdds and flushed to the UI thread only
 * while the list is not scrolling; a scroll listener schedules a new flush when the list comes to
 * rest. Follow and top changes from list clicks update the data source and are posted on the event
 * bus, and bus events from other screens are mirrored into this list.
 */
package com.braviro.bobo.modules.live.activity.home;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchWCKind;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.common.autoannotation.Extra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import unnamed.CancelFollowMatchEvent;
import unnamed.ExtraData;
import unnamed.LiveWorldCupHeadBinding;
import unnamed.CodeEvent;
import unnamed.MatchListItem;
import unnamed.SportChannel;
import unnamed.PageItemList;
import unnamed.PointTypeBundleBuilder;
import unnamed.TabPagerAdapter;
import unnamed.HeaderViewHelper;
import unnamed.SimpleClickListener;
import unnamed.CollectionUtils;
import unnamed.NullSafe;
import unnamed.RxThreadUtils;
import unnamed.Logger;
import rx.Observable;
import unnamed.StringArrayUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TopChangeEvent;
import unnamed.WorldCupGetDateCompleteEvent;
import com.braviro.bobo.AppContext;
import com.braviro.bobo.protocol.advertisement.PBAd;
import unnamed.Navigator;
import unnamed.EventBus;
import unnamed.LiveMatchListAdapter;
import unnamed.ToastUtils;
import com.squareup.wire.Message;
import unnamed.FollowChangeEvent;
import unnamed.ResponseCallback;
import rx.Subscriber;
import unnamed.TaskQueue;

public class LiveWorldCupRealTimeFragment extends AbsLiveMatchListFragment {

    /**
     * Items from the last successful load. setMatchTop edits them in place, renderMatches sorts
     * them through copyList, and applyMatches replaces them.
     */
    protected List<MatchListItem> matches = new ArrayList<>();

    /**
     * Filled by the generated Finder from the "matchKind" argument, then compared with
     * PBMatchWCKind values to pick both the header and the match filter.
     */
    @Extra
    int matchKind;

    /**
     * Group-stage header, inflated at most once by initGroupTabs; loadData attaches it to the list
     * only when it is non-null.
     */
    private LiveWorldCupHeadBinding binding;

    /**
     * Tab titles and slot layouts from the header, index-aligned with the pager pages; a non-empty
     * tabViews means the tabs are already set up.
     */
    List<TextView> tabViews;
    List<FrameLayout> pageViews;

    /**
     * Latest odds flush handed to the executor, kept so that a newer request can cancel it while
     * it is still waiting.
     */
    private Future updateFuture;

    @Override
    public void onEnter() {
        super.onEnter();
        // Only the group stage gets the tabbed header; every other kind shows the plain list.
        if(matchKind==PBMatchWCKind.MWCK_GROUP.getValue()) {
            initGroupTabs();
        }
    }

    @Override
    public void onExit() {
        super.onExit();

        // The listener holds this fragment so that follow, top and ad clicks can reach its adapter
        // and data source.
        adapter.setListener(new MatchItemListener(this));

        // scrolling stays true while the list moves, and flushPendingOdds skips its work during
        // that time. Reaching idle schedules a flush, so odds queued during the scroll are applied
        // then.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false;
                    Logger.logDebug("call onScrollStateChanged(): recyclerView = [%s], newState = [%s]",
                            recyclerView, newState);

                    scheduleOddsFlush();
                } else {
                    scrolling = true;
                }
            }
        });

    }

    /**
     * Flags every item with that id, then re-renders so the sortTopMatches step in renderMatches
     * sees the new top state.
     */
    void setMatchTop(final String matchId, final boolean isTop) {
        for (MatchListItem match : matches) {
            if (StringArrayUtil.isEqual(matchId, match.getMatch().matchId)) {
                match.getMatch().isTop(isTop);
            }
        }
        renderMatches();
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    private void scheduleUpdateOdds(final Runnable runnable) {
        // only the latest pending update is kept
        if (updateFuture != null && !updateFuture.isCancelled() && !updateFuture.isDone()) {
            // Passing false lets a flush that has already started finish; only one still waiting
            // in the queue is dropped.
            updateFuture.cancel(false);
        }
        // After onDestroy shuts the executor down, submit would throw
        // RejectedExecutionException, so later updates are dropped instead.
        if (!executor.isShutdown()) {
            updateFuture = executor.submit(() -> runUpdateSafely(runnable));
        }
    }

    /**
     * An exception thrown inside a submitted task would only be stored in its Future, and nothing
     * here reads that Future, so catching Throwable is what gets it logged.
     */
    private static void runUpdateSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            Logger.logError(throwable, "scheduleUpdateOdds occurs error:" + throwable);
        }
    }

    /**
     * These tasks are never cancelled. The single thread runs them in submission order, so clears
     * and odds edits never overlap.
     */
    private void submitTask(final Runnable runnable) {
        if (!executor.isShutdown()) {
            executor.submit(() -> runOddsSafely(runnable));
        }
    }

    private static void runOddsSafely(Runnable runnable) {
        try {
            runnable.run();
        } catch (Throwable throwable) {
            Logger.logError(throwable, "scheduleOddsQueue occurs error:" + throwable);
        }
    }

    @Override
    protected void reloadMatches() {

        if (!isPageVisible(String.valueOf(matchKind))) {
            //1刷新数据 2切换页面 这时不期望发生loadData
        }
    }

    /**
     * Shows the empty view when this kind's page is hidden. Otherwise it sets or removes the
     * header and, if the World Cup data loaded with at least one match, starts the async build
     * that ends in MatchListSubscriber. Missing or failed data shows the error state.
     */
    private void loadData() {

        if (!isPageVisible(String.valueOf(matchKind))) {
            showEmptyView();
            return;
        } else {

            // The header is attached only for the group stage once initGroupTabs has built it; any
            // other case removes the list's header view.
            if(matchKind== PBMatchWCKind.MWCK_GROUP.getValue() && binding!=null) {
                HeaderViewHelper.setHeaderView(recyclerView, binding.getRoot());
            } else {
                HeaderViewHelper.removeHeaderView(recyclerView);
            }

            if (dataSource.getWorldCupData() != null && CollectionUtils.isNotEmpty(dataSource.getWorldCupData().matches) && dataSource.isWorldCupSuccess()) {

                // Filtering and MatchListItem creation run on IO. The finished list is delivered on
                // the main thread and bound to the fragment's lifecycle.
                Observable.from(dataSource.getWorldCupData().matches)
                        .filter(this::matchesKind)
                        .map(MatchListItem::new)
                        .compose(RxThreadUtils.ioToMainThread())
                        .compose(this.<MatchListItem>bindLifecycle())
                        .toList()
                        .subscribe(new MatchListSubscriber(this));
            } else {
                showErrorState();
            }
        }
    }

    /**
     * Final and STRONG2 share one list. For example, with matchKind = MWCK_FINAL, a match whose
     * worldCupKind is MWCK_STRONG2 passes. Every other kind must match worldCupKind exactly.
     */
    private Boolean matchesKind(PBMatch match) {
        if (matchKind == PBMatchWCKind.MWCK_FINAL.getValue() || matchKind == PBMatchWCKind.MWCK_STRONG2.getValue()) {
            return  NullSafe.toInt(match.worldCupKind) == PBMatchWCKind.MWCK_STRONG2.getValue() ||
                    NullSafe.toInt(match.worldCupKind) == PBMatchWCKind.MWCK_FINAL.getValue();
        } else {
            return NullSafe.toInt(match.worldCupKind) == matchKind;
        }
    }

    /**
     * Ends the pull-to-refresh before showing the empty state.
     */
    private void showEmptyView() {

        refreshLayout.refreshComplete();
        loadingView.showEmpty();
    }

    /**
     * Passes the adapter's current item count with the error flag set, then ends the
     * pull-to-refresh.
     */
    final void showErrorState() {
        loadingView.showResult(adapter.getItemCount(), true);
        refreshLayout.refreshComplete();
    }

    final void renderMatches() {
        // Java evaluates the argument of just right here on the calling thread, so the copy and
        // sort happen before ioToMainThread. Only delivery moves to the main thread, where
        // onMatchesLoaded runs unless the lifecycle binding has already ended the stream.
        Observable.just(sortTopMatches(CollectionUtils.copyList(matches)))
                .compose(RxThreadUtils.ioToMainThread())
                .compose(this.<List<MatchListItem>>bindLifecycle())
                .subscribe(this::onMatchesLoaded, this::onLoadError);
    }

    /**
     * The adapter's items become the data source's current matches, so refreshMatch works from the
     * same list that is shown on screen.
     */
    private void onMatchesLoaded(List items) {
        setMatches(items);
        dataSource.setCurrentMatches(adapter.getItems());
        loadingView.showResult(adapter.getItemCount(), false);
    }

    /**
     * The adapter keeps its old rows, and the result view is shown with their count and the error
     * flag.
     */
    private void onLoadError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
        loadingView.showResult(adapter.getItemCount(), true);
    }

    @Override
    public void lazyLoad(boolean once) {
        Logger.logDebug("w1 call onVisible(): onceVisible = [%s], %s # %s # %s, hint:%s, isWorldCupSuccess():%s", once, getClass().getSimpleName(), hashCode(), matchKind, getUserVisibleHint(), dataSource.isWorldCupSuccess());
        if (adapter == null || adapter.isEmpty()) {
            if(dataSource.isWorldCupSuccess() == null) {
                return;
            }
            // Unboxing here is reached only after the null check above.
            if (dataSource.isWorldCupSuccess()) {
                loadData();
            } else {
                reloadMatches();
            }
        } else {
            reloadMatches();
        }
    }

    @Override
    public void onInvisible(boolean once) {
        super.onInvisible(once);
        Logger.logDebug("w1 call onInvisible(): onceVisible = [%s], %s # %s # %s, hint:%s", once, getClass().getSimpleName(), hashCode(), matchKind, getUserVisibleHint());
        // The clear runs on the executor, so odds tasks submitted earlier finish before the queue
        // is emptied.
        submitTask(new Runnable() {
            @Override
            public void run() {

                clearPendingQueue();

            }
        });
    }

    private void clearPendingQueue() {
        pendingOdds.clear();
    }

    /**
     * Set by the scroll listener and read by flushPendingOdds on the executor thread.
     */
    private boolean scrolling = false;
    /**
     * Records a match-time refresh that was skipped because the list was scrolling; the next flush
     * performs it.
     */
    private boolean pendingRefresh = false;
    /**
     * Items whose odds changed and still await a UI refresh. An item queued twice is refreshed
     * once per entry.
     */
    private Queue<MatchListItem> pendingOdds = new ConcurrentLinkedQueue<>();
    /**
     * Runs odds edits, flushes and clears one at a time in order; onDestroy shuts it down.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    @SuppressLint("RestrictedApi")
    private void initGroupTabs() {
        if(binding==null) {
            // Inflated without a parent, because loadData later attaches the root as the recycler
            // header.
            binding = DataBindingUtil.inflate(getLayoutInflater(getArguments()), R.layout.live_world_cup_head, null, false);
        }

        // Returning early means repeated onEnter calls never add a second page listener or rebuild
        // the pager adapter.
        if(!CollectionUtils.isEmpty((Collection) tabViews)) {
            return;
        }
        tabViews = new ArrayList<>(8);
        tabViews.add(binding.titleOneView);
        tabViews.add(binding.titleTwoView);
        tabViews.add(binding.titleThreeView);
        tabViews.add(binding.titleFourView);
        tabViews.add(binding.titleFiveView);
        tabViews.add(binding.titleSixView);
        tabViews.add(binding.titleSevenView);
        tabViews.add(binding.titleEightView);

        pageViews = new ArrayList<>(8);
        pageViews.add(binding.slotOneLayout);
        pageViews.add(binding.slotTwoLayout);
        pageViews.add(binding.slotThreeLayout);
        pageViews.add(binding.slotFourLayout);
        pageViews.add(binding.slotFiveLayout);
        pageViews.add(binding.slotSixLayout);
        pageViews.add(binding.slotSevenLayout);
        pageViews.add(binding.slotEightLayout);

        // Must come after tabViews is filled, because initAdapter selects the first tab.
        initAdapter();

        int i=0;
        final int size=pageViews.size();

        SimpleClickListener simpleClickListener=new SimpleClickListener(200L) {
            @Override
            public void onSingleClick(View view) {
                // The tag set in the loop below picks the page; for example, clicking the third
                // slot (tag 2) shows pager page 2.
                int index = (int) view.getTag(R.id.ui_index);
                binding.pager.setCurrentItem(index);
            }
        };

        for(;i<size;i++) {
            View v = pageViews.get(i);
            v.setTag(R.id.ui_index,i);
            v.setOnClickListener(simpleClickListener);
        }

        // Clears the one tab this code keeps selected, then selects the tab at position, so the
        // pager must have no more pages than tabViews has entries.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                for(TextView textView:tabViews) {
                    if(textView.isSelected()) {
                        textView.setSelected(false);
                        break;
                    }
                }
                tabViews.get(position).setSelected(true);
            }
        });
    }

    /**
     * One pager page per letter, in this order, index-aligned with tabViews and pageViews.
     */
    String[] groupNames = new String[]{"A","B","C","D","E","F","G","H"};

    /**
     * Each page is a LiveWorldCupHeaderDataFragment given its group letter as the point type,
     * managed by the parent fragment's child manager. The page listener is added only after this
     * returns, so the first tab is selected by hand here.
     */
    private void initAdapter() {
        PageItemList.Builder pageItemList = new PageItemList.Builder(getContext());
        for (String name : groupNames) {
            pageItemList.add(name, LiveWorldCupHeaderDataFragment.class, PointTypeBundleBuilder.create()
                    .setPointType(name)
                    .build());
        }

        TabPagerAdapter tabsPagerAdapter = new TabPagerAdapter(parentFragment.getChildFragmentManager(), pageItemList.build(), "world_cup_groups");
        binding.pager.setAdapter(tabsPagerAdapter);
        binding.pager.setCurrentItem(0);
        tabViews.get(0).setSelected(true);
        tabsPagerAdapter.notifyDataSetChanged();
    }

    private void postMatchUpdate(MatchListItem matchItem) {
        // Called from the executor thread, so the adapter is touched only after the hop to the UI
        // thread.
        RxThreadUtils.runOnUi(() -> refreshMatch(matchItem));
    }

    private void refreshMatch(MatchListItem matchItem) {
        // The follow set is refreshed first so the updated row shows the current follow state; the
        // current matches are then synced from the adapter.
        adapter.setFollowMatches(dataSource.getFollowMatches());
        updateMatch(matchItem);
        dataSource.setCurrentMatches(adapter.getItems());
    }

    @Override
    public void onResult(SportChannel optionItem) {}
    @Override
    public void onComplete() {}

    @Subscribe
    public void onCancelFollowMatchEvent(final CancelFollowMatchEvent event) {
        Logger.logDebug("call onCancelFollowMatchEvent(): event = [%s]", event);
        // The list item for the event's match is marked as not followed.
        updateMatchById(event.match, LiveWorldCupRealTimeFragment::unfollowMatch);
    }

    private static void unfollowMatch(MatchListItem match) {
        match.getMatch().isFollow(false);
    }

    @Subscribe
    public void onMatchEvent(CodeEvent event) {
        if (!isReadyToRefresh()) {
            return;
        }

        Logger.logVerbose("match onMatchEvent live %s", event.code);

        // Code 1 reloads the list. Any other code refreshes match times now, or, during a scroll,
        // sets pendingRefresh, which the next odds flush clears.
        if (event.code == 1) {
            reloadMatches();
        } else {
            if (!scrolling) {
                refreshMatchTimes();
                pendingRefresh = false;
            } else {
                pendingRefresh = true;
            }
        }
    }

    @Subscribe
    public void onOddsChangeEvent(final ExtraData event) {
        Logger.logVerbose("call onOddsChangeEvent(): event = [%s]", event);
        if (!isReadyToRefresh()) {
            return;
        }
        // Odds edits run on the executor thread, not on the main thread.
        submitTask(new Runnable() {
            @Override
            public void run() {
                applyOdds(event);
            }
        });
    }

    /**
     * Finds the first adapter item with the event's match id. Only the three fields for the
     * event's quiz type are copied into that item's match, and then the item recomputes its shown
     * odds. For example, PW_DAXIAO copies the big and small odds and the handicap and then calls
     * updateTotalOdds. An unknown type still queues the item, while an unknown match id queues
     * nothing and schedules no flush.
     */
    private void applyOdds(ExtraData event) {
        MatchListItem target = null;
        PBMatch.Builder toModify = null;
        List<MatchListItem> currentDataList = CollectionUtils.copyList(adapter.getItems());
        for (MatchListItem matchItem : currentDataList) {
            if (StringArrayUtil.isEqual(matchItem.getMatch().matchId, event.match.matchId)) {
                target = matchItem;
                toModify = matchItem.getMatch();
                break;
            }
        }

        if (toModify != null) {
            if (event.type == PBPwQuizType.PW_RANGQIU) {
                toModify.homeRangQiuOdds(event.match.homeRangQiuOdds);
                toModify.awayRangQiuOdds(event.match.awayRangQiuOdds);
                toModify.rangQiuHandicap(event.match.rangQiuHandicap);
                target.updateHandicapOdds();
            } else if (event.type == PBPwQuizType.PW_DAXIAO) {
                toModify.bigDaXiaoOdds(event.match.bigDaXiaoOdds);
                toModify.smallDaXiaoOdds(event.match.smallDaXiaoOdds);
                toModify.daXiaoHandicap(event.match.daXiaoHandicap);
                target.updateTotalOdds();
            } else if (event.type == PBPwQuizType.WIN_QUIZ) {
                toModify.winOdds(event.match.winOdds);
                toModify.drawOdds(event.match.drawOdds);
                toModify.lossOdds(event.match.lossOdds);
                target.updateWinDrawOdds();
            }
            pendingOdds.offer(target);
            scheduleOddsFlush();
        }
    }

    /**
     * A burst collapses into one flush. For two odds events queued back to back, the first
     * applyOdds submits a flush, and the second cancels it before the single thread can start it
     * and submits its own.
     */
    private void scheduleOddsFlush() {
        scheduleUpdateOdds(new Runnable() {
            @Override
            public void run() {
                flushPendingOdds();
            }
        });
    }

    private void flushPendingOdds() {
        // While scrolling, nothing is polled, so queued items wait for the flush scheduled when
        // scrolling goes idle.
        if (!scrolling) {
            while (CollectionUtils.isNotEmpty(pendingOdds)) {
                MatchListItem update = pendingOdds.poll();
                if (update != null) {
                    RxThreadUtils.runOnUi(() -> scheduleMatchRefresh(update));
                }
            }
            // The deferred time refresh is posted after the item refreshes.
            if (pendingRefresh) {
                RxThreadUtils.runOnUi(this::refreshMatchTimes);
                pendingRefresh = false;
            }
        }
    }

    private void scheduleMatchRefresh(MatchListItem matchItem) {
        postMatchUpdate(matchItem);
    }

    @Subscribe
    public void onTopChangeEvent(TopChangeEvent event) {
        // Events tagged REAL_TIME came from onDataClick here, which has already applied the
        // change.
        if (event.from != TopChangeEvent.TopSource.REAL_TIME) {
            setMatchTop(event.matchId, event.isTop);
        }
    }

    @Subscribe
    public void onWorldCupGetDateCompleteEvent(WorldCupGetDateCompleteEvent event) {
        Logger.logDebug("WorldCupGetDateCompleteEvent:%s",event);

        // Only a visible fragment loads now; a hidden one loads through lazyLoad when it becomes
        // visible.
        if(isUserVisible()) {
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clear is submitted before shutdown, so it is accepted and still runs. After
        // shutdown, the isShutdown checks skip any new submissions.
        submitTask(new Runnable() {
            @Override
            public void run() {
                clearPendingOdds();
            }
        });
        Logger.logDebug("call onDestroy():");
        executor.shutdown();
    }

    private void clearPendingOdds() {
        pendingOdds.clear();
    }

    public static class MatchItemListener implements LiveMatchListAdapter.MatchListener {
        final LiveWorldCupRealTimeFragment fragment;

        MatchItemListener(LiveWorldCupRealTimeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onMatchClick(MatchListItem matchIndex) {
            // Requests the opposite of the current follow state; the item itself changes only in
            // FollowMatchCallback.onFollowResult.
            boolean willFollow = !NullSafe.toBoolean(matchIndex.getMatch().isFollow);
            AppContext.component().matchManager().followMatch(matchIndex.getMatchId(), willFollow, new FollowMatchCallback(this, matchIndex, willFollow));
        }

        @Override
        public void onAdClick(PBAd item) {
            Navigator.openAdLink(this.fragment.getActivity(), item.openMode, item.link, item.showLink);
            // The ad link opens on the calling thread, while the click report runs on IO.
            RxThreadUtils.runOnIO(() -> sendAdStat(item));
        }

        private static void sendAdStat(PBAd ad) {
            AppContext.component().adManager().reportAdClick(AppContext.component().userSession().getUserId(), ad);
        }

        @Override
        public void onDataClick(MatchListItem matchIndex) {
            Logger.logDebug("call onTopClick(): match = [%s]", new Object[]{matchIndex});
            // Toggles top state in the data source, re-renders this list, and posts a REAL_TIME
            // TopChangeEvent that other listeners apply and onTopChangeEvent here ignores.
            boolean willTop = !NullSafe.toBoolean(matchIndex.getMatch().isTop);
            if (willTop) {
                ToastUtils.showBottomToast(2131296645);
                this.fragment.dataSource.addTopMatch(matchIndex.getMatch().matchId);
            } else {
                ToastUtils.showBottomToast(2131296629);
                this.fragment.dataSource.removeTopMatch(matchIndex.getMatch().matchId);
            }

            this.fragment.setMatchTop(matchIndex.getMatch().matchId, willTop);
            EventBus.post(new TopChangeEvent(matchIndex.getMatch().matchId, willTop, TopChangeEvent.TopSource.REAL_TIME));
        }

        @Override
        public void onAnalyzeClick(MatchListItem item) {
        }


    }

    /**
     * Carries the item and the requested state so they can be applied once the follow request
     * reports a result.
     */
    static class FollowMatchCallback extends ResponseCallback<Message> {
        final MatchItemListener listener;
        final MatchListItem match;
        final boolean follow;

        FollowMatchCallback(MatchItemListener listener, MatchListItem match, boolean follow) {
            this.listener = listener;
            this.match = match;
            this.follow = follow;
        }

        @Override
        public void onFollowResult(Message msg, int status, String responseCode) {
            // Sets the flag, redraws all rows, then updates the data source's follow set. The
            // FollowChangeEvent posted next carries 1 for a follow and -1 for an unfollow.
            this.match.getMatch().isFollow(this.follow);
            this.listener.fragment.adapter.notifyDataSetChanged();
            if (this.follow) {
                this.listener.fragment.dataSource.addFollowMatch(this.match.getMatch().matchId, this.match);
                EventBus.post(new FollowChangeEvent(0, 1));
                ToastUtils.showBottomToast("关注赛事成功");
            } else {
                this.listener.fragment.dataSource.removeFollowMatch(this.match.getMatch().matchId);
                EventBus.post(new FollowChangeEvent(0, -1));
                ToastUtils.showBottomToast("取消赛事关注成功");
            }

        }

        @Override
        public void onError(com.squareup.wire.Message dataMessage, int responseCode, String errMsg) {
            // Only the base handling runs, so the item's follow flag stays as it was.
            super.onError(dataMessage, responseCode, errMsg);
        }
    }

    /**
     * Receives the single list that toList emits in loadData.
     */
    public static class MatchListSubscriber extends Subscriber<List<MatchListItem>> {
        final LiveWorldCupRealTimeFragment fragment;

        MatchListSubscriber(LiveWorldCupRealTimeFragment fragment) {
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
            this.fragment.showErrorState();
        }

        public void onMatchesReceived(List<MatchListItem> matches) {
            Logger.logDebug("call getCurrentMatch(): matches.size = [%s], matches = [%s]", new Object[]{CollectionUtils.size(matches), matches});
            // Replacing and rendering run as the action that TaskQueue.resetThen is given together
            // with refreshLayout, not directly.
            TaskQueue.resetThen(this.fragment.refreshLayout, () -> applyMatches(matches));
        }

        /**
         * Replaces the whole list, so matches missing from the new data drop out, and then
         * renderMatches sorts and shows the rest.
         */
        private void applyMatches(List<MatchListItem> items) {
            this.fragment.matches.clear();
            this.fragment.matches.addAll(items);
            this.fragment.renderMatches();
        }


    }
}
