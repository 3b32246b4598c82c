/*
 * Fragment that shows a paged post feed with a group search box above it. onEnter builds the views
 * and adapter, onExit registers the listeners, and onRelease seeds the list from the cached post
 * list before asking the presenter for the first page. The presenter's showPostList and
 * showGroupList callbacks convert protocol objects to PostViewModel on an IO thread and apply them
 * on the main thread. Feed pages build up in items, so clearing the search can restore the feed.
 * Group-home system posts from config are prepended on every full adapter refresh, and
 * feedItemCount leaves them out of paging offsets.
 */
package com.braviro.bobo.modules.groups.activity.home;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.modules.groups.activity.ad.award.AdAwardActivity;
import com.braviro.bobo.modules.groups.activity.create.GroupsCreateSecondActivity;
import com.braviro.bobo.modules.groups.activity.post.PostInfoActivity;
import com.braviro.bobo.modules.main.ui.WebViewActivity;
import com.braviro.bobo.modules.user.activity.login.LoginActivity;
import com.braviro.bobo.protocol.advertisement.PBAd;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import com.braviro.bobo.protocol.config.PBSystemPostPosition;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupList;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.post.PBGroupListAndSearchReq;
import com.braviro.bobo.protocol.post.PBPost;
import com.braviro.bobo.protocol.post.PBPostList;
import com.braviro.common.autoannotation.Layout;
import com.braviro.commonui.view.paging.LoadingFooter;
import com.qiniu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.FormatUtils;
import unnamed.GroupListContract;
import unnamed.GroupsMainFragmentBinding;
import unnamed.GroupsMainListItemBinding;
import unnamed.ItemAdapter;
import unnamed.ItemAdapterBase;
import unnamed.ItemDelegate;
import unnamed.ItemViewHolder;
import unnamed.Logger;
import unnamed.LoadMoreListener;
import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.PageRoute;
import unnamed.PlayerSettings;
import unnamed.PostListPresenter;
import unnamed.PostViewModel;
import unnamed.RefreshHandler;
import unnamed.RemoteConfig;
import unnamed.RxThreadUtils;
import unnamed.SimpleTextWatcher;
import unnamed.StringUtils;
import unnamed.ThreadUtils;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.UrlHolder;
import unnamed.ViewUtils;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;

/**
 * Acts as the GroupListView for the PostListPresenter created in onEnter, which calls back through
 * showPostList, showGroupList, showLoading and hideLoading.
 */
@Layout(R.layout.groups_main_fragment)
public class GroupsMainFragment extends BaseBDFragment<GroupsMainFragmentBinding> implements GroupListContract.GroupListView {

    /**
     * Debounce delay in milliseconds, passed to postDelayed in scheduleSearch.
     */
    private static final int REFRESH_THRESHOLD = 200;

    /**
     * This holds the search key of this fragment instance. A blank value
     * means the post feed is showing, so refresh and load-more page the feed instead of re-running
     * the search.
     */
    private String searchGroupId;

    private ItemAdapterBase<PostViewModel> adapter;
    /**
     * Feed posts received across pages, first page onwards. performSearch hands this list back to
     * the adapter when the search box is emptied, so search results never replace it.
     */
    private List<PostViewModel> items;

    /**
     * Last delayed search posted to the main handler; kept so a newer input or an emptied box can
     * remove it.
     */
    private Runnable pendingSearch;

    private GroupListContract.GroupListPresenter presenter;

    @Override
    public void onEnter() {
        setTitleText(ViewUtils.getString(R.string.groups_main_fragment_title));
        // Presenter and adapter are created here, so every other method assumes onEnter has
        // already run.
        presenter = new PostListPresenter(this);
        adapter = createAdapter();
        items = new ArrayList<>();
        getBinding().topBarBinding.rightText.setVisibility(View.GONE);
        // The award entry is hidden for review builds, the Google channel, or when the local
        // config turns the ad entrance off; otherwise it is shown.
        getBinding().topBarBinding.rightText.setVisibility((RemoteConfig.isReviewVersion() || appComponent().localConfigStore().isGoogleChannel() || !appComponent().localConfigStore().isShowAdEntrance()) ? View.GONE : View.VISIBLE);
        getBinding().topBarBinding.rightText.setText("广告奖励");
        getBinding().topBarBinding.rightImage.setVisibility(View.VISIBLE);
        getBinding().topBarBinding.rightImage.setImageDrawable(ViewUtils.getDrawable(R.drawable.ic_group_topbar_create));

        UiUtils.setupPullRefresh(getContext(), getBinding().refreshLayout);
        // The loading view is given the refresh layout so that finishLoading's handleResult can
        // switch between the two.
        getBinding().loadingView.setExtraView(getBinding().refreshLayout);
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
        // Only the first ad returned for the football type on the group-main route is shown, and
        // only if a view could be built for it.
        loadAds();
    }

