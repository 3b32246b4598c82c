package com.braviro.bobo.modules.kingpan.activity.person.ui;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

/**
 * Gives the fragment its layout through the provider. Injection, detach and unsubscribe have
 * nothing to do here.
 */
public class NearlyTwoWeeKRecordFragment$$Finder implements IFinder<NearlyTwoWeeKRecordFragment> {

    @Override
    public void inject(NearlyTwoWeeKRecordFragment target, Object source, IProvider provider) {

    }

    @Override
    public int getLayoutResId(NearlyTwoWeeKRecordFragment target, IProvider provider) {
        // This id must match the @Layout value on NearlyTwoWeeKRecordFragment.
        return provider.getLayoutValue(target, R.layout.nearly_two_week_record_fragment, "");
    }

    @Override
    public void detach(NearlyTwoWeeKRecordFragment target) {

    }

    @Override
    public void unSubscribe(NearlyTwoWeeKRecordFragment target) {

    }
}
