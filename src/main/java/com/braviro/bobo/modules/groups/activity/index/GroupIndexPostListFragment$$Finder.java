/*
 * Supplies GroupIndexPostListFragment's layout resource by asking the given provider for a value,
 * passing the fragment, the post-list layout id and an empty string. The inject, detach and
 * unSubscribe hooks do nothing.
 */
package com.braviro.bobo.modules.groups.activity.index;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class GroupIndexPostListFragment$$Finder implements IFinder<GroupIndexPostListFragment> {
    @Override
    public void inject(GroupIndexPostListFragment f,Object param, IProvider provider) {
    }

    @Override
    public void detach(GroupIndexPostListFragment f) {
    }

    @Override
    public int getLayoutResId(GroupIndexPostListFragment f,IProvider provider) {
        return provider.getLayoutValue(f,R.layout.group_index_post_list_fragment,"");
    }

    @Override
    public void unSubscribe(GroupIndexPostListFragment f) {

    }
}
