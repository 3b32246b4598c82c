/*
 * Binds launch data for SelectShareGroupActivity: inject copies the mShare argument into the share
 * field only when the provider returns one, getLayoutResId lets the provider resolve the layout
 * with activity_group_select as the given id, and detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.share;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

import unnamed.GroupListener;

public class SelectShareGroupActivity$$Finder implements IFinder<SelectShareGroupActivity> {
    @Override
    public void inject(final SelectShareGroupActivity target, Object source, IProvider provider) {
        Object object;
        object = provider.getArg(target, "mShare");
        if (null != object) {
            target.share = (GroupListener) object;
        }
    }

    @Override
    public int getLayoutResId(final SelectShareGroupActivity target, IProvider provider) {
        return provider.getLayoutValue(target, R.layout.activity_group_select, "");
    }

    @Override
    public void detach(SelectShareGroupActivity target) {
    }

    @Override
    public void unSubscribe(SelectShareGroupActivity target) {
    }

}
