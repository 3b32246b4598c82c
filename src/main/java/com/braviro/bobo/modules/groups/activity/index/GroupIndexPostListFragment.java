/*
 * Shows one group's posts in a paged list with pull-to-refresh. onEnter creates the presenter,
 * empty view, adapter and header. onExit wires the retry, load-more and pull handlers, which rely
 * on the adapter and presenter that onEnter created. onRelease shows any cached posts and then
 * requests the first page. The presenter answers through onPostsLoaded, which maps posts to
 * PostStatsViewModel off the main thread, then either replaces and caches the list or appends to
 * it. Event-bus handlers trigger a refresh or patch counters on matching posts in place, and every
 * load uses the group read lazily from the fragment arguments.
 */
package com.braviro.bobo.modules.groups.activity.index;

import android.view.View;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.modules.groups.activity.post.PostSendActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMemberRole;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.common.autoannotation.Layout;
import com.braviro.commonui.view.paging.LoadingFooter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.BooleanCallback;
import unnamed.ButtonClickListener;
import unnamed.ChatRefreshEvent;
import unnamed.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventTracker;
import unnamed.GroupIndexPostListFragmentBinding;
import unnamed.GroupIndexPostListItemBinding;
import unnamed.IdEvent;
import unnamed.ItemAdapter;
import unnamed.ItemAdapterBase;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.NullSafe;
import rx.Observable;
import unnamed.PlayerSettings;
import unnamed.PostListContract;
import unnamed.PostListPresenterImpl;
import unnamed.PostPraiseEvent;
import unnamed.PostStatsViewModel;
import unnamed.RefreshHandler;
import unnamed.GroupPostChangedEvent;
import unnamed.StringUtils;
import unnamed.RxThreadUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;

@Layout(R.layout.group_index_post_list_fragment)
public class GroupIndexPostListFragment extends BaseBDFragment<GroupIndexPostListFragmentBinding> implements BooleanCallback, PostListContract.PostListView {

    private PBGroup group;

    private PostListPresenterImpl presenter;
    private ItemAdapterBase<PostStatsViewModel> adapter;

    /**
     * Reads the PBGroup argument on first use and keeps it, so later calls return the same object.
     * If the argument is absent the field stays null and the next call reads the arguments again.
     */
    private PBGroup getGroup() {
        if (group == null) {
            group = (PBGroup) (getArguments().getSerializable("param_fragment_pbgroup_item"));
        }
        return group;
    }

    @Override
    public void onEnter() {
        getGroup();
        presenter = new PostListPresenterImpl(this);
        UiUtils.setupPullRefresh(getContext(), getBinding().ptr);
        // The retry view draws the view built by createEmptyView over the pull-to-refresh
        // container when there is nothing to show.
        getBinding().autoRetry.setViewCreator(getBinding().ptr, this::createEmptyView);

        adapter = createAdapter();
        getBinding().autoRuleList.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        getBinding().autoRuleList.setAdapter(adapter);
        getBinding().autoRuleList.getAdapter().addHeaderView(View.inflate(getContext(), R.layout.group_index_post_list_header, null));
    }

    private View createEmptyView() {
        // Members whose role is at least guest see a posting prompt that also opens the composer.
        // Everyone else sees only a plain empty-state text with no click handler.
        boolean canPost = appComponent().groupCache().hasMemberRoleAtLeast(getGroup(), PBGroupMemberRole.GROUP_MEMBER_ROLE_GUEST.getValue());
        TextView textView = (TextView) View.inflate(getContext(), R.layout.group_index_post_empty, null);
        if (canPost) {
            textView.setText("发布动态可推送至粉丝");
        } else {
            textView.setText("暂无动态");
        }
        if (canPost) {
            textView.setOnClickListener(new ButtonClickListener() {
                @Override
                public void onButtonClick(View v) {
                    // Reuses the host activity's own intent, retargeted to PostSendActivity, so
                    // the extras that intent already carries reach the composer.
                    startActivity(getActivity().getIntent().setClass(getActivity(), PostSendActivity.class));
                }
            });
        }
        return textView;
    }

    private ItemAdapter<PostStatsViewModel, GroupIndexPostListItemBinding> createAdapter() {
        return new ItemAdapter<PostStatsViewModel, GroupIndexPostListItemBinding>(getActivity(), new ItemDelegate<PostStatsViewModel, GroupIndexPostListItemBinding>() {
            @Override
            public int getLayoutId() {
                return R.layout.group_index_post_list_item;
            }

            @Override
            public void bindItem(ItemViewHolder<PostStatsViewModel> item, int position, PostStatsViewModel model, GroupIndexPostListItemBinding dataBinding) {
                super.bindItem(item, position, model, dataBinding);
                dataBinding.itemView.setOnClickListener(v -> onPostClicked(item, v));
            }

            // Records the post with the tracker and raises the local view count by one before
            // navigating, so the row shows the visit without a reload.
            private void onPostClicked(ItemViewHolder<PostStatsViewModel> item, View view) {
                EventTracker.addToMainGroup(item.getItem().post.postId);
                item.getItem().setViewCount(item.getItem().getViewCount() + 1);
                Navigator.openPost(GroupIndexPostListFragment.this.getActivity(), item.getItem().post);
            }

        });
    }