    private void onCreateGroupClick(View view) {
        startCreateGroup();
    }

    @Override
    public void onExit() {
        // Tapping the content area runs the create-group flow, which sends logged-out users to
        // login first.
        getBinding().contentLayout.setOnClickListener(this::onCreateGroupClick);
        getBinding().searchEdit.setDrawableRightListener(this::onClearSearchClick);
        getBinding().searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty box shows the clear button on the right, and an empty one shows the
                // search icon on the left. Every edit then searches without hiding the keyboard.
                if (s.toString().length() > 0) {
                    getBinding().searchEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.clearit_btn_style, 0);
                } else {
                    getBinding().searchEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_drawable, 0, 0, 0);
                }
                performSearch(s.toString(), false);
            }
        });
        getBinding().searchEdit.setOnEditorActionListener(this::onSearchAction);
        getBinding().topBarBinding.rightText.setOnClickListener(this::onAwardClick);
        getBinding().topBarBinding.rightImage.setOnClickListener(this::onRulesClick);
        getBinding().loadingView.setOnRetryClickListener(this::onRetryClick);
        getBinding().refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Pull-to-refresh restarts at offset 0, or re-runs the search if one is active.
                loadPage(0);
            }
        });
        getBinding().recyclerView.setLoadMoreParams(PBGroupListAndSearchReq.DEFAULT_LIMIT, new LoadMoreListener() {
            @Override
            public void onRetry() {
                // Reload retries at the feed item count and ignores any active search, unlike
                // onLoadMore.
                requestPage(feedItemCount());
            }

            @Override
            public void onLoadMore() {
                // The offset is the adapter count without prepended system posts. For
                // example, 2 system posts plus 20 feed posts gives an offset of 20.
                loadPage(feedItemCount());
            }

            @Override
            public boolean canLoadMore() {
                // Load-more is held back while a pull-to-refresh is running, so two first-page and
                // next-page requests don't overlap.
                return !getBinding().refreshLayout.isRefreshing();
            }

            @Override
            public void onFooterStateChanged(boolean isLoading, LoadingFooter.FooterState state) {
                // Pull-to-refresh is enabled exactly when the footer reports loading.
                // onOffsetChanged also writes this flag, so whichever runs last decides.
                getBinding().refreshLayout.setEnabled(isLoading);
            }
        });
        getBinding().appBarLayout.addOnOffsetChangedListener(this::onOffsetChanged);
    }

    private void onClearSearchClick(View view) {
        // Focus is cleared and the text reset before the search. setText fires the text watcher,
        // which also calls performSearch with an empty key.
        getBinding().searchEdit.clearFocus();
        getBinding().searchEdit.setText("");
        performSearch("", true);
        getBinding().searchEdit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.search_drawable, 0, 0, 0);
    }

    private boolean onSearchAction(TextView inputView, int actionId, KeyEvent keyEvent) {
        boolean searchAction = false;
        // Enter, or the IME done or search action, counts as a search key. Returning true consumes
        // it.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_SEARCH) {
            // A hardware Enter comes as a down and an up event. Only the down event, or an IME
            // action with no event, runs the search, so one press searches once.
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                getBinding().searchEdit.clearFocus();
                performSearch(inputView.getText().toString(), true);
            }
            searchAction = true;
        }
        return searchAction;
    }

    private void onAwardClick(View view) {
        Navigator.startActivity(getActivity(), AdAwardActivity.class);

    }

    private void onRulesClick(View view) {
        // Opens the configured URL in WebViewActivity under a fixed title. When the URL is empty
        // the tap does nothing.
        String url = appComponent().configManager().getBasicConfig().groupRewardUrl;
        if (StringUtils.isNotEmpty(url)) {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("KEY_LIVE_MATCH_AD_TITLE", "群组规则");
            intent.putExtra("KEY_LIVE_MATCH_AD_URL", url);
            Navigator.launch(getActivity(), intent);
        }
    }

    private void onRetryClick(View view) {
        requestPage(0);
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is allowed only while the app bar is fully expanded, with offset 0.
        getBinding().refreshLayout.setEnabled(verticalOffset == 0);
    }

    @Override
    public void onRelease() {
        // The cached post list is turned into view models off the main thread. Whether it succeeds
        // or fails, the first page is then requested from the presenter.
        Observable.just(appComponent().groupCache().getCachedAllPostList())
                .flatMap(GroupsMainFragment::postsObservable)
                .map(PostViewModel::new)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(this::onMoreItemsLoaded, this::onRefreshError);
    }

    private static Observable<PBPost> postsObservable(PBPostList postsInfo) {
        // A null list or one with no posts becomes an empty stream, so toList still emits an empty
        // list rather than failing.
        return postsInfo == null || CollectionUtils.isEmpty(postsInfo.posts) ? Observable.from(new ArrayList<>()) : Observable.from(postsInfo.posts);
    }

    private void onMoreItemsLoaded(List<PostViewModel> data) {
        // Cached items are appended only when some exist. The first page is requested in every
        // case.
        if (data.size() > 0) {
            adapter.addItems(data);
            adapter.notifyDataSetChanged();
        }
        requestPage(0);
    }

    private void onRefreshError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
        requestPage(0);
    }

    private void requestPage(int pageOffset) {
        // Offset 0 is passed as the first-page flag.
        presenter.loadPosts(pageOffset == 0, pageOffset, PBGroupListAndSearchReq.DEFAULT_LIMIT);
    }

    private void loadPage(int pageOffset) {
        // While a search key is set, refresh and load-more re-run the search through the debounce
        // and ignore pageOffset.
        if (FormatUtils.isNotBlank(searchGroupId)) {
            scheduleSearch(searchGroupId);
        } else {
            requestPage(pageOffset);
        }
    }

    private int feedItemCount() {
        int count = 0;
        // Counts only adapter items that did not come from config. The result is the feed-only
        // offset that onLoadMore and onRetry pass on.
        for (PostViewModel item : adapter.getItems()) {
            if (!item.isFromConfig()) {
                count++;
            }
        }
        return count;
    }

    private ItemAdapter<PostViewModel, GroupsMainListItemBinding> createAdapter() {
        return new ItemAdapter<>(getActivity(), new PostItemDelegate(this));
    }

    void openItem(PostViewModel itemData, PBPost post, PBGroup group) {
        // A post with a non-empty id is marked viewed and opened in PostInfoActivity. Failing
        // that, a non-null group is opened, and if both checks fail the tap does nothing.
        if (post != null && StringUtils.isNotEmpty(NullSafe.nullToEmpty(post.postId))) {
            itemData.markViewed();
            Intent intent = new Intent(getActivity(), PostInfoActivity.class);
            intent.putExtra("POST_INFO_PARAM_POST", post);
            Navigator.launch(getActivity(), intent);
        } else if (group != null) {
            Navigator.openGroup(getActivity(), group);
        }
    }

    private void loadAds() {
        List<PBAd> adsFbAndBk = AdManager.getAdList(PBSportType.FOOTBALL_MATCH.getValue(), PageRoute.GROUP_MAIN);
        if (!CollectionUtils.isEmpty(adsFbAndBk)) {
            View view = AdManager.createAdView(getContext().getApplicationContext(), adsFbAndBk.get(0), true, true);
            if (view != null) {
                getBinding().bottomLayout.addView(view);
            }
        }
    }

    @Override
    public void showPostList(PBPostList pbPostList, boolean isFirst) {
        Logger.logDebug("call onLoadSuccess(): pbPostList = [%s], isFirst = [%s]", pbPostList, isFirst);
        Observable.just(pbPostList)
                .flatMap(GroupsMainFragment::postListObservable)
                .map(PostViewModel::new)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(list -> onPostsLoaded(isFirst, pbPostList, list), this::onPostsError);
    }

    private static Observable<PBPost> postListObservable(PBPostList postsInfo) {
        return postsInfo == null || CollectionUtils.isEmpty(postsInfo.posts) ? Observable.from(new ArrayList<>()) : Observable.from(postsInfo.posts);
    }

    private static void prependAll(final List list, final List prefix) {
        list.addAll(0, prefix);
    }

    private void onPostsLoaded(boolean isFirst, PBPostList pbPostList, List<PostViewModel> tms) {
        // The first page replaces the adapter content and resets items. The raw response is
        // written to the group cache on an IO thread, and onRelease reads that cache back later.
        if (isFirst) {
            items.clear();
            refreshAdapter(tms);
            RxThreadUtils.runOnIO(() -> cachePosts(pbPostList));
        } else if (CollectionUtils.isNotEmpty(tms)) {
            // Later pages are appended after the current last position, and only the inserted
            // range is notified.
            int start = adapter.getItemCount();
            adapter.addItems(tms);
            adapter.notifyItemRangeInserted(start, tms.size());
        }
        // On the first page, tms already holds any prepended config posts, because
        // insertAdsIfNeeded changes the list in place. items therefore holds them too.
        items.addAll(tms);
        // The footer gets the page size so it can judge whether more pages may follow.
        getBinding().recyclerView.updateFooterState(CollectionUtils.size(tms));
        finishLoading(false);
    }

    private static void cachePosts(PBPostList pbPostList) {
        appComponent().groupCache().cacheAllPostList(pbPostList);
    }

    private void onPostsError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
        finishLoading(true);
    }

    @Override
    public void showGroupList(PBGroupList groupInfo) {
        // Search results are group lists. Each group becomes a PostViewModel, so the same adapter
        // and delegate render them.
        Observable.just(groupInfo)
                .flatMap(GroupsMainFragment::groupListObservable)
                .map(PostViewModel::new)
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(this::onSearchResult, this::onGroupsError);
    }

    private static Observable<PBGroup> groupListObservable(PBGroupList groupInfo) {
        return groupInfo == null || CollectionUtils.isEmpty(groupInfo.groups) ? Observable.from(new ArrayList<>()) : Observable.from(groupInfo.groups);
    }

    private void onSearchResult(List<PostViewModel> list) {
        // The adapter content is replaced by the results, with config posts prepended, while items
        // keeps the feed for when the search is cleared.
        Logger.logDebug("mSearchGroupId:%s", searchGroupId);
        refreshAdapter(list);
        getBinding().recyclerView.updateFooterState(CollectionUtils.size(list));
    }

    private void onGroupsError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
        finishLoading(true);
    }

    @Override
    public void showLoading() {
        // Ends loading in its error state: the list shows its error, the loading view gets the
        // error flag and pull-to-refresh stops.
        finishLoading(true);
    }

    @Override
    public void hideLoading() {
        // Opens GroupsCreateSecondActivity and passes the current search text as the keyword when
        // it is not empty.
        Intent intent = new Intent(getActivity(), GroupsCreateSecondActivity.class);
        String keyword = ViewUtils.getText(getBinding().searchEdit);
        if (StringUtils.isNotEmpty(keyword)) {
            intent.putExtra("param_create_group_keyword", keyword);
        }
        startActivity(intent);
    }

    private void refreshAdapter(List<PostViewModel> list) {
        adapter.clearItems();
        // The returned list is the same object that was passed in, now with any config posts at
        // its front.
        list = insertAdsIfNeeded(list);
        adapter.addItems(list);
        adapter.notifyDataSetChanged();
        finishLoading(false);
    }

    // Prepends the group-home system posts unless one is already among the first two items.
    private List<PostViewModel> insertAdsIfNeeded(List<PostViewModel> list) {
        if (list != null && list.size() > 0) {
            // Only the first two positions are checked. A list of 1 checks index 0 and a list of 5
            // checks indexes 0 and 1.
            int limit = list.size() >= 2 ? 2 : list.size();
            for (int i = 0; i < limit; i++) {
                if (list.get(i).isFromConfig()) {
                    return list;
                }
            }
        }
        // The Observable has no scheduler, so the subscription runs synchronously and the prepend
        // is done before the return. The caller's list itself gains the config items.
        Observable.from(appComponent().configManager().getSystemPosts())
                .filter(GroupsMainFragment::isGroupHomeConfig)
                .map(PostViewModel::new)
                .toList()
                .subscribe(configItems -> prependAll(list, configItems));
        return list;
    }

    private static Boolean isGroupHomeConfig(PBSystemPostConfig data) {
        // A null position is read through NullSafe.toInt before being compared with the group-home
        // value.
        return NullSafe.toInt(data.position) == PBSystemPostPosition.SPP_GROUP_HOME.getValue();
    }

    private void finishLoading(boolean isError) {
        if (isError) {
            getBinding().recyclerView.setError();
        }
        // The loading view is given the adapter's item count, including config posts, along with
        // the error flag. refreshComplete then ends any pull-to-refresh.
        getBinding().loadingView.handleResult(adapter.getItemCount(), isError);
        getBinding().refreshLayout.refreshComplete();
    }

    private void performSearch(String inputSearchKey, boolean doSearch) {
        // The scroll back to the top runs 150 ms later, and only if the adapter has items.
        scheduleScrollToTop();
        if (StringUtils.isNotEmpty(inputSearchKey)) {
            scheduleSearch(inputSearchKey);
        } else {
            // An emptied box cancels any pending search, clears the search key and shows the saved
            // feed again.
            if (pendingSearch != null) {
                ThreadUtils.getMainHandler().removeCallbacks(pendingSearch);
            }
            searchGroupId = "";
            refreshAdapter(items);
        }
        if (doSearch) DeviceUtils.hideKeyboardFromView(getBinding().searchEdit);
    }

    // Debounces the search so only the last input within the delay is sent.
    private synchronized void scheduleSearch(String inputSearchKey) {
        // Each call removes the previous runnable before posting the new one. For example, typing
        // "a" at 0 ms and "ab" at 100 ms cancels the first, and only "ab" is searched at 300 ms.
        if (pendingSearch != null) {
            ThreadUtils.getMainHandler().removeCallbacks(pendingSearch);
        }
        pendingSearch = () -> searchGroups(inputSearchKey);
        ThreadUtils.getMainHandler().postDelayed(pendingSearch, REFRESH_THRESHOLD);
    }

    private void searchGroups(String key) {
        // The key is stored before the blank check. A blank key therefore still switches loadPage
        // back to feed paging, and only shows a toast.
        searchGroupId = key;
        if (FormatUtils.isBlank(searchGroupId)) {
            ToastUtils.showBottomToast("请输入查询的群组名称");
        } else {
            presenter.loadGroupById(searchGroupId);
        }
    }

    private void scheduleScrollToTop() {
        if (adapter.getItemCount() > 0) {
            getBinding().recyclerView.postDelayed(this::scrollToTop, 150);
        }
    }

    private void scrollToTop() {
        getBinding().recyclerView.scrollToPosition(0);
    }

    private void startCreateGroup() {
        // A user who is not logged in is sent to LoginActivity with a return key. Otherwise the
        // presenter searches groups by the user's id.
        if (appComponent().userSession().getCurrentUser() == null) {
            Navigator.startActivityWithReturnKey(getActivity(), LoginActivity.class, "create_group");
        } else {
            presenter.searchGroups(appComponent().userSession().getUserId());
        }
    }

    @Subscribe
    public void onUpdatePostContentEvent(PlayerSettings event) {
        Logger.logDebug("call UpdatePostContentEvent(): giftNum = [%s], postId=%s", event.getRetryCount(), event.getUrl());
        int position = 0;
        // Every adapter item whose group id matches the event's room id gets its reward count
        // raised and is redrawn at its position. For example, "12" with a retry count of 3 becomes
        // "15".
        for (PostViewModel item : this.adapter.getItems()) {
            if (item.getGroup().groupId.equals(event.getRoomId())) {
                item.setRewardCount(String.valueOf(Integer.parseInt(item.getRewardCount()) + event.getRetryCount()));
                this.adapter.notifyItemChanged(position, item);
            }
            position++;
        }
    }

    @Subscribe
    public void onUpdatePromotion(UrlHolder event) {
        Logger.logDebug("call UpdatePostContentEvent(): event = [%s]", event);
        // The event reloads the first page of the feed.
        requestPage(0);
    }

    /**
     * Binds each PostViewModel to a list row and sends row taps to Navigator or to the fragment's
     * openItem.
     */
    public static class PostItemDelegate extends ItemDelegate<PostViewModel, GroupsMainListItemBinding> {
        final GroupsMainFragment fragment;

        PostItemDelegate(GroupsMainFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public int getLayoutId() {
            return R.layout.groups_main_list_item;
        }

        @Override
        public void bindItem(ItemViewHolder<PostViewModel> item, int position, PostViewModel model, GroupsMainListItemBinding itemBinding) {
            super.bindItem(item, position, model, itemBinding);
            // Feed rows get a bottom padding of dp_7 as a gap; config rows get no padding.
            if (!item.getItem().isFromConfig()) {
                itemBinding.container.setPadding(0, 0, 0, ViewUtils.getDimensionPixelSize(R.dimen.dp_7));
            } else {
                itemBinding.container.setPadding(0, 0, 0, 0);
            }
            // For items without a group, the badge is hidden.
            if (item.getItem().getGroup() != null) {
                // The badge shows a football or basketball icon matching the group's current match
                // sport type. It is hidden when the type is null or another sport.
                if (item.getItem().getGroup().currentMatchSportType == null) {
                    itemBinding.badge.setVisibility(View.GONE);
                } else {
                    if (item.getItem().getGroup().currentMatchSportType == PBSportType.FOOTBALL_MATCH.getValue()) {
                        itemBinding.badge.setVisibility(View.VISIBLE);
                        itemBinding.badge.setImageDrawable(ViewUtils.getDrawable(R.drawable.post_feed_item_football));
                    } else if (item.getItem().getGroup().currentMatchSportType == PBSportType.BASKETBALL_MATCH.getValue()) {
                        itemBinding.badge.setVisibility(View.VISIBLE);
                        itemBinding.badge.setImageDrawable(ViewUtils.getDrawable(R.drawable.post_feed_item_basketball));
                    } else {
                        itemBinding.badge.setVisibility(View.GONE);
                    }
                }
            } else {
                itemBinding.badge.setVisibility(View.GONE);
            }

        }

        @Override
        public void bindClicks(ItemViewHolder<PostViewModel> item, GroupsMainListItemBinding itemBinding) {
            super.bindClicks(item, itemBinding);
            // The owner panel opens a post by the item's config post id, and the avatar, time and
            // empty panels open the group index.
            itemBinding.ownerPanel.setOnClickListener(view -> onShareClick(item, view));
            itemBinding.avatar.setOnClickListener(view -> onGroupTagClick(item, view));
            itemBinding.timeView.setOnClickListener(view -> onGroupAvatarClick(item, view));
            itemBinding.emptyPanel.setOnClickListener(view -> onGroupNameClick(item, view));
            itemBinding.detailPanel.setOnClickListener(view -> onPostClick(item, view));
            itemBinding.container.setOnClickListener(view -> onReplyClick(item, view));
            // The tag panel calls openItem without a group, so an item with no usable post id does
            // nothing there. The detail panel and container also fall back to the group.
            itemBinding.tagPanel.setOnClickListener(view -> onGroupOpenClick(item, view));
        }

        private void onShareClick(ItemViewHolder<PostViewModel> item, View view) {
            Navigator.openPostById(fragment.getActivity(), item.getItem().getConfigPostId());
        }

        private void onGroupTagClick(ItemViewHolder<PostViewModel> item, View view) {
            Navigator.openGroupIndex(fragment.getActivity(), item.getItem().getGroup());
        }

        private void onGroupAvatarClick(ItemViewHolder<PostViewModel> item, View view) {
            Navigator.openGroupIndex(fragment.getActivity(), item.getItem().getGroup());
        }

        private void onGroupNameClick(ItemViewHolder<PostViewModel> item, View view) {
            Navigator.openGroupIndex(fragment.getActivity(), item.getItem().getGroup());
        }

        private void onPostClick(ItemViewHolder<PostViewModel> item, View view) {
            fragment.openItem(item.getItem(), item.getItem().getPost(), item.getItem().getGroup());
        }

        private void onReplyClick(ItemViewHolder<PostViewModel> item, View view) {
            fragment.openItem(item.getItem(), item.getItem().getPost(), item.getItem().getGroup());
        }

        private void onGroupOpenClick(ItemViewHolder<PostViewModel> item, View view) {
            fragment.openItem(item.getItem(), item.getItem().getPost(), null);
        }
    }
}
