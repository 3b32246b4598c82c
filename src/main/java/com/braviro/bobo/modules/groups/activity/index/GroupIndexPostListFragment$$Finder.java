package com.braviro.bobo.modules.groups.activity.index;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

/**
 * Supplies the layout id through the provider. Inject, detach and unSubscribe have nothing to do
 * here.
 */
public class GroupIndexPostListFragment$$Finder implements IFinder<GroupIndexPostListFragment> {
    @Override
    public void inject(GroupIndexPostListFragment f,Object param, IProvider provider) {
    }

    @Override
    public void detach(GroupIndexPostListFragment f) {
    }

    @Override
    public int getLayoutResId(GroupIndexPostListFragment f,IProvider provider) {
        return provider.getLayoutValue(f,2130968713,"");
    }

    @Override
    public void unSubscribe(GroupIndexPostListFragment f) {

    }
}
