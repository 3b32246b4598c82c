/*
 * Shows a group's normal-status members in a paged list, with a keyword search box above it. Paged
 * results are collected in members, while search results go straight to the adapter, so clearing
 * the keyword shows the collected list again. onEnter must run before onExit and loadMembers,
 * because showLoading is what creates the adapter. In at-user mode a tap returns the chosen member
 * to the calling activity; otherwise it opens that member's profile. EventBus subscribers merge
 * newly approved members into the list and react to member changes by reloading or editing
 * members.
 */
package com.braviro.bobo.modules.groups.activity.member;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragment;
import com.braviro.bobo.protocol.group.PBGetGroupMemberReq;
import com.braviro.bobo.protocol.group.PBGetGroupMemberType;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.user.PBWinUser;
import com.braviro.bobo.view.EditTextDrawableListener;
import com.braviro.common.autoannotation.Extra;
import com.braviro.common.autoannotation.Layout;

import java.util.ArrayList;
import java.util.List;

import unnamed.Navigator;
import unnamed.NullSafe;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import rx.Observable;
import unnamed.GroupMemberAdapter;
import unnamed.GroupMemberAllFragmentBinding;
import unnamed.GroupMemberApproveEvent;
import unnamed.GroupMemberEvent;
import unnamed.RxThreadUtils;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.ViewUtils;
import unnamed.ResponseCallback;
import unnamed.SimpleClickListener;
import unnamed.SimpleTextWatcher;
import rx.Subscriber;
import unnamed.StringArrayUtil;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;

@Layout(R.layout.group_member_all_fragment)
public class GroupMemberAllFragment extends BaseBDFragment<GroupMemberAllFragmentBinding> {

    /**
     * Found in onEnter; while it holds text, search results replace the paged list and paging is
     * switched off.
     */
    private EditTextDrawableListener keywordView;

    /**
     * Created in showLoading; it is null until onEnter has run.
     */
    private GroupMemberAdapter adapter;

    /**
     * Used both as the request limit and as the recycler's load-more page size.
     */
    private final int pageSize = PBGetGroupMemberReq.DEFAULT_LIMIT;

    @Extra
    PBGroup group;

    @Extra
    boolean onlyAtUser = false;

    /**
     * Every page loaded since the last first load. Search results never touch this list.
     */
    private List<PBGroupMember> members = new ArrayList<>();

    /**
     * Size of the most recent page, passed to updateFooterState.
     */
    private int lastPageSize = 0;

    @Override
    public void onEnter() {
        keywordView = (EditTextDrawableListener) getView().findViewById(R.id.keyword);
        getBinding().loadingView.setExtraView(getBinding().recyclerView);

        // showLoading builds the adapter, so it has to run before setAdapter below.
        showLoading();
        getBinding().recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        getBinding().recyclerView.setAdapter(adapter);
    }

    private void showLoading() {
        // member type passed to the adapter: 0 plain, 1 owner, 2 admin
        int type = 0;
        // At-user mode always uses type 0, whatever the user's role.
        if (!onlyAtUser) {
            if (appComponent().groupCache().isGroupManager(group)) {
                type = 1;
            } else if (appComponent().groupCache().isAssistant(group, appComponent().userSession().getUserId())) {
                type = 2;
            }
        }

        adapter = new GroupMemberAdapter(this, group.groupId, type);

    }

