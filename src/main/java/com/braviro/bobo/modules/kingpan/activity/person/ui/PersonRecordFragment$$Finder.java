/*
 * Supplies the IFinder hooks for PersonRecordFragment: inject, detach and unSubscribe are empty,
 * so the only work is getLayoutResId, which passes the fragment and its person_record_fragment
 * layout to the provider and returns the provider's answer.
 */
package com.braviro.bobo.modules.kingpan.activity.person.ui;

import com.braviro.bobo.R;
import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

public class PersonRecordFragment$$Finder implements IFinder<PersonRecordFragment> {

    @Override
    public void inject(final PersonRecordFragment activity, Object source, IProvider provider) {
    }

    @Override
    public void detach(PersonRecordFragment activity) {
    }

    @Override
    public void unSubscribe(PersonRecordFragment activity) {
    }

    @Override
    public int getLayoutResId(PersonRecordFragment fragment, IProvider provider) {
        return provider.getLayoutValue(fragment, R.layout.person_record_fragment, "");
    }
}
