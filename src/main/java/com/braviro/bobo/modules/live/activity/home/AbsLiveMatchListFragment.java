/*
 * Base for fragments that list live matches with pull-to-refresh and timer-driven updates. onEnter
 * finds the parent LiveMainMatchFragment through HomeActivity, finds the views and wraps the match
 * adapter in a HeaderRecyclerAdapter. onExit wires retry, pull-to-refresh and one listener on the
 * shared live refresh timer. Each subclass supplies reloadMatches and feeds its results through
 * setMatches, updateMatch and sortTopMatches. lazyLoad reapplies the stored football view mode and
 * reloads whenever the page becomes visible.
 */
package com.braviro.bobo.modules.live.activity.home;

import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseLazyStateFragment;
import com.braviro.bobo.modules.main.ui.HomeActivity;
import com.braviro.bobo.protocol.match.PBLeague;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.recyclerview.FixedRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ActivityStack;
import unnamed.CollectionUtils;
import unnamed.HeaderRecyclerAdapter;
import unnamed.ItemAction;
import unnamed.LiveRefreshTimer;
import unnamed.Logger;
import unnamed.LiveMatchListAdapter;
import unnamed.MatchManager;
import unnamed.MatchListItem;
import unnamed.NoAnimationItemAnimator;
import unnamed.NullSafe;
import unnamed.QuizCallback;
import unnamed.RefreshHandler;
import unnamed.SportChannel;
import unnamed.StringUtils;
import unnamed.UiUtils;
import unnamed.ViewMode;
import unnamed.ViewUtils;

/**
 * 直播比赛列表.
 */
public abstract class AbsLiveMatchListFragment extends BaseLazyStateFragment implements QuizCallback {

