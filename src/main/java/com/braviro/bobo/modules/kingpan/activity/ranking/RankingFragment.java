/*
 * Shows one leaderboard tab, chosen by the ranking type in the arguments, with paging,
 * pull-to-refresh, a follow filter and a keyword search. onEnter finds the views and builds the
 * adapter, onExit attaches retry, load-more, refresh and scroll listeners, and onRelease shows the
 * cached list for this type before asking the server for the first page. Every load goes through
 * loadRanking, which keeps followFilter and searchKeyword as the current query, cancels the
 * request held in pendingRequest and stores first pages back to the cache. Bus events change one
 * user's follow flag or reload the list after login.
 */
package com.braviro.bobo.modules.kingpan.activity.ranking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.quiz.PBPwTopType;
import com.braviro.bobo.protocol.quiz.PBPwTopUser;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.view.HeaderSeperator;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.AbstractResponseListener;
import unnamed.CallWrapper;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.HeaderViewHelper;
import unnamed.LoadMoreListener;
import unnamed.LoginEvent;
import unnamed.Logger;
import unnamed.OddsFormatter;
import unnamed.RankingAdapter;
import unnamed.RefreshHandler;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SwitchEvent;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;
import org.greenrobot.eventbus.Subscribe;

public class RankingFragment extends BaseFragment {

    LoadMoreRecyclerView recyclerView;
    LoadingView loadingView;
    PtrFrameLayout refreshLayout;

    // views from search view
    private View searchEntry;
    private LinearLayout searchBar;
    private EditText searchInput;
    private View clearButton;
    private CheckBox filterCheckBox;

