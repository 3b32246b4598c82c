/*
 * Shows the logged-in user's notice feed as a swipeable list and keeps it current by polling. A
 * five-second Rx interval is restarted or stopped by loadNotices on resume, pause, hide, login and
 * refresh, and it asks NoticeFeedPresenter for the feed only while the fragment is visible, logged
 * in and no swipe menu is open. Results come back through onNoticeFeedLoaded. They are reordered
 * so an unread official notice leads, wrapped into NoticeFeedItem, passed through markAllRead with
 * the home system posts and then given to NoticeListAdapter. Swipe buttons pin, unpin or delete
 * rows, and taps mark notices read and open the matching screen, while AppContext.messageNum
 * tracks the unread badge.
 */
package com.braviro.bobo.modules.message.activity.home;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.braviro.bobo.AppContext;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.modules.message.activity.official.OfficialMsgActivity;
import com.braviro.bobo.modules.message.activity.system.SystemInfoActivity;
import com.braviro.bobo.protocol.config.PBSystemPostConfig;
import com.braviro.bobo.protocol.config.PBSystemPostPosition;
import com.braviro.bobo.protocol.match.PBSportType;
import com.braviro.bobo.protocol.notice.PBGroupNotice;
import com.braviro.bobo.protocol.notice.PBNoticeFeed;
import com.braviro.bobo.protocol.notice.PBNoticeFeedList;
import com.braviro.bobo.protocol.notice.PBNoticeType;
import com.braviro.bobo.view.swipelist.SwipeMenuListView;
import com.braviro.common.autoannotation.Layout;
import com.qiniu.R;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.MessageNumEvent;
import unnamed.Navigator;
import unnamed.AdManager;
import unnamed.CollectionUtils;
import unnamed.EventBus;
import unnamed.RxThreadUtils;
import unnamed.MessageClickListener;
import unnamed.CoreDialog;
import unnamed.MessageDialogClickListener;
import unnamed.MessageErrorCallback;
import unnamed.MessageItemClickListener;
import unnamed.MessageListCallback;
import unnamed.MessageListConsumer;
import unnamed.MessageTickConsumer;
import unnamed.MessageMainBinding;
import unnamed.MessageMenuCreator;
import unnamed.LoginEvent;
import unnamed.NoticeFeedContract;
import unnamed.NoticeFeedItem;
import unnamed.NoticeFeedPresenter;
import unnamed.NoticeFeedWrapperMapper;
import unnamed.NoticeListAdapter;
import unnamed.PageRoute;
import unnamed.PrintStackTraceCallback;
import unnamed.RefreshHandler;
import unnamed.AbstractResponseListener;
import unnamed.SwipeMenuCallback;
import unnamed.SystemPostConfigMapper;
import unnamed.SystemPostConfigWrapperMapper;
import unnamed.ToastUtils;
import unnamed.NullSafe;
import unnamed.UiUtils;
import unnamed.SwipeMenu;
import unnamed.SwipeMenuItem;
import unnamed.Logger;
import org.greenrobot.eventbus.Subscribe;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 消息主界面
 */
@Layout(R.layout.message_main)
public class MessageMainFragment extends BaseBDFragment<MessageMainBinding> implements NoticeFeedContract.NoticeFeedListener {

    /**
     * Non-null exactly while the login fragment added by showLoginFragment is in place;
     * hideLoginFragment sets it back to null.
     */
    private MessageLoginFragment loginFragment;

    /**
     * The current polling timer. loadNotices always unsubscribes it before starting another, so at
     * most one interval runs at a time.
     */
    private Subscription subscription;
    private NoticeFeedPresenter noticePresenter;
    private NoticeListAdapter adapter;
    /**
     * firstLoad stays true until the first successful feed and decides whether the full-page
     * spinner or error page is shown. resumed is set in onResume and cleared in onPause. menuOpen
     * mirrors the swipe menu state listener and blocks both polling and list updates.
     */
    private boolean firstLoad = true, resumed, menuOpen;

    private final int pageNone = 0, pageLoading = 1, pageEmpty = 2;

