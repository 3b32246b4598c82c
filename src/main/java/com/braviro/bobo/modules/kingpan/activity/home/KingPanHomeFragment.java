/*
 * Shows a list of matches in a RecyclerView, with pinned matches moved ahead of the others. A full
 * reload through MatchListPresenter is started by pull-to-refresh, retry, resume or unhide, login,
 * the shared timer's refresh tick and event code 1. A lighter per-item status refresh is started
 * by poll ticks and other codes, and it waits while the list scrolls. Odds and score events patch
 * the matching view models in place. The adapter and presenter are created in onEnter, and the
 * later calls use them.
 */
package com.braviro.bobo.modules.kingpan.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.modules.kingpan.activity.ranking.RankingActivity;
import com.braviro.bobo.modules.kingpan.activity.rule.RuleActivity;
import com.braviro.bobo.protocol.match.PBMatch;
import com.braviro.bobo.protocol.match.PBMatchList;
import com.braviro.bobo.protocol.quiz.PBPwQuizType;
import com.braviro.common.autoannotation.Layout;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.ActivityStack;
import unnamed.ButtonClickListener;
import unnamed.CodeEvent;
import unnamed.CollectionUtils;
import unnamed.ExtraData;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.KingPanDetailIntentBuilder;
import unnamed.KingPanHomeFragmentBinding;
import unnamed.KingPanListItemBinding;
import unnamed.LiveRefreshTimer;
import unnamed.Logger;
import unnamed.LoginEvent;
import unnamed.MatchListContract;
import unnamed.MatchListPresenter;
import unnamed.MatchScoreChangedEvent;
import unnamed.MatchViewModel;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.RefreshHandler;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;
import rx.Observable;
import rx.Subscriber;

@Layout(R.layout.king_pan_home_fragment)
public class KingPanHomeFragment extends BaseBDFragment<KingPanHomeFragmentBinding> implements MatchListContract.MatchesView {

    /**
     * Created in onEnter; refreshMatches and notifyVisibleChanged call it without a null check.
     */
    private MatchListContract.Presenter presenter;
    private ItemAdapter<MatchViewModel, KingPanListItemBinding> adapter;
    /**
     * Holds the last list received; showMatchList sorts that same list in place, so it is also
     * pinned-first.
     */
    protected List<MatchViewModel> matchList = new ArrayList<>();

    /**
     * Tracks whether the list is moving; while it is, item refreshes set needRefresh and wait for
     * the idle state.
     */
    private boolean isScrolling = false;
    private boolean needRefresh = false;
    /**
     * Registered with the app-wide timer at most once, because onExit checks it for null first.
     */
    private LiveRefreshTimer.RefreshListener refreshListener;


    @Override
    public void onEnter() {
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        adapter = createAdapter();
        getBinding().recyclerView.setAdapter(adapter);
        UiUtils.setupPullRefresh(getContext(), getBinding().refreshLayout);
        // Shows the loading view in place of recyclerView while it waits.
        getBinding().loadingView.setExtraView(getBinding().recyclerView);
        presenter = new MatchListPresenter(this);
    }

