/*
 * Shows the signed-in user's fans in a paged list, filling it first from the list cached in the
 * user session and then from the network. releaseResources pushes the cached list through
 * handleResult, and updateList then asks for the first page. Later pages are requested by the
 * list's load-more callback, using the adapter's item count as the offset. Each response is turned
 * into view models by an Rx chain that delivers the whole list to updateList through
 * RxThreadUtils.ioToMainThread. A response for offset 0 replaces the adapter contents and is
 * written back to the cache, while later pages are appended.
 */
package com.braviro.bobo.modules.user.activity.fans;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseActivity;
import com.braviro.bobo.modules.kingpan.activity.person.ui.KingPanPersonActivity;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.protocol.user.PBWinUserList;
import com.squareup.wire.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AbstractResponseListener;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.ItemViewHolder;
import unnamed.ItemAdapter;
import unnamed.ItemDelegate;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.MineFansActivityBinding;
import unnamed.MineFansItemBinding;
import unnamed.Navigator;
import unnamed.RxThreadUtils;
import unnamed.ToastUtils;
import unnamed.UserProfileViewModel;
import rx.Observable;

public class MineFansActivity extends BaseActivity {

    /**
     * Used both as the request size in loadPage and as the list's load-more page size, so the two
     * stay in step.
     */
    private static final Integer      pageSize = 30;
    private              ItemAdapter<UserProfileViewModel, MineFansItemBinding> adapter;

    private MineFansActivityBinding binding;

    @Override
    public void setupToolbar() {
        // Creates the binding that every other method in the class reads.
        binding = DataBindingUtil.setContentView(this, R.layout.mine_fans_activity);
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.mine_fans);

        adapter = createAdapter();
        binding.fansList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        binding.fansList.setAdapter(adapter);
        binding.loadingView.setExtraView(binding.fansList);
    }

    private ItemAdapter<UserProfileViewModel, MineFansItemBinding> createAdapter() {
        return new ItemAdapter<>(this, new ItemDelegate<UserProfileViewModel, MineFansItemBinding>() {
            @Override
            public int getLayoutId() {
                return R.layout.mine_fans_item;
            }

            @Override
            public void bindItem(ItemViewHolder<UserProfileViewModel> item, int position, UserProfileViewModel model, MineFansItemBinding viewBinding) {
                super.bindItem(item, position, model, viewBinding);

                // Listeners are set on every bind, so a recycled row always acts on the item it
                // currently shows.
                viewBinding.rootLayout.setOnClickListener(v -> onUserClick(item, v));
                viewBinding.descriptionText.setOnClickListener(v -> onFollowClick(item, v));
            }

            private void onUserClick(ItemViewHolder<UserProfileViewModel> item, View v) {
                Navigator.startActivityWithString(MineFansActivity.this, KingPanPersonActivity.class,
                        "KEY_USER_ID", item.getItem().getUserId());
            }

            private void onFollowClick(ItemViewHolder<UserProfileViewModel> item, View v) {
                // Only a fan not yet followed triggers a request; tapping a followed fan does
                // nothing. On success the model's flag is set, so a second tap sends no further
                // request.
                if (!item.getItem().isFollowed()) {
                    appComponent().pwQuizApi().followUser(item.getItem().getUserId(), new AbstractResponseListener<Message>() {
                        @Override
                        public void onSuccessResponse(Message resp, int latency, String source) {
                            ToastUtils.showBottomToast("关注成功");
                            item.getItem().setFollowed(true);
                        }
                    });
                }
            }

        });
    }

    @Override
    public void loadData() {
        binding.fansList.setLoadMoreParams(pageSize, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The offset is the number of items already shown: after two full pages the count
                // is 60, so the next request starts at 60.
                loadPage(adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                loadPage(adapter.getItemCount());
            }
        });

        // The retry button on the loading view reloads from offset 0, so it takes the refresh
        // path.
        binding.loadingView.setOnRetryClickListener(v -> onRetryClick(v));
    }

    private void onRetryClick(View v) {
        loadPage(0);
    }

    @Override
    public void releaseResources() {
        // Passes the cached list marked as cache-only, so updateList shows it without caching it
        // again and then fetches page 0.
        handleResult(appComponent().userSession().getFansList(), true, true);
    }

    private void loadPage(int start) {
        appComponent().userApi().getFansList(start, pageSize, new AbstractResponseListener<PBWinUserList>() {

            @Override
            public void onSuccessResponse(PBWinUserList resp, int latency, String source) {
                // An offset of 0 means this response replaces the list instead of extending it.
                handleResult(resp, false, start == 0);
            }

            @Override
            public void onError(PBWinUserList resp, int latency, String source) {
                showFooter(true);
            }
        });
    }

    private void handleResult(PBWinUserList resp, boolean cacheOnly, boolean isRefresh) {

        // A null or empty response gives an empty stream, and toList then emits an empty list, so
        // updateList still runs and the empty and footer states get updated.
        Observable.just(resp)
                .flatMap(input -> toUserObservable(input)) // 扁平结构
                .map(input -> toItem(input))
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(fans -> updateList(cacheOnly, isRefresh, resp, fans), error -> onLoadError(error));

    }

    private static Observable<PBWinUser> toUserObservable(PBWinUserList users) {
        return users == null || CollectionUtils.isEmpty((Collection<?>) users.users)
                ? Observable.from(new ArrayList<>())
                : Observable.from(users.users);
    }

    private static UserProfileViewModel toItem(PBWinUser fans) {
        return new UserProfileViewModel(fans);
    }

    private void updateList(boolean cacheOnly, boolean isRefresh, PBWinUserList resp, List<UserProfileViewModel> fans) {

        // The cache path adds items without clearing first. When the cache is empty, the empty
        // view is shown until the network page arrives.
        if (cacheOnly) {
            if (fans.size() > 0) {
                adapter.addItems(fans);
                adapter.notifyDataSetChanged();
            } else {
                binding.loadingView.showEmpty();
            }
            loadPage(0);
        } else {
            // On refresh the items are cleared, the new ones added and the whole list redrawn. A
            // later page is inserted at the old count instead: with 30 shown and 30 received, the
            // insert covers positions 30 to 59.
            if (isRefresh) {
                adapter.clearItems();
                adapter.addItems(fans);
                adapter.notifyDataSetChanged();
            } else if (CollectionUtils.isNotEmpty(fans)) {
                int positionStart = adapter.getItemCount();
                adapter.addItems(fans);
                adapter.notifyItemRangeInserted(positionStart, fans.size());
            }
            // The footer state is given the number of fans in this response only, not the total
            // shown.
            binding.fansList.updateFooterState(CollectionUtils.size(fans));
            showFooter(false);

            if (isRefresh) {
                // Only refresh responses are cached, so the session keeps the first page. The
                // write runs through RxThreadUtils.runOnIO.
                RxThreadUtils.runOnIO(() -> cacheUsers(resp));
            }
        }
    }

    private static void cacheUsers(PBWinUserList resp) {
        appComponent().userSession().saveFansList(resp);
    }

    private void onLoadError(Throwable error) {
        Logger.logError(error, "execution occurs error:" + error);
        showFooter(true);
    }

    /**
     * With true, the list is also given a failed load result before the loading view is updated.
     * With false, only the loading view is updated with the current item count.
     */
    private void showFooter(boolean show) {
        if (show) {
            binding.fansList.setLoadResult(!show);
        }
        binding.loadingView.handleResult(adapter.getItemCount(), show);
    }
}