    /**
     * Set from the arguments in onEnter; it picks the adapter mode, the profit label, the cache
     * slot and the server query.
     */
    int rankingType = 0;
    RankingAdapter adapter;
    /**
     * The single outstanding server call; loadRanking cancels it before starting another, and
     * onDestroy cancels it.
     */
    private CallWrapper pendingRequest;
    boolean followFilter;
    /**
     * Starts as an empty string rather than null because loadRanking calls equals on it.
     */
    String searchKeyword = "";

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_ranking;
    }

    @Override
    public void onEnter() {
        rankingType = getArguments().getInt("KEY_KING_PAN_RANKING_TYPE");

        recyclerView = (LoadMoreRecyclerView) getView().findViewById(R.id.recycler_view);
        loadingView = (LoadingView) getView().findViewById(R.id.loading_view);
        refreshLayout = (PtrFrameLayout) getView().findViewById(R.id.refresh_layout);

        UiUtils.setupPullRefresh(getContext(), refreshLayout);
        loadingView.setExtraView(refreshLayout);

        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager((Context) getActivity()));
        // The adapter runs in mode 1 on the award-count tab and in mode 0 on the other three tabs.
        adapter = new RankingAdapter(getActivity(), rankingType == PBPwTopType.AWARD_COUNT.getValue() ? 1 : 0);
        recyclerView.setAdapter(adapter);
        HeaderViewHelper.setHeaderView(recyclerView, new HeaderSeperator(getActivity()));
        // The award-count tab has no branch in getProfitLabel, so its label is empty.
        adapter.setKeyword(getProfitLabel());

        initSearchView();
    }

    private void initSearchView() {
        // init filter button
        getView().findViewById(R.id.sign_icon_weibo)
                .setVisibility(rankingType == PBPwTopType.AWARD_COUNT.getValue() ? View.GONE : View.VISIBLE);
        filterCheckBox = (CheckBox) getView().findViewById(R.id.rank_only_quiz_check);
        filterCheckBox.setOnCheckedChangeListener(this::onFilterChanged);

        //init search entry
        searchEntry = getView().findViewById(R.id.mine_sign_link1);
        searchBar = (LinearLayout) getView().findViewById(R.id.day_label3);
        searchInput = (EditText) getView().findViewById(R.id.rank_search_input);
        clearButton = getView().findViewById(R.id.rank_search_clear);
        searchEntry.setOnClickListener(this::openSearch);
        searchInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                String keyword = s.toString().trim();
                // The clear button shows only when the trimmed text is non-empty, so text made
                // only of spaces keeps it invisible.
                clearButton.setVisibility(StringUtils.isEmpty(keyword) ? View.INVISIBLE : View.VISIBLE);
            }
        });
        searchInput.setOnEditorActionListener(this::onSearchAction);
        clearButton.setOnClickListener(this::clearSearch);
    }

    private void onFilterChanged(CompoundButton buttonView, boolean isChecked) {
        // Passes an empty keyword, so toggling the filter drops any active search and collapses
        // the search bar inside loadRanking.
        loadRanking(0, isChecked, "");
    }

    private void openSearch(View view) {
        searchBar.setVisibility(View.VISIBLE);
        filterCheckBox.setVisibility(View.GONE);
        searchEntry.setVisibility(View.GONE);
        // The keyboard is requested 150 ms after the bar is made visible.
        searchInput.postDelayed(this::showSoftInput, 150);
    }

    private void showSoftInput() {
        DeviceUtils.showKeyboard(searchInput);
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the search action reloads; returning false leaves the editor action unconsumed in
        // every case.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A keyword that trims to empty reloads the full list and closes the search bar.
            String keyword = searchInput.getText().toString().trim();
            loadRanking(0, followFilter, keyword);
        }
        return false;
    }

    private void clearSearch(View view) {
        // Resets the stored keyword and reloads the first page of the unsearched list.
        searchKeyword = "";
        searchInput.setText(searchKeyword);
        loadRanking(0, followFilter, searchKeyword);
    }

    @Override
    public void onExit() {
        loadingView.setOnRetryClickListener(this::reloadList);
        // 30 is also the page size passed to the server and the threshold used by the scroll
        // listener below.
        recyclerView.setLoadMoreParams(30, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                Logger.logDebug("call onLoadMore(): size=[%s]", adapter.getItemCount());
                // Offset is the number of rows already shown: after two full pages it is 60.
                loadRanking(adapter.getItemCount(), followFilter, searchKeyword);
            }

            @Override
            public void onRetry() {
                loadRanking(adapter.getItemCount(), followFilter, searchKeyword);
            }
        });
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // The reload starts 50 ms after the pull and is tied to the fragment lifecycle
                // through bindLifecycle.
                RxThreadUtils.postDelay(new Runnable() {
                    @Override
                    public void run() {
                        loadFirstPage();
                    }
                }, 50, bindLifecycle());
            }

            private void loadFirstPage() {
                loadRanking(0, followFilter, searchKeyword);
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reads the live text field rather than searchKeyword.
                String keyword = searchInput.getText().toString().trim();
                // A drag with no keyword on a list shorter than one page reloads page one: with 12
                // rows, any drag start refetches offset 0.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && StringUtils.isEmpty(keyword)
                        && adapter.getItemCount() < 30) {
                    loadRanking(0, followFilter, keyword);
                }
            }
        });
    }

    private void reloadList(View view) {
        loadingView.showLoading();
        loadRanking(0, followFilter, searchKeyword);
    }

    private PBPwTopUserList loadCachedList() {
        return OddsFormatter.loadTopUserList(rankingType);
    }

    @Override
    public void onRelease() {
        // Reads the cache for this type on the IO thread and renders it on the main thread; a
        // failure is only logged.
        RxThreadUtils.fromSupplier(this::loadCachedList)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .subscribe(this::renderTopUsers, RankingFragment::logError);
    }

    private void renderTopUsers(PBPwTopUserList topUsers) {
        if (topUsers != null && CollectionUtils.isNotEmpty(topUsers.pwTopUsers)) {
            // Cached rows are shown at once; the network reply in loadRanking clears them because
            // it is a refresh.
            adapter.addUsers(topUsers.pwTopUsers);
            adapter.notifyDataSetChanged();
        } else {
            loadingView.showLoading();
        }
        // The network load always uses an empty keyword here.
        loadRanking(0, followFilter, "");
    }

    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    private void loadRanking(int offset, boolean isFollow, String keyword) {
        // Only offset 0 counts as a refresh, which clears the adapter and writes the cache on
        // success.
        boolean isRefresh = (offset == 0);
        // filter or keyword changed: show loading and remember the new query
        if (isFollow != followFilter || !searchKeyword.equals(keyword)) {
            loadingView.showLoading();
            followFilter = isFollow;
            searchKeyword = keyword;
        }

        // search close
        if (StringUtils.isEmpty(keyword)) {
            searchBar.setVisibility(View.GONE);
            searchEntry.setVisibility(View.VISIBLE);
            filterCheckBox.setVisibility(View.VISIBLE);
            DeviceUtils.hideKeyboard(getActivity());
        }


        if (pendingRequest != null && !pendingRequest.isCanceled()) {
            pendingRequest.cancel();
        }
        // The cache flag is set only for an unfiltered, unsearched first page outside the
        // award-count tab: on the week tab with the filter off it is true at offset 0 and false at
        // offset 30.
        boolean useCache = !isFollow && offset == 0
                && rankingType != PBPwTopType.AWARD_COUNT.getValue()
                && StringUtils.isEmpty(keyword);
        pendingRequest = appComponent().pwQuizApi()
                .listTopUsers(rankingType, followFilter, searchKeyword, useCache, offset, 30, new AbstractResponseListener<PBPwTopUserList>() {
            @Override
            public void onSuccessResponse(PBPwTopUserList message, int requestId, String token) {
                Logger.logDebug("mType = [%s], size = [%s] isReset=[%s]", rankingType, CollectionUtils.size(message.pwTopUsers), isRefresh);
                if (isRefresh) {
                    adapter.clear();
                }
                adapter.addUsers(message.pwTopUsers);
                adapter.notifyDataSetChanged();
                loadingView.handleResult(adapter.getItemCount(), false);
                // The footer receives the size of this page alone.
                recyclerView.updateFooterState(CollectionUtils.size(message.pwTopUsers));

                if (isRefresh) {
                    // Only first pages are written to this type's cache slot, on the IO thread.
                    RxThreadUtils.runOnIO(() -> saveList(message));
                }
            }

            private void saveList(PBPwTopUserList list) {
                OddsFormatter.saveTopUserList(list, rankingType);
            }

            @Override
            public void onError(PBPwTopUserList message, int requestId, String token) {
                loadingView.handleResult(adapter.getItemCount(), true);
                // isRefresh is passed to setLoadResult.
                recyclerView.setLoadResult(isRefresh);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Ends the pull-to-refresh indicator in onFinish.
                refreshLayout.refreshComplete();
            }
        });
    }

    /**
     * Returns an empty label for the award-count type and for any value that is not week, month or
     * overall.
     */
    private String getProfitLabel() {
        String label = "";
        if (rankingType == PBPwTopType.WEEK.getValue()) {
            label = "周盈利率";
        } else if (rankingType == PBPwTopType.MONTH.getValue()) {
            label = "月盈利率";
        } else if (rankingType == PBPwTopType.OVERALL.getValue()) {
            label = "总盈利率";
        }
        return label;
    }

    @Override
    public void onDestroy() {
        CallWrapper.cancelAndClear(pendingRequest);
        super.onDestroy();
    }

    @Subscribe
    public void onFollowUserEvent(SwitchEvent event) {
        Logger.logDebug("onFollowUserEvent:%s", event);
        // Linear scan that rebuilds the first user whose id equals event.value, copying it with
        // isPwFollowed set to event.enabled, then stops; rows that do not match are left
        // untouched.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            PBPwTopUser user = adapter.getUser(i);
            if (StringUtils.isEqual(user.user.userId, event.value)) {
                PBPwTopUser newUser = new PBPwTopUser.Builder(user)
                        .user(new PBWinUser.Builder(user.user).isPwFollowed(event.enabled).build())
                        .build();
                adapter.setUser(i, newUser);
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        Logger.logDebug("call onLoginEvent(): event = [%s]", event);
        // After login the first page is reloaded with the current filter and keyword.
        loadRanking(0, followFilter, searchKeyword);
    }
}