    @Override
    public void onExit() {
        getBinding().loadingPanel.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                Navigator.startActivity(getActivity(), RankingActivity.class);
            }
        });

        getBinding().emptyPanel.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                UiUtils.openPageIfLoggedIn("Attention");
            }
        });

        getBinding().backgroundView.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                Navigator.startActivity(getActivity(), RuleActivity.class);
            }
        });

        getBinding().titleView.setOnClickListener(new ButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                UiUtils.openPageIfLoggedIn("Person_Record");
            }
        });

        getBinding().loadingView.setOnRetryClickListener(this::onRetryClick);

        getBinding().refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                refreshMatches();
            }
        });

        // Without this check, each call to onExit would add another timer listener.
        if (refreshListener == null) {
            refreshListener = createRefreshListener(this);
            appComponent().liveRefreshTimer().addListener(refreshListener);
        }

        getBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than idle, dragging or settling, counts as scrolling; reaching
                // idle flushes a deferred refresh.
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;

                if (!isScrolling) {
                    refreshIfNeeded();
                }
            }
        });

    }

    private static LiveRefreshTimer.RefreshListener createRefreshListener(KingPanHomeFragment fragment) {
        // The listener holds the fragment only through a weak reference, so the timer's reference
        // alone does not keep it reachable.
        final WeakReference<KingPanHomeFragment> ref = new WeakReference<>(fragment);
        return new LiveRefreshTimer.RefreshListener() {
            @Override
            public void onPollTick() {
                KingPanHomeFragment f = ref.get();
                // Ticks that come after the fragment is collected or detached do nothing.
                if (f == null || !f.isAdded()) {
                    return;
                }
                Logger.logVerbose("call() time to Refresh match show");
                // A poll tick only recomputes status on the items already in the adapter and makes
                // no request.
                f.refreshItemViews();
            }

            @Override
            public void onRefreshTick() {
                KingPanHomeFragment f = ref.get();
                if (f == null || !f.isAdded()) {
                    return;
                }
                Logger.logVerbose("call() time to Refresh Match List from service");
                f.refreshMatches();
            }
        };
    }

    /**
     * Shows the loading view first, so the user sees progress until the reload reports back.
     */
    private void onRetryClick(View view) {
        getBinding().loadingView.showLoading();
        refreshMatches();
    }

    @Override
    public void onRelease() {
        refreshMatches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming counts as becoming visible and reloads the list; pausing cancels any pending
        // request.
        notifyVisibleChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logVerbose("call onPause():");
        notifyVisibleChanged(true);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        notifyVisibleChanged(hidden);
    }

    private void notifyVisibleChanged(boolean hidden) {
        Logger.logDebug("t1 call notifyVisibleChanged(): hidden = [%s]", hidden);
        if (!hidden) {
            refreshMatches();
        } else {
            presenter.cancelRequest();
        }
    }

    private boolean isActivityVisible() {
        // The fragment counts as visible only when it is not hidden and its activity is the top of
        // ActivityStack; event handlers drop their events otherwise.
        return !isHidden() && ActivityStack.getTopActivity() == getActivity();
    }

    private void refreshMatches() {
        // A hidden fragment makes no request, so timer ticks and events do not reload it while it
        // is out of view.
        if (!isHidden()) {
            presenter.loadMatches();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContext.myApp().stopService_KingPan();
    }

    private void toggleTop(final MatchViewModel matchViewModel) {
        // Asks the server for the opposite of the current pin state, read through
        // NullSafe.toBoolean.
        AppContext.component().pwQuizApi().setMatchTop(matchViewModel.match.matchId, !NullSafe.toBoolean(matchViewModel.match.isTop), new AbstractResponseListener<Message>() {
            @Override
            public void onSuccessResponse(Message message, int code, String msg) {
                Logger.logVerbose("call set PW Match Top Success");

                // The flag is flipped again on success, reading the state at response time. Then
                // the list is re-sorted so the item moves into or out of the pinned group, and the
                // toast reports the new state.
                matchViewModel.setTop(!NullSafe.toBoolean(matchViewModel.match.isTop));
                refreshAdapter();
                ToastUtils.showBottomToast(NullSafe.toBoolean(matchViewModel.match.isTop) ? "置顶成功" : "取消置顶成功");
            }

            @Override
            public void onError(Message message, int code, String msg) {
                super.onError(message, code, msg);
                Logger.logVerbose("call() set PW Match Top Failure");
                ToastUtils.showBottomToast("置顶失败");
            }
        });
    }

    private void refreshAdapter() {
        // The adapter gets the list returned by copyList, re-sorted, so the current pin flags
        // decide the order.
        List<MatchViewModel> matchViewModelList = CollectionUtils.copyList(matchList);
        adapter.clearItems();
        adapter.addItems(sortTopMatches(matchViewModelList));
        adapter.notifyDataSetChanged();
    }

    /**
     * Moves pinned items ahead of unpinned ones, in place, and returns the same list. It scans
     * from the end, and the first topCount slots hold items already moved, so the scan stops
     * there. Example: [A, B*, C, D*], with * marking pinned items. D moves to give [D, A, B*, C]
     * with topCount 1; C is skipped; B moves to give [B, D, A, C] with topCount 2; A is skipped;
     * then i = 1 < 2 and the loop ends. Both groups keep their relative order. An empty list
     * starts with i = -1, so the loop body never runs.
     */
    private List<MatchViewModel> sortTopMatches(List<MatchViewModel> matchViewModelList) {
        int i = CollectionUtils.size(matchViewModelList) - 1;
        int topCount = 0;
        while (i >= topCount) {
            if (NullSafe.toBoolean(matchViewModelList.get(i).match.isTop)) {
                // the item now at i has not been checked yet, so i stays
                matchViewModelList.add(0, matchViewModelList.remove(i));
                topCount++;
                continue;
            }
            i--;
        }
        return matchViewModelList;
    }

    private ItemAdapter<MatchViewModel, KingPanListItemBinding> createAdapter() {
        return new ItemAdapter<MatchViewModel, KingPanListItemBinding>(getActivity(), new ItemDelegate<MatchViewModel, KingPanListItemBinding>() {
            @Override
            public int getLayoutId() {
                return R.layout.king_pan_list_item;
            }

            @Override
            public void bindItem(ItemViewHolder<MatchViewModel> item, int position, MatchViewModel model, KingPanListItemBinding binding) {
                super.bindItem(item, position, model, binding);

                // The listeners read item.getItem() at click time, so they act on whatever model
                // the holder is bound to then.
                binding.loadingPanel.setOnClickListener(view -> toggleTopClick(item, view));
                binding.emptyPanel.setOnClickListener(view -> openBetPage(item, view));
            }

            private void toggleTopClick(ItemViewHolder<MatchViewModel> item, View view) {
                toggleTop(item.getItem());
            }

            private void openBetPage(ItemViewHolder<MatchViewModel> item, View view) {
                // Opens the detail page for the tapped match, with the not-lazy flag on and the H5
                // ad off.
                KingPanDetailIntentBuilder.newBuilder()
                        .setMatchId(NullSafe.nullToEmpty(item.getItem().match.matchId))
                        .setMatch(item.getItem().match)
                        .setNotLazy(true)
                        .setShowH5Ad(false)
                        .start(KingPanHomeFragment.this.getActivity());
            }

        });
    }

    @Override
    public void showMatches(PBMatchList pbMatchList) {
        getBinding().loadingView.showContent();
        // Each proto match becomes a MatchViewModel off the main thread. toList gathers them, so
        // onNext runs once, on the main thread, with the whole list. bindLifecycle ties the work
        // to the fragment's lifecycle.
        Observable.from(pbMatchList.matches).map(MatchViewModel::new)
                .compose(RxThreadUtils.ioToMainThread()).compose(bindLifecycle()).toList().subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                showMatchList((List<MatchViewModel>) o);
            }

            @Override
            public void onCompleted() {
                // The pull-refresh indicator is finished on completion and in onError.
                getBinding().refreshLayout.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                Logger.logError("call onError e = [%s]", e);
                getBinding().refreshLayout.refreshComplete();
                // On failure, the adapter's item count is reported with the error flag set.
                getBinding().loadingView.handleResult(adapter.getItemCount(), true);
            }

            public void showMatchList(List<MatchViewModel> matchViewModels) {
                // This replaces matchList, and the sort below then reorders that same list.
                matchList = matchViewModels;
                adapter.clearItems();
                adapter.addItems(sortTopMatches(matchViewModels));
                adapter.notifyDataSetChanged();
                getBinding().loadingView.handleResult(adapter.getItemCount(), false);
            }
        });
    }

    @Override
    public void showLoading() {
        Logger.logVerbose("call onFailure");
        // Reports an error result with the current item count, in the same way as onError in
        // showMatches.
        getBinding().loadingView.handleResult(adapter.getItemCount(), true);
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        Logger.logVerbose("call() Login Success");
        //登录成功后,刷新列表
        if (loginEvent.isLogin) {
            refreshMatches();
        }

    }

    @Subscribe
    public void onOddsChangeEvent(ExtraData data) {
        if (isActivityVisible()) {
            for (MatchViewModel matchViewModel : matchList) {
                // A null local id compares as an empty string. Only the first match with that id
                // is updated, and only while the page is visible.
                if (NullSafe.nullToEmpty(matchViewModel.match.matchId).equals(data.match.matchId)) {
                    updateOdds(matchViewModel, data.match, data.quizType);

                    break;
                }
            }
        }
    }

    @Subscribe
    public void onMatchEvent(CodeEvent codeEvent) {
        if (isActivityVisible()) {
            // Code 1 asks for a full reload; any other code refreshes item status now, or defers
            // it until scrolling stops.
            if (codeEvent.code == 1) {
                refreshMatches();
            } else {
                if (!isScrolling) {
                    refreshItemViews();
                    needRefresh = false;
                } else {
                    needRefresh = true;
                }
            }
        }
    }

    /**
     * Called when scrolling goes idle, to apply an item refresh that was deferred during the
     * scroll.
     */
    private void refreshIfNeeded() {
        if (!isScrolling && needRefresh) {
            refreshItemViews();
            needRefresh = false;
        }
    }

    @Subscribe
    public void onMatchScoreChangedEvent(MatchScoreChangedEvent scoreEvent) {
        if (isActivityVisible()) {
            // Unlike the odds handler, this loop does not break, so every entry with the matching
            // id gets the new match.
            for (MatchViewModel matchViewModel : matchList) {
                if (StringUtils.isEqual(matchViewModel.match.matchId, scoreEvent.pbMatch.matchId)) {
                    matchViewModel.updateMatch(scoreEvent.pbMatch);
                }
            }
        }
    }

    private void refreshItemViews() {
        // Timer ticks can arrive before onEnter has created the adapter, and this check skips
        // them.
        if (adapter != null) {
            for (MatchViewModel matchViewModel : adapter.getItems()) {
                matchViewModel.refreshStatus();
            }
        }
    }

    private void updateOdds(MatchViewModel matchViewModel, PBMatch match, PBPwQuizType quizType) {
        // Each case copies only its own three fields, the two odds and the handicap, onto the view
        // model's current match; any other quiz type changes nothing.
        switch (quizType) {
            case PW_DAXIAO:
                matchViewModel.setMatch(matchViewModel.toBuilder()
                        .bigDaXiaoOdds(match.bigDaXiaoOdds)
                        .smallDaXiaoOdds(match.smallDaXiaoOdds)
                        .daXiaoHandicap(match.daXiaoHandicap)
                        .build());
                matchViewModel.updateDaXiaoOdds();
                matchViewModel.notifyRangQiuChanged();
                break;

            case PW_RANGQIU:
                matchViewModel.setMatch(matchViewModel.toBuilder()
                        .homeRangQiuOdds(match.homeRangQiuOdds)
                        .awayRangQiuOdds(match.awayRangQiuOdds)
                        .rangQiuHandicap(match.rangQiuHandicap)
                        .build());
                matchViewModel.updateRangQiuOdds();
                matchViewModel.notifyDaXiaoChanged();
                break;

            default:
                break;
        }
    }

}
