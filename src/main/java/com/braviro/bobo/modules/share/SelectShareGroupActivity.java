/*
 * Lets the user pick one of their groups to share into. The presenter loads the user's groups, and
 * showUserGroups hands the reply to refreshGroups. That method fills an expandable list with an
 * owned section and a joined section. Tapping a group opens its chat with the share callback and
 * closes this screen.
 */
package com.braviro.bobo.modules.share;

import android.view.View;
import android.widget.ExpandableListView;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDActivity;
import com.braviro.bobo.protocol.group.PBGetUserGroupRsp;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.common.autoannotation.Extra;
import com.braviro.common.autoannotation.Layout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityGroupSelectBinding;
import unnamed.GroupItem;
import unnamed.GroupListener;
import unnamed.UserGroupContract;
import unnamed.UserGroupPresenter;
import unnamed.GroupExpandableAdapter;
import unnamed.Navigator;
import unnamed.CollectionUtils;
import unnamed.DeviceUtils;
import unnamed.ToastUtils;
import unnamed.Logger;

@Layout(R.layout.activity_group_select)
public class SelectShareGroupActivity extends BaseBDActivity<ActivityGroupSelectBinding>
        implements UserGroupContract.UserGroupView {

    /**
     * Filled from the mShare launch argument by SelectShareGroupActivity$$Finder and passed on
     * when a group is chosen.
     */
    @Extra GroupListener share;

    private UserGroupContract.BaseUserGroupPresenter presenter;
    private GroupExpandableAdapter adapter;

    @Override public void setupToolbar() {

        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override public void initAdapter() {
        topBarHandler.setTitle(R.string.share_select_group_title);
        adapter = new GroupExpandableAdapter(this, this::shareToGroup);
        getBinding().listView.setAdapter(adapter);
        getBinding().loadingView.setExtraView(getBinding().listView);
    }

    private void shareToGroup(PBGroup group) {
        Navigator.openGroupChatWithCallback(getActivity(), group, share);
        finish();
    }

    @Override public void loadData() {

    }

    /**
     * Creates the presenter and starts the group load here; loadData is left empty.
     */
    @Override public void releaseResources() {
        this.presenter = new UserGroupPresenter(this);
        presenter.loadUserGroups();
    }

    /**
     * Only non-empty sections are added, owned groups first, so titles and children stay
     * index-aligned: no owned groups and three joined ones give a single section. With both empty,
     * only a toast is shown and the adapter keeps its old data.
     */
    public void refreshGroups(PBGetUserGroupRsp rsp) {
        Logger.logDebug("refreshGroups list");
        List<GroupItem> joinGroups = GroupItem.wrapGroups(rsp.joinGroups);
        List<GroupItem> ownGroups = GroupItem.wrapGroups(rsp.ownGroups);

        List<String> groupTitles = new ArrayList<>();
        List<List<GroupItem>> childDatas = new ArrayList<>();
        if (CollectionUtils.isEmpty(ownGroups) && CollectionUtils.isEmpty(joinGroups)) {
            ToastUtils.showBottomToast("请先关注群组");
        } else {
            if (CollectionUtils.size(ownGroups) > 0) {
                groupTitles.add("我创建的群");
                childDatas.add(ownGroups);
            }

            if (CollectionUtils.size(joinGroups) > 0) {
                groupTitles.add("我关注的群");
                childDatas.add(joinGroups);
            }

            adapter.setGroupTitles(groupTitles);
            adapter.setChildren(childDatas);
            adapter.notifyDataSetChanged();
            if (childDatas.size() > 0) {
                // Every section is expanded, since headers can't be tapped open later.
                for (int index = 0, length = adapter.getGroupCount(); index < length; index++) {
                    getBinding().listView.expandGroup(index);
                }
                // group headers are not collapsible
                getBinding().listView.setOnGroupClickListener(SelectShareGroupActivity::onGroupClick);
            }
        }
    }

    /**
     * Returning true consumes the header click, so ExpandableListView does not collapse the
     * section.
     */
    private static boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }

    @Override public void showUserGroups(PBGetUserGroupRsp res) {
        refreshGroups(res);
    }

    /**
     * Only logs; nothing is hidden here.
     */
    @Override public void hideLoading() {
        Logger.logDebug("call hideLoading():");
    }
}