    @Override
    public void onEnter() {
        setTitleText(R.string.main_tab_msg);

        getBinding().loadingView.setExtraView(getBinding().refreshLayout);

        UiUtils.setupPullRefresh(getContext(), getBinding().refreshLayout);

        // Lets horizontal finger moves on rows reach the swipe menu instead of starting a
        // pull-to-refresh.
        getBinding().refreshLayout.disableWhenHorizontalMove(true);

        adapter = new NoticeListAdapter(getActivity());
        getBinding().swipeMenuList.setAdapter(adapter);

        getBinding().swipeMenuList.setMenuCreator(MessageMenuCreator.create(this));
        getBinding().swipeMenuList.setSwipeDirection(1);
        getBinding().swipeMenuList.setOnMenuItemClickListener(SwipeMenuCallback.create(this));

        UiUtils.addListFooter(getContext(), getBinding().swipeMenuList);

        UiUtils.setEmptyListView(getContext(), getBinding().swipeMenuList);

        showLoading();

        // The fragment is passed in as the presenter's NoticeFeedListener, so feed results come
        // back through onNoticeFeedLoaded.
        noticePresenter = new NoticeFeedPresenter(this);
    }

    /**
     * Picks a row's swipe buttons from its view type. Types rejected by
     * NoticeFeedItem.isSwipeAllowed get none, type 1 gets an unpin button (id 1), type 2 a pin
     * button (id 0), and every allowed type ends with delete (id 2). For example, type 1 yields
     * [取消, 删除], while an allowed type other than 1 or 2 yields only [删除].
     */
    private void buildMenu(SwipeMenu menu) {
        if (!NoticeFeedItem.isSwipeAllowed(menu.getViewType())) {
            return;
        }

        if (menu.getViewType() == 1) {
            SwipeMenuItem cancelItem = new SwipeMenuItem(AppContext.me());
            cancelItem.setBackground(new ColorDrawable(Color.rgb(0xB2, 0xB2, 0xB2)));
            cancelItem.setTitle("取消");
            cancelItem.setTitleSize(14);
            cancelItem.setTitleColor(Color.WHITE);
            cancelItem.setWidth(AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_70));
            cancelItem.setId(1);
            menu.addMenuItem(cancelItem);
        } else if (menu.getViewType() == 2) {
            SwipeMenuItem topItem = new SwipeMenuItem(AppContext.me());
            topItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0xCF, 0x0F)));
            topItem.setTitle("置顶");
            topItem.setTitleSize(14);
            topItem.setTitleColor(Color.WHITE);
            topItem.setWidth(AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_70));
            topItem.setId(0);
            menu.addMenuItem(topItem);
        }

        // Added after the optional first button, so delete is always the last item in the menu.
        SwipeMenuItem deleteItem = new SwipeMenuItem(AppContext.me());
        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9, 0x3F, 0x25)));
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(14);
        deleteItem.setTitleColor(Color.WHITE);
        deleteItem.setWidth(AppContext.me().getResources().getDimensionPixelSize(R.dimen.dp_70));
        deleteItem.setId(2);
        menu.addMenuItem(deleteItem);
    }

    /**
     * Reads the tapped button's id set in buildMenu rather than its index, so the same id works
     * whether delete sits first or second. It returns true for every id.
     */
    private boolean handleMenuClick(int position, SwipeMenu menu, int index) {
        NoticeFeedItem item = adapter.getNotice(position);
        // 0: 置顶, 1: 取消置顶, 2: 删除
        int type = menu.getMenuItem(index).getId();
        switch (type) {
            case 0:
            case 1:
                // The id itself is passed on: 0 makes toggleTop pin the notice, 1 makes it unpin.
                toggleTop(item, type);
                break;
            case 2:
                // Official system notices are never deleted; the tap is swallowed and no dialog
                // appears.
                if (item.noticeFeed.noticeType != PBNoticeType.SYSTEM_OFFICIAL_NOTICE.getValue()) {
                    confirmDelete(position, item);
                }
                break;
        }
        return true;
    }

    /**
     * Sends the new pin state for the row's group notice, true only when toTop is 0. On success
     * the list is reloaded so the server's new order shows.
     */
    private void toggleTop(NoticeFeedItem item, final int toTop) {
        final PBGroupNotice groupNotice = item.noticeFeed.groupNotice;
        AppContext.component().noticeApi()
                .setNoticeTop(AppContext.component().userSession().getUserId(), groupNotice, toTop == 0, new AbstractResponseListener<Message>() {
                    @Override
                    public void onSuccessResponse(Message response, int code, String msg) {
                        // The menu must close before reloading, because refreshIfVisible and
                        // onNoticeFeedLoaded both do nothing while menuOpen is true.
                        closeMenu();
                        // Restarts polling; the interval's zero initial delay makes the reload
                        // tick right away.
                        loadNotices(true);
                        if (toTop == 0) {
                            ToastUtils.showBottomToast("置顶消息成功");
                        } else {
                            ToastUtils.showBottomToast("已取消置顶");
                        }

                    }
                });
    }

    /**
     * Only asks for confirmation. The positive button's listener is built with the item and the
     * position captured now.
     */
    private void confirmDelete(final int itemPosition, NoticeFeedItem item) {
        new CoreDialog.CoreDialogBuilder(getActivity())
                .setMessage("确定删除这条消息吗？")
                .setPositiveListener(MessageDialogClickListener.create(this, item, itemPosition))
                .create()
                .show();
    }

    /**
     * Dismisses the dialog first, then deletes the group notice on the server. The local row is
     * removed only on success, at the position captured when the dialog opened.
     */
    private void deleteNotice(final NoticeFeedItem item, final int itemPosition, DialogInterface dialog, int which) {
        dialog.dismiss();
        final PBGroupNotice groupNotice = item.noticeFeed.groupNotice;
        AppContext.component().noticeApi().deleteGroupNotice(AppContext.component().userSession().getUserId(), groupNotice, new AbstractResponseListener<Message>() {
            @Override
            public void onSuccessResponse(Message response, int code, String msg) {
                closeMenu();
                adapter.removeNotice(itemPosition);
                // The badge count drops only for a deleted unread notice, keeping
                // AppContext.messageNum equal to the unread count. MessageNumEvent(2) tells listeners
                // it changed.
                if (!NullSafe.toBoolean(groupNotice.hasRead)) {
                    // 群聊消息有未读
                    AppContext.messageNum--;
                    EventBus.post(new MessageNumEvent(2));
                }
                ToastUtils.showBottomToast("删除消息成功");
            }
        });
    }

    /**
     * Places ads into listContainer for the message page unless AdManager.isAdNotShown() returns
     * true. No feed request is made here.
     */
    private void showLoading() {
        if (!AdManager.isAdNotShown()) {
            AdManager.showAds(getActivity(), getBinding().listContainer, PBSportType.FOOTBALL_MATCH.getValue(), PageRoute.MESSAGE_MAIN,
                    true, true);
        }
    }

    @Override
    public void onExit() {
        // Keeps menuOpen in step with the list; polling, onNoticeFeedLoaded and closeMenu all read
        // it.
        getBinding().swipeMenuList.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
                menuOpen = true;
            }

            @Override
            public void onMenuClose(int position) {
                menuOpen = false;
            }
        });

        getBinding().swipeMenuList.setOnItemClickListener(MessageItemClickListener.create(this));
        getBinding().swipeMenuList.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                // Pull-to-refresh stays off for the length of a row swipe so the two gestures
                // don't compete; onSwipeEnd turns it back on.
                getBinding().refreshLayout.setEnabled(false);
            }

            @Override
            public void onSwipeEnd(int position) {
                getBinding().refreshLayout.setEnabled(true);
            }
        });

        getBinding().loadingView.setOnRetryClickListener(MessageClickListener.create(this));

        getBinding().refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Closes any open menu first. Otherwise the refresh would never load, because
                // refreshIfVisible skips while menuOpen is true, and refreshComplete would never
                // be called.
                closeMenu();
                loadNotices(true);
            }
        });
    }

    /**
     * Looks the row up by its id rather than its position. Ids below zero, such as a ListView
     * footer row's, are ignored.
     */
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (id >= 0) {
            PBNoticeFeed notice = adapter.getNotice((int) id).noticeFeed;
            // A row with no notice feed is a system post entry, and tapping it opens that post by
            // postId.
            if (notice == null) {
                PBSystemPostConfig correctId = adapter.getNotice((int) id).systemPostConfig;
                Navigator.openPostById(getActivity(), correctId.postId);
            } else if (notice.noticeType == PBNoticeType.SYSTEM_NOTICE.getValue()) {
                if (notice.systemNotice != null) {
                    // The bulk mark is sent only when this entry is unread; SystemInfoActivity
                    // opens either way.
                    if (!notice.systemNotice.hasRead) {
                        noticePresenter.markAllSystemNoticesRead();
                    }
                    Navigator.startActivity(getActivity(), SystemInfoActivity.class);
                }
            } else if (notice.noticeType == PBNoticeType.GROUP_NOTICE.getValue()) {
                if (notice.groupNotice != null) {
                    if (!notice.groupNotice.hasRead) {
                        // The badge is counted down once per unread group notice and listeners are
                        // told, the same as in deleteNotice.
                        AppContext.messageNum--;
                        EventBus.post(new MessageNumEvent(2));
                        noticePresenter.markGroupNoticeRead(notice.groupNotice);
                        // The row shows read at once, so a second tap does not count it again.
                        List<NoticeFeedItem> items = new ArrayList<>();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            // Compares each loop index with the row id and swaps in a copy of the
                            // tapped notice with hasRead set to true. The Wire builders build new
                            // messages, so the other rows are reused as they are.
                            items.add(i == id ? new NoticeFeedItem(new PBNoticeFeed.Builder(notice).groupNotice(
                                    new PBGroupNotice.Builder(notice.groupNotice).hasRead(true).build()).build()) : adapter.getNotice(i));
                        }
                        adapter.setNotices(items);
                    }

                    // A locked group only shows a toast, but the read marking above has already
                    // happened.
                    if (NullSafe.toBoolean(notice.groupNotice.group.isLock)) {
                        ToastUtils.showBottomToast("操作失败，该群组已被锁定");
                    } else {
                        Navigator.openGroupChat(getActivity(), notice.groupNotice.group);
                    }
                }
            } else if (notice.noticeType == PBNoticeType.SYSTEM_OFFICIAL_NOTICE.getValue()) {
                if (notice.systemNotice != null) {
                    if (!notice.systemNotice.hasRead) {
                        noticePresenter.markOfficialNoticesRead();
                        // Here the row is marked read through the adapter by position instead of
                        // rebuilding the whole list.
                        adapter.markNoticeRead(position);
                    }
                    Navigator.startActivity(getActivity(), OfficialMsgActivity.class);
                }
            }
        }
    }

    private void onRetryClick(View view) {
        loadNotices(true);
    }

    /**
     * Guarded by menuOpen so it only calls swipeMenuList.smoothCloseMenu() when a menu is actually open.
     */
    private void closeMenu() {
        if (menuOpen) {
            menuOpen = false;
            getBinding().swipeMenuList.smoothCloseMenu();
        }
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // resumed feeds isVisibleToUser and is set before polling starts, so the first tick sees
        // the fragment as visible.
        resumed = true;
        loadNotices(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Pausing closes the menu and stops polling, so nothing refreshes in the background.
        closeMenu();
        loadNotices(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When hidden, the menu is closed and polling stops. When shown again, polling restarts
        // with an immediate tick.
        if (hidden) closeMenu();
        loadNotices(!hidden);
    }

    /**
     * Loads nothing itself. It cancels the current timer and, when autoRefresh is true, starts a
     * new one that fires at once and then every five seconds on the main thread. Passing false
     * only stops polling.
     */
    private void loadNotices(boolean autoRefresh) {
        RxThreadUtils.unsubscribe(subscription);

        if (autoRefresh) {
            subscription = Observable.interval(0L, 5L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(MessageTickConsumer.create(this), MessageErrorCallback.getInstance());
        }
    }

    /**
     * Every tick goes through the login, visibility and menu checks in refreshIfVisible.
     */
    private void onIntervalTick(Long aLong) {
        refreshIfVisible();
    }

    /**
     * Interval errors are only logged here, with the throwable appended to the message.
     */
    private static void logIntervalError(Throwable throwable) {
        Logger.logError(throwable, "intervalStateChanged occurs error:" + throwable);
    }

    @Override
    public void onNoticeFeedLoaded(final boolean isSuccess, PBNoticeFeedList noticeList) {
        Logger.logDebug("call onUserNoticeFeed(): isSuccess = [%s], mIsMenuOpen = [%s]", isSuccess, menuOpen);

        // 菜单打开时不刷新列表
        if (!menuOpen) {
            // A successful result clears firstLoad, so later failures no longer show the error
            // page.
            if (isSuccess) {
                if (firstLoad) {
                    firstLoad = false;
                }
                // The reordered feed is wrapped item by item into NoticeFeedItem, gathered into
                // one list and delivered through RxThreadUtils.ioToMainThread to the list callback
                // built from this fragment.
                Observable.from(moveOfficialToTop(noticeList.notices))
                        .map(NoticeFeedWrapperMapper.getInstance())
                        .toList()
                        .compose(RxThreadUtils.ioToMainThread())
                        .subscribe(MessageListCallback.create(this), PrintStackTraceCallback.getInstance());
            } else if (firstLoad) {
                getBinding().loadingView.showError();
            }

            // Ends the pull-to-refresh header whether or not the load succeeded. It is skipped
            // entirely while a menu is open.
            getBinding().refreshLayout.refreshComplete();
        }
    }

    /**
     * Puts the list into the adapter after markAllRead and switches the loading view to content,
     * which ends the first-load spinner.
     */
    private void setNotices(List<NoticeFeedItem> mergedList) {
        adapter.setNotices(markAllRead(mergedList));

        getBinding().loadingView.showContent();
    }

    /**
     * Collects the configured system posts that pass SystemPostConfigMapper, wraps them and gives
     * the batch to a consumer built around mergedList, then returns that same list. With no
     * scheduler in the chain, the RxJava subscription runs synchronously, so the consumer has
     * finished before the return.
     */
    private List<NoticeFeedItem> markAllRead(List<NoticeFeedItem> mergedList) {
        // 首页的公告
        Observable.from(appComponent().configManager().getSystemPosts())
                .filter(SystemPostConfigMapper.getInstance())
                .map(SystemPostConfigWrapperMapper.getInstance())
                .toList()
                .subscribe(MessageListConsumer.create(mergedList));

        return mergedList;
    }

    private static Boolean checkHomePost(PBSystemPostConfig config) {
        // Matches only posts whose position equals SPP_NOTICE_HOME; isHomePost exposes this
        // publicly.
        return NullSafe.toInt(config.position) == PBSystemPostPosition.SPP_NOTICE_HOME.getValue();
    }

    /**
     * Inserts items at the head and keeps their order. For example, list [A, B] and items [P] give [P, A,
     * B].
     */
    private static void prependAll(List list, List items) {
        list.addAll(0, items);
    }

    private boolean isVisibleToUser() {
        // Visible means not hidden and between onResume and onPause.
        return !isHidden() && resumed;
    }

    private void refreshIfVisible() {
        // checkLogin runs first and has side effects. When it fails, the other checks are skipped.
        // The full-page spinner appears only before the first successful load.
        if (checkLogin() && isVisibleToUser() && !menuOpen) {
            if (firstLoad) {
                getBinding().loadingView.showLoading();
            }
            noticePresenter.loadNoticeFeed(false);
        }
    }

    /**
     * When logged out, it cancels polling, zeroes the badge and tells listeners, empties the
     * adapter and shows the login fragment. When logged in, it hides the login fragment if
     * present. Because it cancels polling and is only reached from ticks, the logged-out branch
     * runs once per loadNotices(true).
     */
    private boolean checkLogin() {
        final boolean hasUser = appComponent().userSession().isLoggedIn();
        if (!hasUser) {
            loadNotices(false);
            AppContext.messageNum = 0;
            EventBus.post(new MessageNumEvent(2));
            adapter.setNotices(new ArrayList<NoticeFeedItem>());  // 清实际adapter里面的数据

            showLoginFragment();
        } else {
            hideLoginFragment();
        }

        return hasUser;
    }

    private void showLoginFragment() {
        // The null check and the GONE check together keep repeated calls from stacking login
        // fragments.
        if (loginFragment == null && getBinding().contentFrame.getVisibility() == View.GONE) {
            Logger.logDebug("call showLoginFrag():");

            getBinding().emptyContainer.setVisibility(View.GONE);
            getBinding().contentFrame.setVisibility(View.VISIBLE);

            // commitAllowingStateLoss lets the swap run even after the activity has saved its
            // state, where commit would throw.
            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .replace(R.id.contentFrame, loginFragment = new MessageLoginFragment())
                    .commitAllowingStateLoss();
        }
    }

    private void hideLoginFragment() {
        // Mirrors showLoginFragment. The list container is shown again and the reference is
        // cleared so a later logout can add a fresh fragment.
        if (loginFragment != null && getBinding().contentFrame.getVisibility() != View.GONE) {
            getBinding().emptyContainer.setVisibility(View.VISIBLE);
            getBinding().contentFrame.setVisibility(View.GONE);

            getActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .remove(loginFragment)
                    .commitAllowingStateLoss();

            loginFragment = null;
        }
    }

    /**
     * Works on a copy so the incoming list is left untouched. Only the first unread official
     * notice is moved to index 0, the others keep their order. For example, [A, B, O, C] becomes
     * [O, A, B, C]. An empty or null input gives a new empty list.
     */
    private List<PBNoticeFeed> moveOfficialToTop(List<PBNoticeFeed> raw) {
        if (!CollectionUtils.isEmpty(raw)) {
            List<PBNoticeFeed> clone = CollectionUtils.copyList(raw);
            final int origCount = clone.size();
            for (int i = 0; i < origCount; i++) {
                PBNoticeFeed feed = clone.get(i);
                // Once a match is moved the method returns, so the indexes shifted by the move are
                // never read.
                if (NullSafe.toInt(feed.noticeType) == PBNoticeType.SYSTEM_OFFICIAL_NOTICE.getValue() && !NullSafe.toBoolean(feed.systemNotice.hasRead)) {
                    clone.add(0, clone.remove(i));
                    return clone;
                }
            }
            return clone;
        } else {
            return new ArrayList<>();
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        Logger.logDebug("onLoginEvent: event = [%s], appComponent().userSession().isLoggedIn():%s",
                event, appComponent().userSession().isLoggedIn());
        // Only a login restarts polling; a logout is picked up by checkLogin on the next tick.
        if (event.isLogin) {
            loadNotices(true);
        }
    }

    /**
     * The public static members below forward to private methods, taking the fragment as an
     * explicit argument.
     */
    public static Boolean isHomePost(PBSystemPostConfig systemPostConfig) {
        return checkHomePost(systemPostConfig);
    }

    public static void dispatchRetry(MessageMainFragment messageMainFragment, View view) {
        messageMainFragment.onRetryClick(view);
    }

    public static void dispatchItemClick(MessageMainFragment messageMainFragment, AdapterView<?> parent, View view, int position, long id) {
        messageMainFragment.onItemClick(parent, view, position, id);
    }

    public static void dispatchDelete(MessageMainFragment messageMainFragment, NoticeFeedItem item, int itemPosition, DialogInterface dialog, int which) {
        messageMainFragment.deleteNotice(item, itemPosition, dialog, which);
    }

    public static void dispatchBuildMenu(MessageMainFragment messageMainFragment, SwipeMenu menu) {
        messageMainFragment.buildMenu(menu);
    }

    public static void dispatchTick(MessageMainFragment messageMainFragment, Long aLong) {
        messageMainFragment.onIntervalTick(aLong);
    }

    public static void dispatchSetNotices(MessageMainFragment messageMainFragment, List mergedList) {
        messageMainFragment.setNotices(mergedList);
    }

    public static void logError(Throwable throwable) {
        logIntervalError(throwable);
    }

    public static void prependList(List list, List items) {
        prependAll(list, items);
    }

    /**
     * Forwards a menu tap and returns handleMenuClick's result, which is true for every id.
     */
    public static boolean dispatchMenuClick(MessageMainFragment messageMainFragment, int position, SwipeMenu menu, int index) {
        return messageMainFragment.handleMenuClick(position, menu, index);
    }
}
