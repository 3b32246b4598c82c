/*
 * Provides the auto-API hooks for PostInfoActivity. The layout id comes from the provider, given
 * the group_post_info layout and an empty string. The inject, detach and unSubscribe hooks do
 * nothing.
 */
package com.braviro.bobo.modules.groups.activity.post;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;
import com.qiniu.R;

public class PostInfoActivity$$Finder implements IFinder<PostInfoActivity>{


    @Override
    public void inject(PostInfoActivity target, Object source, IProvider provider) {
    }

    @Override
    public int getLayoutResId(PostInfoActivity target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.group_post_info, "");
    }

    @Override
    public void detach(PostInfoActivity target) {
    }

    @Override
    public void unSubscribe(PostInfoActivity target) {
    }
}
