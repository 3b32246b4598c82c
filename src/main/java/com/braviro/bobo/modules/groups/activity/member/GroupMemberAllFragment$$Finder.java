/*
 * Copies the fragment's arguments into it and supplies its layout, both through the given
 * IProvider. The "isOnlyAtUser" value goes to onlyAtUser and "mGroup" to group. Each field is
 * assigned only when the provider returns non-null, so onlyAtUser otherwise stays false and group
 * stays null.
 */
package com.braviro.bobo.modules.groups.activity.member;

import com.braviro.bobo.R;
import com.braviro.bobo.protocol.group.PBGroup;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class GroupMemberAllFragment$$Finder implements IFinder<GroupMemberAllFragment> {

    @Override
    public void inject(GroupMemberAllFragment target, Object arg, IProvider provider) {

        Object value;
        value = provider.getArg(target, "isOnlyAtUser");
        if (!(value == null)) {
            // The value is cast to Boolean and then unboxed, so an argument of any other type
            // throws ClassCastException.
            target.onlyAtUser = (Boolean) value;
        }
        value = provider.getArg(target, "mGroup");
        if (!(value == null)) {
            target.group = (PBGroup) value;
        }
    }

    @Override
    public int getLayoutResId(GroupMemberAllFragment target, IProvider provider) {

        // The layout id comes from the provider, with group_member_all_fragment passed in.
        return provider.getLayoutValue(target, R.layout.group_member_all_fragment, "");
    }

    @Override
    public void unSubscribe(GroupMemberAllFragment target) {
    }

    @Override
    public void detach(GroupMemberAllFragment target) {
    }
}
