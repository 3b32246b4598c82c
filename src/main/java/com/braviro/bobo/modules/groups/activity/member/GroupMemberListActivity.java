/*
 * Hosts the member list pager: a first tab with GroupMemberAllFragment, and a second tab with
 * GroupMemberUnvalidateFragment only for a group manager outside at-user mode. releaseResources
 * reads the group and mode from the intent and builds the tabs, so it must run before group is
 * used. In at-user mode, leaving by back or the top bar returns only the group id. Fragments
 * report deletions through setAtUserFlags, and onDestroy then posts a FlagEvent.
 */
package com.braviro.bobo.modules.groups.activity.member;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.braviro.bobo.R;
import com.braviro.bobo.core.base.BaseBDFragmentActivity;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.common.autoannotation.Layout;

import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.FlagEvent;
import unnamed.GroupMemberListActivityBinding;
import unnamed.Logger;
import unnamed.MemberListBundleBuilder;
import unnamed.TabPagerAdapter;
import unnamed.PageItem;
import unnamed.PageItemList;

@Layout(R.layout.group_member_list_activity)
public class GroupMemberListActivity extends BaseBDFragmentActivity<GroupMemberListActivityBinding> {

    private boolean onlyAtUser;

    private boolean groupChanged;

    /**
     * groupChanged decides whether onDestroy posts at all; memberChanged is the flag carried by
     * the FlagEvent.
     */
    public void setAtUserFlags(boolean groupChanged, boolean memberChanged) {
        this.groupChanged = groupChanged;
        this.memberChanged = memberChanged;
    }

    private boolean memberChanged;

    private PBGroup group;

    public PBGroup getGroup() {
        return group;
    }

    @Override
    public void setupToolbar() {
        DeviceUtils.setTranslucentStatusBar(this);
    }

    @Override
    public void initAdapter() {
        topBarHandler.setTitle(R.string.group_member_list_title);
    }

    @Override
    public void loadData() {
        // Adds PageSelectListener, which hides the keyboard after each page change.
        getBinding().viewPager.addOnPageChangeListener(new PageSelectListener(this));
    }

    @Override
    public void onBackPressed() {
        // At-user mode always leaves through returnSelectedUser, even when no user was picked.
        if (onlyAtUser) {
            returnSelectedUser();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickTopBarLeft(View v) {
        if (onlyAtUser) {
            returnSelectedUser();
        } else {
            super.onClickTopBarLeft(v);
        }
    }

    private void returnSelectedUser() {
        Logger.logDebug("actionAtUser");
        Intent intent = new Intent();
        intent.putExtra("param_selected_group_id", group.groupId);
        // Result code 0 is Activity.RESULT_CANCELED and carries no user, unlike the RESULT_OK set
        // by the fragment's actionAtUser.
        getActivity().setResult(0, intent);
        getActivity().finish();
    }

    @Override
    public void releaseResources() {
        group = (PBGroup) getIntent().getSerializableExtra("param_pbgroup_item");
        onlyAtUser = getIntent().getBooleanExtra("param_only_to_at_user", false);
        Logger.logDebug("call beforeInitView(): isOnlyAtUser: %s  ：mGroup: [%s]", onlyAtUser, group);
        initTabs();
    }

    private void initTabs() {
        getBinding().tabLayout.setCustomTabView(R.layout.group_member_tab_item, R.id.tab_title);

        PageItemList.Builder builder = new PageItemList.Builder(this);
        // Both fragments receive onlyAtUser and the group through the bundle, which their Finder
        // later reads back.
        builder.add(PageItem.of("全部粉丝", 1.0f, GroupMemberAllFragment.class, MemberListBundleBuilder.create().setOnlyAtUser(onlyAtUser).setGroup(getGroup()).build()));
        if (!onlyAtUser && appComponent().groupCache().isGroupManager(group)) {
            builder.add(PageItem.of("未验证", 1.0f, GroupMemberUnvalidateFragment.class, MemberListBundleBuilder.create().setOnlyAtUser(onlyAtUser).setGroup(getGroup()).build()));
            getBinding().relativeLayout.setVisibility(View.VISIBLE);
        } else {
            getBinding().relativeLayout.setVisibility(View.GONE);
        }

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), builder.build());
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabLayout.setViewPager(getBinding().viewPager);
        // A limit of 3 keeps both pages alive, so their EventBus subscribers keep working off
        // screen.
        getBinding().viewPager.setOffscreenPageLimit(3);
        adapter.notifyDataSetChanged();

        getBinding().viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                //标记变更为已读
                if (position == 1) {
                    setBadgeVisible(false);
                }
            }
        });
    }

    public void updateBadge(int count) {
        // The badge shows only for a positive count while the second tab is not current. For
        // example, a count of 3 on tab 0 shows it, but on tab 1 it stays hidden.
        setBadgeVisible(count > 0 && getBinding().viewPager.getCurrentItem() != 1);
    }

    private void setBadgeVisible(boolean visible) {
        View v = getBinding().tabLayout.getTabAt(1);
        // Does nothing when getTabAt(1) returns null. INVISIBLE keeps the icon's space in the
        // layout.
        if (v != null) {
            if (visible) {
                v.findViewById(R.id.badge_icon).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.badge_icon).setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (groupChanged) {
            Logger.logDebug("try to post MemberListChangeEvent");
            // Posted before super.onDestroy, and only if a fragment set groupChanged.
            EventBus.post(new FlagEvent(memberChanged));
        }
        super.onDestroy();
    }
}
