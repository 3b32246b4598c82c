/*
 * Shows the join requests for a group that await approval as a paged list with pull-to-refresh,
 * and lets the user approve or reject each one. onEnter reads the group from the host
 * GroupMemberListActivity and wires up the list views. onExit installs the refresh and load-more
 * handlers, and onRelease fetches the first page; both depend on fields that onEnter sets. Each
 * page arrives through fetchMembers into the shared adapter, and the resulting row count goes back
 * to the activity as its badge. Approving or rejecting a row sends processMemberRequest, and once
 * that is confirmed the row leaves the adapter and the activity is updated.
 */
package com.braviro.bobo.modules.groups.activity.member;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseFragment;
import com.braviro.bobo.protocol.common.PBMessageResponse;
import com.braviro.bobo.protocol.group.PBGetGroupMemberReq;
import com.braviro.bobo.protocol.group.PBGetGroupMemberType;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.bobo.protocol.group.PBGroupMember;
import com.braviro.bobo.protocol.group.PBGroupMemberList;
import com.braviro.bobo.protocol.group.PBProcessGroupMemberResultType;
import com.braviro.bobo.protocol.message.TVError;
import com.braviro.commonui.view.paging.LoadMoreRecyclerView;
import com.squareup.wire.Message;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.AbstractResponseListener;
import unnamed.ResponseCallback;
import unnamed.ButtonClickListener;
import unnamed.LoadingDialogHelper;
import unnamed.CollectionUtils;
import unnamed.EventBus;
import unnamed.GroupMemberApproveEvent;
import unnamed.ImageLoader;
import unnamed.ItemListAdapter;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.Navigator;
import unnamed.RefreshHandler;
import unnamed.ToastUtils;
import unnamed.UiUtils;
import unnamed.ViewUtils;
import unnamed.BaseViewHolder;

