/*
 * Supplies GroupMemberListActivity's layout through the provider, with group_member_list_activity
 * passed in. inject, unSubscribe and detach do nothing, because the activity reads its own intent
 * extras in releaseResources.
 */
package com.braviro.bobo.modules.groups.activity.member;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class GroupMemberListActivity$$Finder implements IFinder<GroupMemberListActivity> {

    @Override
    public void inject(GroupMemberListActivity target, Object arg, IProvider provider) {

    }

    @Override
    public int getLayoutResId(GroupMemberListActivity target, IProvider provider) {

        return provider.getLayoutValue(target, R.layout.group_member_list_activity, "");
    }

    @Override
    public void unSubscribe(GroupMemberListActivity target) {
    }

    @Override
    public void detach(GroupMemberListActivity target) {
    }
}
