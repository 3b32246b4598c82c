/*
 * Supplies FeaturesSetActivity's layout id through the IFinder contract; getLayoutResId is the
 * only method with a body, and the inject, detach and unSubscribe hooks do nothing.
 */
package com.braviro.bobo.modules.user.activity.features;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class FeaturesSetActivity$$Finder implements IFinder<FeaturesSetActivity> {

    @Override
    public void inject(final FeaturesSetActivity paramT, Object source, final IProvider provider) {
    }

    @Override
    public int getLayoutResId(FeaturesSetActivity paramT, IProvider provider){
        // The provider gets the activity, mine_features as the layout id and an empty string, and
        // its answer is returned.
        return provider.getLayoutValue(paramT, R.layout.mine_features, "");
    }

    @Override
    public void detach(FeaturesSetActivity paramT) {
    }

    @Override
    public void unSubscribe(FeaturesSetActivity paramT) {}
}