public class GroupMemberUnvalidateFragment extends BaseFragment {
    /**
     * The request's default limit serves both as the fetch limit and as the page size given to the
     * list view's load-more logic.
     */
    private static final int PAGE_SIZE = PBGetGroupMemberReq.DEFAULT_LIMIT;
    private PtrFrameLayout refreshLayout;
    private LoadMoreRecyclerView recyclerView;
    private ItemListAdapter<PBGroupMember> adapter;
    /**
     * The group whose pending members are listed. Its groupId keys every request, so onEnter must
     * set it before any fetch or decision runs.
     */
    private PBGroup group;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_group_member_unvalidate;
    }

    @Override
    public void onEnter() {
        // Casts the host to GroupMemberListActivity. The fragment only works inside that activity,
        // which also receives the badge count and the flag updates later.
        group = ((GroupMemberListActivity)getActivity()).getGroup();
        refreshLayout = (PtrFrameLayout) getView().findViewById(R.id.common_list_view_refresh_layout);
        UiUtils.setupPullRefresh(getContext(), refreshLayout);

        recyclerView = (LoadMoreRecyclerView) getView().findViewById(R.id.common_rv_list);
        recyclerView.setLayoutManager(ViewUtils.createVerticalLayoutManager(getActivity()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onExit() {
        // Pull-to-refresh always reloads from offset 0, and the reply replaces the whole list.
        refreshLayout.setPtrHandler(new RefreshHandler() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                fetchMembers(true, 0, PAGE_SIZE);
            }
        });
        // The next page starts at the number of rows already shown. For example, with 20 rows
        // loaded the request asks for up to PAGE_SIZE rows from offset 20.
        recyclerView.setLoadMoreParams(PAGE_SIZE, new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                fetchMembers(false, adapter.getItemCount(), PAGE_SIZE);
            }

            @Override
            public void onRetry() {
                // Retry first puts the footer back into its loading state, then repeats the same
                // page request.
                recyclerView.setLoading();
                fetchMembers(false, adapter.getItemCount(), PAGE_SIZE);
            }
        });
    }

    @Override
    public void onRelease() {
        // The initial load is a refresh fetch of the first page, so any old rows are cleared when
        // it arrives.
        fetchMembers(true, 0, PAGE_SIZE);
    }

    /**
     * refresh decides whether the arriving page replaces the list or is appended to it. offset and
     * limit go straight into the paged request for members whose status is to-be-approved.
     */
    private void fetchMembers(final boolean refresh, final int offset, final int limit) {
        appComponent().groupService().listGroupMembersPaged(group.groupId, PBGetGroupMemberType.STATUS_TO_BE_APPROVED, offset, limit, new ResponseCallback<PBGroupMemberList>() {

            @Override
            public void onSuccessResponse(PBGroupMemberList message, int code, String msg) {
                handleMembers(message, code, msg);
            }

            @Override
            public void onError(PBGroupMemberList message, int code, String msg) {
                handleError(message, code, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error, so the pull-to-refresh indicator is
                // closed either way.
                refreshLayout.refreshComplete();
            }

            public void handleError(PBGroupMemberList list, int code, String msg) {
                super.onError(list, code, msg);
                // The refresh flag is passed on so the list view can report a failed reload
                // differently from a failed page append.
                recyclerView.setLoadResult(refresh);
            }

            public void handleMembers(PBGroupMemberList pbGroupMemberList, int code, String msg) {
                Logger.logDebug("pbGroupMemberList_STATUS_TO_BE_APPROVED:%s", pbGroupMemberList);
                // A refresh clears the adapter and redraws everything. An append notifies only the
                // inserted range, and an empty page changes nothing.
                if (refresh) {
                    adapter.clear();
                    adapter.addAll(pbGroupMemberList.members);
                    adapter.notifyDataSetChanged();
                } else {
                    if (CollectionUtils.isNotEmpty(pbGroupMemberList.members)) {
                        // Example: with 20 rows shown and a page of 15 arriving, lastPosition is
                        // 20, the count becomes 35, and 15 rows starting at position 20 are
                        // announced as inserted.
                        int lastPosition = adapter.getItemCount();
                        adapter.addAll(pbGroupMemberList.members);
                        adapter.notifyItemRangeInserted(lastPosition, adapter.getItemCount() - lastPosition);
                    }
                }
                // The footer gets this page's size rather than the total, so it can judge against
                // the page size whether more pages remain. The activity badge then gets the
                // adapter's full row count.
                recyclerView.updateFooterState(CollectionUtils.size(pbGroupMemberList.members));

                ((GroupMemberListActivity)getActivity()).updateBadge(adapter.getItemCount());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UiUtils.prepareRefresh(refreshLayout);
    }

    private ItemListAdapter<PBGroupMember> createAdapter(){
        return new ItemListAdapter<PBGroupMember>(getContext()) {
            @Override
            public BaseViewHolder<PBGroupMember> newHolder(Context ctx, ViewGroup parent, int viewType) {
                return new MemberViewHolder(View.inflate(parent.getContext(), R.layout.view_item_member_unvalidate, null));
            }

            @Override
            public void bindItem(BaseViewHolder<PBGroupMember> holder, int position, PBGroupMember item) {
                ((TextView)holder.findView(R.id.member_name)).setText(item.user.userName);
                ImageLoader.displayCover(item.user.avatar, ((ImageView)holder.findView(R.id.member_img)));
            }

            // Click handlers are attached once, when the holder is created. They read getData at
            // click time, so a recycled holder acts on whichever member it currently shows.
            public class MemberViewHolder extends BaseViewHolder<PBGroupMember> {

                public MemberViewHolder(View itemView) {
                    super(itemView);
                    itemView.setOnClickListener(v -> openProfile(v));

                    // A single listener serves both buttons and tells them apart by view id. A
                    // click from any other view id does nothing.
                    ButtonClickListener actionListener = new ButtonClickListener() {
                        @Override
                        public void onButtonClick(View v) {
                            switch (v.getId()) {
                                case R.id.action_button_refuse:
                                    processMember(getData(), PBProcessGroupMemberResultType.REJECT_MEMBER);
                                    break;

                                case R.id.action_button_allow:
                                    processMember(getData(), PBProcessGroupMemberResultType.APPROVE_MEMBER);
                                    break;
                            }
                        }
                    };
                    findView(R.id.action_button_allow).setOnClickListener(actionListener);
                    findView(R.id.action_button_refuse).setOnClickListener(actionListener);
                }

                private void openProfile(View v) {
                    final PBGroupMember member = getData();
                    // Opens the profile of the member's user by userId.
                    Navigator.openPersonCenter(getActivity(), member.user.userId);
                }

                /**
                 * member and result are captured as final, so the callback later acts on the row
                 * that was clicked, even if this holder has since been rebound.
                 */
                private void processMember(final PBGroupMember member, final PBProcessGroupMemberResultType result) {
                    LoadingDialogHelper.showLoading(getActivity());
                    appComponent().groupService().processMemberRequest(group.groupId, member.user.userId, result, new ResponseCallback<PBMessageResponse>() {

                        @Override
                        public void onSuccessResponse(PBMessageResponse message, int code, String msg) {
                            handleSuccess(message, code, msg);
                        }

                        @Override
                        public void onError(PBMessageResponse message, int code, String msg) {
                            handleError(message, code, msg);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // The loading dialog is dismissed in onFinish, so it runs after success and after
                            // error alike, matching the showLoading call made before the
                            // request.
                            LoadingDialogHelper.dismissLoading();
                        }

                        public void handleSuccess(PBMessageResponse data, int code, String msg) {
                            onProcessed(member, result);
                        }
                        // Any other error code leaves the row in place so the decision can be
                        // tried again; only the loading dialog is closed.
                        public void handleError(PBMessageResponse data, int code, String msg) {
                            // the member is already in the group, so treat it as processed
                            if (code == TVError.GROUP_MEMBER_JOIN_BUT_IS_OWNER.getValue() || code == TVError.GROUP_MEMBER_JOIN_ALREADY_MEMBER.getValue()) {
                                onProcessed(member, result);
                            }
                        }
                    });
                }

                /**
                 * Runs once a decision is confirmed. Approvals also post a
                 * GroupMemberApproveEvent, while rejections only remove the row.
                 */
                private void onProcessed(PBGroupMember member, PBProcessGroupMemberResultType result) {
                    Logger.logDebug("handle PBGroupMember:%s", member);
                    if (result == PBProcessGroupMemberResultType.APPROVE_MEMBER){
                        EventBus.post(new GroupMemberApproveEvent(member));
                    }
                    // The row is removed by its member object rather than by position, because
                    // positions may have shifted while the request was pending.
                    adapter.removeItem(member);
                    // The whole list is redrawn, since the holder may have been recycled or moved
                    // while the request was pending.
                    adapter.notifyDataSetChanged();
                    ToastUtils.showBottomToast("操作成功");

                    ((GroupMemberListActivity)getActivity()).setAtUserFlags(true, true);
                }
            }
        };
    }
}