    @Override
    public void onExit() {
        // Dereferences the adapter, so onEnter must already have run.
        keywordView.setDrawableRightListener(this::clearSearch);
        // 搜索框的变化的后续操作
        keywordView.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // With text present, the clean icon sits on the right, and tapping the right
                // drawable calls clearSearch. When the box is empty, only the search icon shows on
                // the left.
                if (s.toString().length() > 0) {
                    keywordView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_norms_clean, 0);
                } else {
                    keywordView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_norms_search, 0, 0, 0);
                }
                onKeywordChanged(s.toString());
            }
        });

        keywordView.setOnEditorActionListener(this::onSearchAction);

        adapter.setListener(this::onMemberClick);

        getBinding().recyclerView.setLoadMoreParams(pageSize, new LoadMoreListener() {
            @Override
            public void onRetry() {
                // The offset is the number of rows shown, so with 20 rows the next request starts
                // at offset 20.
                loadMembers(false, adapter.getItemCount());
            }

            @Override
            public void onLoadMore() {
                loadMembers(false, adapter.getItemCount());
            }

            @Override
            public boolean canLoadMore() {
                // Pages are fetched only while the keyword is empty, so search results are never
                // paged.
                return StringArrayUtil.isEmpty(ViewUtils.getText(keywordView));
            }
        });

        getBinding().loadingView.setOnRetryClickListener(new SimpleClickListener() {
            @Override
            public void onViewClick(View v) {
                // A retry from the loading view restarts as a first load from offset 0.
                loadMembers(true, 0);
            }
        });
    }

    private void clearSearch(View v) {
        keywordView.clearFocus();
        keywordView.setText("");
        onKeywordChanged("");

        keywordView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_norms_search, 0, 0, 0);
        // Posting with 0 ms delay runs the hide after the current click handling finishes.
        RxThreadUtils.postDelay(this::hideKeyboard, 0, bindLifecycle());
    }

    private void hideKeyboard() {
        DeviceUtils.hideKeyboard(getActivity());
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Searching already happens in the text watcher. The Enter key or IME Done only hides the
        // keyboard and consumes the event.
        if ((event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode())
                || EditorInfo.IME_ACTION_DONE == actionId) {
            RxThreadUtils.postDelay(this::dismissKeyboard, 0, bindLifecycle());
            return true;
        }
        return false;
    }

    private void dismissKeyboard() {
        DeviceUtils.hideKeyboard(getActivity());
    }

    private void onMemberClick(View caller, PBGroupMember item) {
        if (onlyAtUser) {
            actionAtUser(item);
            return;
        }
        openMemberProfile(item);
    }

    @Override
    public void onRelease() {
        // group is filled in by the Finder; without it nothing is requested.
        if (group == null) {
            ToastUtils.showRequiredParamsToast("pbgroup");
        } else {
            loadMembers(true, 0);
        }
    }

    private void loadMembers(final boolean firstLoad, int offset) {
        // The loading view is shown only when nothing is listed yet; loading further pages leaves
        // it alone.
        if (adapter.getItemCount() <= 0) {
            getBinding().loadingView.showLoading();
        }

        appComponent().groupService().listGroupMembersPaged(group.groupId, PBGetGroupMemberType.STATUS_NORMAL, offset, pageSize, new ResponseCallback<PBGroupMemberList>() {
            @Override
            public void onSuccessResponse(PBGroupMemberList pbGroupMemberList, int code, String msg) {
                Logger.logDebug("pbGroupMemberList_STATUS_NORMAL:%s", pbGroupMemberList);
                processMembers(pbGroupMemberList.members, firstLoad);
            }

            @Override
            public void onError(PBGroupMemberList pbGroupMemberList, int code, String msg) {
                super.onError(pbGroupMemberList, code, msg);
                // On failure isSearching is passed as true, so the recycler gets
                // setLoadResult(firstLoad) rather than a footer update.
                updateLoadState(true, firstLoad);
            }
        });

    }

    private void processMembers(final List<PBGroupMember> pbList, final boolean firstLoad) {
        Logger.logDebug("GroupTest pbList size:%s", CollectionUtils.size(pbList));

        Observable
            .just(pbList)
            .cache()
            .compose(RxThreadUtils.ioToMainThread())
            .compose(bindLifecycle())
            .subscribe(data -> appendMembers(pbList, firstLoad, data), GroupMemberAllFragment::logLoadError);
    }

    private void appendMembers(List<PBGroupMember> list, boolean firstLoad, List<PBGroupMember> data) {
        Logger.logDebug("GroupTest addData onNext size:%s", CollectionUtils.size(list));
        // A first load replaces the list and later pages append to it. For example, 20 members
        // plus a page of 5 gives 25, and lastPageSize becomes 5.
        if (firstLoad) {
            members.clear();
        }
        members.addAll(data);
        lastPageSize = CollectionUtils.size(data);

        // hasMore is true, so updateLoadState(false, firstLoad) ends in
        // updateFooterState(lastPageSize).
        refreshMembers(members, true, false, firstLoad);
    }

    private static void logLoadError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    private void refreshMembers(List<PBGroupMember> members, boolean hasMore, boolean isSearching, boolean refresh) {
        showMembers(members);
        // The list is always redrawn; the load state is updated only when hasMore is set.
        if (hasMore) {
            updateLoadState(isSearching, refresh);
        }
    }

    void showMembers(List<PBGroupMember> pbList) {
        Logger.logDebug("GroupTest addData size:%s", CollectionUtils.size(pbList));
        adapter.setMembers(pbList);
        adapter.notifyDataSetChanged();
    }

    private void updateLoadState(boolean isSearching, boolean refresh) {
        getBinding().loadingView.handleResult(adapter.getItemCount(), isSearching);

        if (isSearching) {
            getBinding().recyclerView.setLoadResult(refresh);
        } else {
            getBinding().recyclerView.updateFooterState(lastPageSize);
        }
    }

    private void onKeywordChanged(String keyWord) {
        // An empty keyword restores the collected members without touching the load state. Any
        // other keyword starts a server search whose result KeywordSearchCallback shows.
        if (StringArrayUtil.isEmpty(keyWord)) {
            refreshMembers(members, false, false, false);
        } else {
            Logger.logDebug("onKeyWord Changed:%s", keyWord);
            appComponent().groupService().searchMember(group.groupId, keyWord, new KeywordSearchCallback(this, keyWord));
        }
    }

    private void actionAtUser(PBGroupMember item) {
        PBWinUser user = item.user;
        Logger.logDebug("actionAtUser");
        // Picking oneself is refused with a toast, and the activity stays open.
        if (appComponent().userSession().isSameUserId(user.userId)) {
            ToastUtils.showBottomToast("不支持@自己");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("param_selected_user", user);
        intent.putExtra("param_selected_group_id", group.groupId);
        // Returns the chosen user and group id with RESULT_OK and closes the host activity.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    private void openMemberProfile(PBGroupMember item) {
        //打开用户个人主页
        Navigator.openPersonCenter(getActivity(), NullSafe.nullToEmpty(item.user.userId));
    }

    @Subscribe
    public void onGroupMemberApproveEvent(GroupMemberApproveEvent event) {
        final String keywordText = ViewUtils.getText(keywordView);
        // The new member is merged only when the recycler reports the end of the list or a keyword
        // is active.
        if (getBinding().recyclerView.isTheEnd() || !StringArrayUtil.isEmpty(keywordText)) {
            // Works on a copy, so members changes only in showKeywordResult.
            final List<PBGroupMember> list = CollectionUtils.copyList(members);
            // A non-null member C with members [A, B] gives the copy [A, B, C], emitted in that
            // order. distinct drops entries equal to one already emitted, and toList hands [A, B,
            // C] to showKeywordResult.
            Observable
                .<PBGroupMember>create(subscriber -> emitGroupMemberTo(event, subscriber))
                .filter(GroupMemberAllFragment::isNotNullMember)
                .concatMap(pbGroupMember -> addMemberObservable(list, pbGroupMember))
                .distinct()
                .compose(RxThreadUtils.ioToMainThread())
                .compose(bindLifecycle())
                .toList()
                .subscribe(pbList -> showKeywordResult(keywordText, pbList), GroupMemberAllFragment::logApproveError, () -> logAddSuccess(event));
        }
    }

    private static void emitGroupMemberTo(GroupMemberApproveEvent event, Subscriber<? super PBGroupMember> subscriber) {
        // Emits exactly one item and then completes.
        subscriber.onNext(event.pbGroupMember);
        subscriber.onCompleted();
    }

    private static Boolean isNotNullMember(PBGroupMember pbGroupMember) {
        return pbGroupMember != null;
    }

    private static Observable<PBGroupMember> addMemberObservable(List<PBGroupMember> list, PBGroupMember pbGroupMember) {
        // Adds to the copy shared with the caller, then emits the whole copy.
        list.add(pbGroupMember);
        return Observable.from(list);
    }

    private void showKeywordResult(String usedKeywordText, List<PBGroupMember> pbList) {
        members.clear();
        members.addAll(pbList);

        // The keyword captured when the event arrived is searched again; with no keyword, the
        // merged list is redrawn.
        if (StringArrayUtil.isNotEmpty(usedKeywordText)) {
            onKeywordChanged(usedKeywordText);
        } else {
            refreshMembers(members, false, false, false);
        }
    }

    private static void logAddSuccess(GroupMemberApproveEvent event) {
        Logger.logDebug("add item success:%s", event);
    }

    private static void logApproveError(Throwable throwable) {
        Logger.logError(throwable, "execution occurs error:" + throwable);
    }

    @Subscribe
    public void onGroupMemberChangeEvent(GroupMemberEvent event) {
        switch (event.target) {
            case SET_CANCEL: {
                // Reloads from offset 0 as a first load.
                loadMembers(true, 0);
            }
            break;
            case SET_CANCEL_GUEST:
                // reloads, then also replaces the item below
                loadMembers(true, 0);
            case GAB: {
                //replace item
                members.set(event.position, event.member);
            }
            break;
            case DELETE: {
                ((GroupMemberListActivity) getContext()).setAtUserFlags(true, false);
                members.remove(event.position);
            }
            break;
            default:
                break;
        }
    }
}
