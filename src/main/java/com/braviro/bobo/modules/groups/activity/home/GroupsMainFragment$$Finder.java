/*
 * Implements IFinder for GroupsMainFragment. Detach, inject and unSubscribe do nothing;
 * getLayoutResId returns whatever the provider resolves for the fragment when given the
 * groups_main_fragment layout id and an empty string.
 */
package com.braviro.bobo.modules.groups.activity.home;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class GroupsMainFragment$$Finder implements IFinder<GroupsMainFragment> {

    @Override
    public void detach(GroupsMainFragment target) {
    }

    @Override
    public void inject(GroupsMainFragment target, Object source, IProvider provider) {
    }

    @Override
    public void unSubscribe(GroupsMainFragment target) {

    }

    @Override
    public int getLayoutResId(GroupsMainFragment fragment, IProvider provider) {
        return provider.getLayoutValue(fragment, R.layout.groups_main_fragment, "");
    }

}
