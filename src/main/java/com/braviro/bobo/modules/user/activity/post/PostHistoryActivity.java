/*
 * Shows the logged-in user's post history as a paged vertical list. The base activity's hooks set
 * the translucent status bar, build the recycler view and adapter, and register load-more
 * handling; releaseResources starts a refreshing load from offset 0. Every page goes through
 * loadHistory, which asks the group service for 30 posts from an offset, wraps each post in a row
 * view model, and either replaces or appends the adapter's items. Empty or failed results go to
 * the loading view along with the adapter's current item count. Tapping a row opens either the
 * post's group or the post itself.
 */
package com.braviro.bobo.modules.user.activity.post;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.common.autoannotation.Layout;

import java.util.List;

import unnamed.ResponseCallback;
import unnamed.ItemAdapter;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import rx.Observable;
import unnamed.PostHistoryBinding;
import unnamed.PostHistoryItemBinding;
import unnamed.PostHistoryItemViewModel;
import rx.Subscriber;
import unnamed.RxThreadUtils;
import unnamed.ViewUtils;
import android.view.View;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.Navigator;

@Layout(R.layout.activity_post_history)
public class PostHistoryActivity extends BaseBDActivity<PostHistoryBinding> {

    /**
     * Assigned once in initAdapter and read by loadHistory and the load-more listener; its item
     * count serves as the offset for the next page.
     */
    private ItemAdapter<PostHistoryItemViewModel, PostHistoryItemBinding> adapter;

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.player_posts_visited);
        getBinding().loadingView.setExtraView(getBinding().recyclerView);
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(this));
        // The adapter field is set here, so any load before initAdapter has run would find it
        // null.
        getBinding().recyclerView.setAdapter(adapter = createAdapter());
    }

    @Override
    public void loadData() {
        // The threshold of 30 matches the page size requested in loadHistory. Load-more and retry
        // both resume at the adapter's current count, so after one full page of 30 rows the next
        // request starts at offset 30.
        getBinding().recyclerView.setLoadMoreParams(30, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadHistory(adapter.getItemCount(), false);
            }

            @Override
            public void onRetry() {
                loadHistory(adapter.getItemCount(), false);
            }
        });
    }

    @Override
    public void releaseResources() {
        // Requests the first page from offset 0 with refresh set, so its rows replace whatever the
        // adapter already holds.
        loadHistory(0, true);
    }

    private ItemAdapter<PostHistoryItemViewModel, PostHistoryItemBinding> createAdapter() {
        return new ItemAdapter<>(this, new PostHistoryItemDelegate(this));
    }

    // 加载数据
    private void loadHistory(int offset, boolean refresh) {
        // Requests up to 30 posts for the session's user starting at offset; refresh chooses
        // between replacing and appending the results.
        appComponent().groupService().getCheckPostHistory(appComponent().userSession().getUserId(),
                offset, 30,
                new ResponseCallback<PBPostList>() {

                    @Override
                    public void onSuccess(PBPostList response, int errorType, String message) {
                        // Each post is mapped to a row view model, delivered on the main thread,
                        // bound to the activity lifecycle and gathered by toList, so onNext runs
                        // once with the whole page.
                        Observable.from(response.posts)
                                .map(PostHistoryItemViewModel::new)
                                .compose(RxThreadUtils.ioToMainThread())
                                .compose(bindLifecycle())
                                .toList().subscribe(new Subscriber<List<PostHistoryItemViewModel>>() {

                            @Override
                            public void onNext(List<PostHistoryItemViewModel> viewModels) {
                                Logger.logDebug("call() post History", viewModels);

                                // An empty page adds nothing to the adapter; instead the loading
                                // view gets the current count and false.
                                if (CollectionUtils.isNotEmpty(viewModels)) {
                                    if (refresh) {
                                        adapter.clearItems();
                                        adapter.addItems(viewModels);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // The count is read before adding so the insert notice
                                        // starts at the first new row: with 30 rows present and 20
                                        // new ones, positions 30 to 49 are announced.
                                        int count = adapter.getItemCount();
                                        adapter.addItems(viewModels);
                                        adapter.notifyItemRangeInserted(count, viewModels.size());
                                    }
                                } else {
                                    getBinding().loadingView.handleResult(adapter.getItemCount(), false);
                                }

                            }

                            @Override
                            public void onCompleted() {
                                Logger.logDebug("call（） omCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.logDebug("call error: %s", e);
                                // A failure in mapping or delivery reaches the loading view with
                                // the error flag set to true.
                                getBinding().loadingView.handleResult(adapter.getItemCount(), true);
                            }

                        });
                    }

                    @Override
                    public void onFailure(PBPostList response, int errorType, String message) {
                        super.onFailure(response, errorType, message);
                        // A request failure is reported the same way as a stream error, with the
                        // existing count and true.
                        getBinding().loadingView.handleResult(adapter.getItemCount(), true);
                    }
                });
    }

    /**
     * Static nested delegate that holds an explicit activity reference, supplies the row layout
     * and routes taps on the three row areas.
     */
    public static class PostHistoryItemDelegate extends ItemDelegate<PostHistoryItemViewModel, PostHistoryItemBinding> {
        final PostHistoryActivity activity;

        PostHistoryItemDelegate(PostHistoryActivity activity) {
            this.activity = activity;
        }

        @Override
        public int getLayoutId() {
            return R.layout.post_history_item;
        }

        @Override
        public void bindItem(ItemViewHolder<PostHistoryItemViewModel> item, int position, PostHistoryItemViewModel model, PostHistoryItemBinding binding) {
            super.bindItem(item, position, model, binding);
            // Each listener calls item.getItem() at click time instead of capturing model, so it
            // acts on whatever item the holder has then.
            binding.headerLayout.setOnClickListener(view -> openGroup(item, view));
            // The reply area and the title area both open the same post.
            binding.replyLayout.setOnClickListener(view -> openPostFromReply(item, view));
            binding.titleLayout.setOnClickListener(view -> openPostDetail(item, view));

        }

        private void openGroup(ItemViewHolder<PostHistoryItemViewModel> item, View view) {
            Navigator.openGroupIndex(activity.getActivity(), item.getItem().post.group);
        }

        private void openPostFromReply(ItemViewHolder<PostHistoryItemViewModel> item, View view) {
            Navigator.openPost(activity.getActivity(), item.getItem().post);
        }

        private void openPostDetail(ItemViewHolder<PostHistoryItemViewModel> item, View view) {
            Navigator.openPost(activity.getActivity(), item.getItem().post);
        }
    }
}