    protected PtrFrameLayout refreshLayout;
    protected FixedRecyclerView recyclerView;
    protected LiveMatchListAdapter adapter;
    protected LoadingView loadingView;
    protected TextView headerText;
    protected MatchManager dataSource;
    protected LiveMainMatchFragment parentFragment;
    protected List<PBLeague> leagues;
    private LiveRefreshTimer.RefreshListener refreshListener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_match_list;
    }

    @Override
    public void onEnter() {
        // HomeActivity must be on the activity stack; parentFragment is later read by
        // isPageVisible and isReadyToRefresh.
        parentFragment = ((HomeActivity) ActivityStack.getActivity(HomeActivity.class)).findFragment(LiveMainMatchFragment.class);

        refreshLayout = (PtrFrameLayout) findView(R.id.pcfl_match_list);
        refreshLayout.disableWhenHorizontalMove(true);
        UiUtils.setupPullRefresh(getContext(), refreshLayout);

        recyclerView = (FixedRecyclerView) findView(R.id.frv_matches);
        loadingView = (LoadingView) findView(R.id.loading_view);
        headerText = (TextView) findView(R.id.txt_header);

        loadingView.setExtraView(recyclerView);

        adapter = new LiveMatchListAdapter(getActivity());
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        recyclerView.setAdapter(new HeaderRecyclerAdapter(adapter));
        recyclerView.setItemAnimator(new NoAnimationItemAnimator()); //禁用动画
        dataSource = appComponent().matchManager();
    }

    @Override
    public void onExit() {
        loadingView.setOnRetryClickListener(this::onRetryClick);
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                reloadMatches();
            }
        });

        // The listener is created and registered only once per fragment instance, even if onExit
        // runs again.
        if (refreshListener == null) {
            refreshListener = createRefreshListener(this);
            appComponent().liveRefreshTimer().addListener(refreshListener);
        }

    }

    /**
     * Static and holding only a weak reference, so the timer's listener does not keep the fragment
     * alive; ticks are dropped once the fragment is gone or not attached. Poll ticks only redraw
     * the rows so the shown times update, while refresh ticks reload the data.
     */
    private static LiveRefreshTimer.RefreshListener createRefreshListener(AbsLiveMatchListFragment fragment) {
        final WeakReference<AbsLiveMatchListFragment> ref = new WeakReference<>(fragment);
        return new LiveRefreshTimer.RefreshListener() {
            @Override
            public void onPollTick() {
                AbsLiveMatchListFragment f = ref.get();
                if (f == null || !f.isAdded()) {
                    return;
                }
                Logger.logDebug("call timeToRefreshMatchTime(): %s", f.getClass().getSimpleName());
                f.refreshMatchTimes(); //刷新时间
            }

            @Override
            public void onRefreshTick() {
                AbsLiveMatchListFragment f = ref.get();
                if (f == null || !f.isAdded()) {
                    return;
                }
                Logger.logDebug("call timeToRefreshMatchList(): %s", f.getClass().getSimpleName());
                f.reloadMatches(); //刷新页面
            }
        };
    }

    private void onRetryClick(View view) {
        loadingView.showLoading();
        reloadMatches();
    }

    //刷新时间
    public void refreshMatchTimes() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void lazyLoad(boolean onceVisible) {
        Logger.logDebug("t1 call onVisible(): onceVisible = [%s], %s", onceVisible, getClass().getSimpleName());
        int code = appComponent().localConfigStore().getMatchViewStyle();
        // Only football lists follow the stored view style, and the mode is switched only when the
        // stored code differs from the adapter's current mode.
        if (adapter.getSportType() == SportChannel.FOOTBALL && code != adapter.getListMode().getCode())
        {
            Logger.logDebug("call onResumeFragment(): %s, new mode:%s", this.getClass().getSimpleName(), code);
            adapter.setListMode(ViewMode.fromCode(code));
            adapter.notifyDataSetChanged();
        }
        // Matches are reloaded each time the page becomes visible, whether or not the mode
        // changed.
        reloadMatches();
    }

    @Override
    public void onInvisible(boolean onceVisible) {
        Logger.logDebug("t1 call onInvisible(): onceVisible = [%s], %s", onceVisible, getClass().getSimpleName());
    }

    protected void setMatches(List<MatchListItem> matches) {
        // Going from 0 rows to some rows is reported as an insert of the whole range: 0 then 12
        // gives notifyItemRangeInserted(0, 12). Any other case, such as 5 then 8 or 8 then 0, uses
        // notifyDataSetChanged.
        int size = adapter.getItemCount();
        adapter.clear();
        // The sport type is taken from the data source on each update, before the rows are added.
        adapter.setSportType(dataSource.getSportChannel());
        adapter.addAll(matches);
        if (size == 0 && adapter.getItemCount() > 0) {
            adapter.notifyItemRangeInserted(0, adapter.getItemCount());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    protected void updateMatch(MatchListItem model) {
        updateMatch(model, null);
    }

    /**
     * Finds the first row whose matchId equals the model's and applies the action to that row's
     * own item, not to the model. Only that row is redrawn, and with no match nothing changes.
     */
    protected void updateMatch(MatchListItem model, ItemAction<MatchListItem> action) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            MatchListItem match = adapter.getItem(i);
            if (StringUtils.isEqual(model.getBuilder().matchId, match.getBuilder().matchId)) {
                if (action != null) {
                    action.call(match);
                }
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    protected abstract void reloadMatches();

    protected boolean isReadyToRefresh() {
        // True only when the list has rows, the page is visible and the parent's activity is the
        // top activity.
        return !adapter.isEmpty() && isPageVisible() && ActivityStack.getTopActivity() == parentFragment.getActivity();
    }

    protected boolean isPageVisible() {
        return isPageVisible("");
    }

    /**
     * The tag is not used; visible means data has been loaded and the parent fragment is not
     * hidden.
     */
    protected boolean isPageVisible(String tag) {
        return isDataLoaded() && !parentFragment.isHidden();
    }

    /**
     * 对列表进行置顶排序.
     */
    protected List<MatchListItem> sortTopMatches(List<MatchListItem> matches) {
        // Sorts in place, scanning from the end and moving each top match to the front. i is kept
        // after a move because the removal shifts the next candidate into slot i. The first
        // topCount slots already hold moved items, so the scan stops there. For [A, B*, C, D*]
        // this yields [D, A, B, C], then [B, D, A, C], so top matches keep their order, as do the
        // others.
        int topCount = 0;
        for (int i = CollectionUtils.size(matches) - 1; i >= topCount; ) {
            if (NullSafe.toBoolean(matches.get(i).getBuilder().isTop)) {
                Logger.logDebug("call sortTopMatches(): match = [%s]", matches.get(i));
                matches.add(0, matches.remove(i));
                topCount++;
            } else {
                --i;
            }
        }
        Logger.logDebug("call sortTopMatches(): topCount = [%s]", topCount);
        return matches;
    }

}
