/*
 * Lists the users the current user follows, 40 per request, shows their total count, and lets the
 * user unfollow all checked rows in one request. onEnter binds the views and adapter, onExit wires
 * retry, load-more and the unfollow button, and onRelease shows the locally cached list before
 * requesting the first page. requestUserPage is the only path to the server: a refresh clears the
 * adapter, updates the total and caches the page on an IO thread, while a load-more appends at the
 * current item count. A successful unfollow or a ChatReadEvent starts a fresh first page; there is
 * no pull-to-refresh here.
 */
package com.braviro.bobo.modules.kingpan.activity.attention;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.quiz.PBPwTopUserList;
import com.braviro.bobo.view.HeaderSeperator;
import com.braviro.commons.ui.widget.LoadingView;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.qiniu.R;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AbstractResponseListener;
import unnamed.ChatReadEvent;
import unnamed.FormatUtils;
import unnamed.HeaderViewHelper;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import unnamed.NullSafe;
import unnamed.OddsFormatter;
import unnamed.CollectionUtils;
import unnamed.ViewUtils;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TopUserAdapter;

public class AttentionUserFragment extends BaseFragment {

    LoadMoreRecyclerView recyclerView;

    LoadingView loadingView;

    TopUserAdapter adapter;

    TextView countText;

    private Button unfollowButton;

    /**
     * Set only on a refresh from the first page's page info; load-more pages never change it or
     * the count text.
     */
    long totalCount = 0;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_attention_user;
    }

    @Override
    public void onEnter() {
        recyclerView = (LoadMoreRecyclerView) getView().findViewById(R.id.recycler_view);
        loadingView = (LoadingView) getView().findViewById(R.id.loading_view);
        countText = (TextView) getView().findViewById(R.id.count_text);
        unfollowButton = (Button) getView().findViewById(R.id.unfollow_btn);
        loadingView.setExtraView(recyclerView);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager((Context) getActivity()));
        adapter = new TopUserAdapter(getContext());
        recyclerView.setAdapter(adapter);
        HeaderViewHelper.setHeaderView(recyclerView, new HeaderSeperator(getActivity()));
    }

    /**
     * The View argument is ignored; the signature only fits the retry click listener.
     */
    private void loadFirstPage(View view) {
        requestUserPage(true, 0, 40);
    }


    @Override
    public void onExit() {
        loadingView.setOnRetryClickListener(this::loadFirstPage);

        // Load-more and retry ask for the next 40 at the current item count, e.g. offset 80 once
        // two full pages are shown.
        recyclerView.setLoadMoreParams(40, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestUserPage(false, adapter.getItemCount(), 40);
            }

            @Override
            public void onRetry() {
                requestUserPage(false, adapter.getItemCount(), 40);
            }
        });

        unfollowButton.setOnClickListener(this::unfollowSelected);
    }

    private void unfollowSelected(View v) {
        // With nothing checked only a prompt is shown and no request is made.
        if (adapter.getCheckedUsers().size() == 0) {
            ToastUtils.showBottomToast("请选择需要取消关注的用户");
            return;
        }

        List<Integer> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        // Each entry's value is an id sent to the server.
        for(Map.Entry<Integer, String> entry:adapter.getCheckedUsers().entrySet()) {
            names.add(entry.getKey());
            ids.add(entry.getValue());
        }

        // Only onSuccessResponse is overridden, so the selection is cleared and the list reloaded only
        // after the server accepts the request.
        appComponent().pwQuizApi().unfollowUsers(ids, new AbstractResponseListener<Message>() {
                    @Override
                    @SuppressLint("UseSparseArrays")
                    public void onSuccessResponse(Message data, int code, String msg) {
                        ToastUtils.showBottomToast("移除关注用户成功");
                        // The selection is reset before reloading so no row stays checked for a
                        // user who is no longer followed.
                        adapter.setCheckedUsers(new HashMap<Integer,String>());
                        requestUserPage(true, 0, 40);

                    }
                }
        );
    }


    /**
     * Reads the locally stored user list shown before the first request returns.
     */
    private static PBPwTopUserList fetchUserList() {
        appComponent().oddsFormatter();
        return OddsFormatter.getTopUserList();
    }


    @Override
    public void onRelease() {
        // A failure reading the cache is only logged, so showUserList and its first-page request
        // never run.
        RxThreadUtils.fromSupplier(AttentionUserFragment::fetchUserList)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(this.<PBPwTopUserList>bindLifecycle())
                .subscribe(this::showUserList, AttentionUserFragment::logError);
    }

    private void showUserList(PBPwTopUserList model) {
        // Cached users appear at once; with no cache the loading state stays until the server
        // answers.
        if (model != null && CollectionUtils.isNotEmpty(model.pwTopUsers)) {
            adapter.addUsers(model.pwTopUsers);
            adapter.notifyDataSetChanged();
        } else {
            loadingView.showLoading();
        }
        // Runs in both branches; as a refresh it clears the cached rows when the real first page
        // arrives.
        requestUserPage(true,0,40);
    }

    private static void logError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }


    private void requestUserPage(final boolean isRefresh, final int offset, final int limit) {

        appComponent().pwQuizApi().getFollowUserList(offset, limit, new AbstractResponseListener<PBPwTopUserList>() {
            @Override
            public void onSuccessResponse(PBPwTopUserList data, int code, String msg) {
                onUserListLoaded(data, code, msg);
            }

            @Override
            public void onError(PBPwTopUserList data, int code, String msg) {
                onUserListError(data, code, msg);
            }

            public void onUserListLoaded(PBPwTopUserList data,
                                         int code,
                                         String msg) {

                Logger.logDebug("getAttentionUser:%s", data);
                // A null body shows the empty state and keeps whatever rows were already there.
                if (data == null) {
                    loadingView.showEmpty();
                } else {
                    if (isRefresh) {
                        // The total and count text change only here, so they show the server's
                        // total at the last refresh; loading 40 more rows by scrolling leaves the
                        // shown count as it was.
                        adapter.clear();
                        totalCount = NullSafe.toLong(data.pageInfo.total);
                        countText.setText(String.format(ViewUtils.getString(R.string.tv_rank_bucket_count_format), FormatUtils.formatBucketCount(totalCount)));
                        // keep the first page for the next start
                        RxThreadUtils.runOnIO(() -> cacheUserList(data));
                    }

                    adapter.addUsers(data.pwTopUsers);
                    adapter.notifyDataSetChanged();
                    loadingView.handleResult(adapter.getItemCount(), false);
                    recyclerView.updateFooterState(CollectionUtils.size(data.pwTopUsers));
                }
            }

            private void cacheUserList(PBPwTopUserList pbPwTopUserList) {
                appComponent().oddsFormatter();
                OddsFormatter.cacheTopUsers(pbPwTopUserList);
            }

            public void onUserListError(PBPwTopUserList data, int code, String msg) {
                // Errors keep the current rows and report the failure to the loading view;
                // setLoadResult learns whether the failed call was a refresh.
                loadingView.handleResult(adapter.getItemCount(), true);
                recyclerView.setLoadResult(isRefresh);
            }
        });

    }


    @Subscribe
    public void onAttentionActionEvent(ChatReadEvent actionEvent) {
        requestUserPage(true,0,40);
    }

}