    private void onRetryClick(View view) {
        loadPage(0);
    }

    @Override
    public void onExit() {
        getBinding().autoRetry.setOnRetryClickListener(this::onRetryClick);
        // Paging uses the current item count as the next offset, so with 30 items loaded the next
        // request starts at 30. Retry after a failed page uses the same offset.
        getBinding().autoRuleList.setLoadMoreParams(30, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadPage(adapter.getItemCount());
            }

            @Override
            public void onRetry() {
                loadPage(adapter.getItemCount());
            }

            @Override
            public boolean canLoadMore() {
                // Load-more is refused while a pull refresh is running, so a page request and a
                // first-page reload do not run together.
                return !getBinding().ptr.isRefreshing();
            }

            @Override
            public void onFooterStateChanged(boolean isInteractive, LoadingFooter.FooterState state) {
                // Pull-to-refresh is switched off whenever the footer reports that it is not
                // interactive.
                getBinding().ptr.setEnabled(isInteractive);
            }
        });
        getBinding().ptr.setPtrHandler(new RefreshHandler() {//下拉刷新
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Waits 50 ms and then reloads from offset 0, with the delay tied to
                // bindLifecycle().
                RxThreadUtils.postDelay(this::reloadFirstPage, 50L, bindLifecycle());
            }

            private void reloadFirstPage() {
                loadPage(0);
            }

        });

    }

    @Override
    public void onCheckedChanged(boolean mOffset) {
        Logger.logDebug("onOffsetChanged2:%s", mOffset);
        // The host's flag is passed straight through, enabling or disabling pull-to-refresh.
        getBinding().ptr.setEnabled(mOffset);
    }

    @Override
    public void onRelease() {
        Logger.logDebug("init post-list");
        // The cached list for this group is mapped to view models and handed to showPosts, which
        // always requests the first page afterwards. A missing or empty cache yields an empty
        // list, not an error.
        Observable.just(appComponent().groupCache().getCachedPostList(getGroup().groupId))
                .flatMap(GroupIndexPostListFragment::toPostsObservable)
                .map(PostStatsViewModel::new)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(this::showPosts, GroupIndexPostListFragment::logCacheError);
        // This runs right after the subscription is set up and does not wait for the cached posts,
        // because that pipeline finishes asynchronously on the main thread.
        loadCachePosts();
    }

    private static Observable<PBPost> toPostsObservable(PBPostList pbPostList) {
        // Turns a null list or an empty posts collection into an empty stream, so toList still
        // emits an empty list.
        return pbPostList == null || CollectionUtils.isEmpty((Collection) pbPostList.posts) ? Observable.from(new ArrayList<>()) : Observable.from(pbPostList.posts);
    }

    /**
     * A refresh drops all current rows before adding the new page. finishLoading(false) then stops
     * the pull indicator and lets the retry view choose between content and the empty view from
     * the new count.
     */
    private void replacePosts(List<PostStatsViewModel> poseModele) {
        adapter.clear();
        adapter.addItems(poseModele);
        adapter.notifyDataSetChanged();
        finishLoading(false);
    }


    /**
     * A non-empty cache is shown at once, while an empty one shows the loading state. In both
     * cases the first page is then requested from offset 0.
     */
    private void showPosts(List poseModels) {
        if (CollectionUtils.isNotEmpty(poseModels)) {
            adapter.addItems(poseModels);
            adapter.notifyDataSetChanged();
        } else {
            getBinding().autoRetry.showLoading();
        }
        loadPage(0);
    }

    private static void logCacheError(Throwable error) {
        Logger.logError(error, "failed to getCachePostList:" + error);
    }

    /**
     * Only marks the group's notice as read through the group service, with a null callback.
     * Nothing is added to the list here.
     */
    private void loadCachePosts() {
        PBGroup group = getGroup();
        appComponent().groupService().readGroupNotice(group.groupId, null);
    }

    private void loadPage(int offset) {
        PBGroup group = getGroup();
        // Always asks for 30 posts, the same size as the load-more setting above.
        presenter.loadPosts(group.groupId, offset, 30);

    }


    @Override
    public void onPostsLoaded(PBPostList pbPostList, final boolean isRefresh) {
        Logger.logDebug("onGetInfoSuccess：%s", pbPostList);
        // The presenter supplies isRefresh, which decides in handlePostPage whether this page
        // replaces or extends the list.
        Observable.just(pbPostList)
                .flatMap(GroupIndexPostListFragment::toPostsOrEmptyObservable)
                .map(PostStatsViewModel::new)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(models -> handlePostPage(isRefresh, pbPostList, models), this::onLoadError);

    }


    private static Observable<PBPost> toPostsOrEmptyObservable(PBPostList pbPostList) {
        return pbPostList == null || CollectionUtils.isEmpty((Collection) pbPostList.posts) ? Observable.from(new ArrayList<>()) : Observable.from(pbPostList.posts);
    }


    /**
     * On a refresh the list is replaced and the raw page is cached on the IO thread, so the next
     * onRelease can show it. Otherwise non-empty pages are appended at the old end: with 30 rows
     * and 12 new posts, 12 items are inserted starting at position 30.
     */
    private void handlePostPage(boolean isRefresh, PBPostList pbPostList, List poseModels) {
        if (isRefresh) {
            replacePosts(poseModels);
            RxThreadUtils.runOnIO(() -> cachePostList(pbPostList));
        } else {
            if (CollectionUtils.isNotEmpty(poseModels)) {
                int itemCount = adapter.getItemCount();
                adapter.addItems(poseModels);
                adapter.notifyItemRangeInserted(itemCount, poseModels.size());
            }
        }
        // The footer receives the size of this page, which is zero for an empty or null page.
        getBinding().autoRuleList.updateFooterState(CollectionUtils.size(poseModels));
    }

    private void cachePostList(PBPostList pbPostList) {
        appComponent().groupCache().cachePostList(getGroup().groupId, pbPostList);
    }

    private void onLoadError(Throwable error) {
        Logger.logError(error, "execution occurs error:" + error);
        finishLoading(true);
    }

    /**
     * The presenter's showLoading is handled as a failed load: the list is marked as errored, the
     * retry view is updated and the pull indicator is stopped.
     */
    @Override
    public void showLoading() {
        finishLoading(true);
    }

    /**
     * Only an error sets the list's load result. The retry view always gets the current item count
     * together with the flag, and the pull indicator is always completed.
     */
    private void finishLoading(boolean isError) {
        if (isError) {
            getBinding().autoRuleList.setLoadResult(isError);
        }
        getBinding().autoRetry.handleResult(adapter.getItemCount(), isError);
        getBinding().ptr.refreshComplete();
    }

    @Subscribe
    public void onCreatePostEvent(ChatRefreshEvent event) {
        Logger.logDebug("CreatePostEvent:%s", event);
        // autoRefresh goes through the pull handler above, so it ends in loadPage(0).
        getBinding().ptr.autoRefresh();
    }

    /**
     * The event's URL is matched against post ids, and its retry count is added to that post's
     * reward amount. When isAutoRetry is true the paid count is also raised by one. Only the first
     * match is changed, and pos tracks its index in adapter.getItems() for the change
     * notification.
     */
    @Subscribe
    public void onUpdatePostContentEvent(PlayerSettings event) {
        Logger.logDebug("call UpdatePostContentEvent(): giftNum = [%s] postId=%s", event.getRetryCount(), event.getUrl());
        int pos = 0;
        for (PostStatsViewModel model : adapter.getItems()) {
            if (model.post.postId.equals(event.getUrl())) {
                model.setRewardAmount(model.getRewardAmount() + event.getRetryCount());
                if (event.isAutoRetry())
                    model.incrementPaidCount();
                adapter.notifyItemChanged(pos, model);
                break;
            }
            pos++;
        }
    }

    @Subscribe
    public void onReloadPostEvent(GroupPostChangedEvent event) {
        Logger.logDebug("GroupPostChangedEvent:%s", event);
        // Events for other groups are ignored. For this group the list scrolls to the top first
        // when scrollToTop is set, then refreshes.
        if (StringUtils.isEqual(event.groupId, getGroup().groupId)) {
            if (event.scrollToTop) {
                getBinding().autoRuleList.smoothScrollToPosition(0);
            }
            getBinding().ptr.autoRefresh();
        }
    }

    @Subscribe
    public void onPostUpdateEvent(IdEvent event) {
        // Any IdEvent triggers a refresh, whatever id it carries.
        getBinding().ptr.autoRefresh();
    }

    @Subscribe
    public void onPostPraiseEvent(PostPraiseEvent event) {
        Logger.logDebug("onPostPraiseEvent:%s", event);
        for (PostStatsViewModel model : adapter.getItems()) {
            // Null ids are compared as empty strings, so two null ids count as a match. Only the
            // first matching post gets its up count raised by one.
            if (StringUtils.isEqual(NullSafe.nullToEmpty(model.post.postId), NullSafe.nullToEmpty(event.post.postId))) {
                model.setUpCount(model.getUpCount() + 1);
                break;
            }
        }
    }
}
