/*
 * Adds lazy loading to SimpleBDFragment by forwarding lifecycle signals to a LazyLoadHelper:
 * onPrepare after the activity is created, and onVisibilityChanged after each visibility hint is
 * stored by the superclass.
 */
package com.braviro.commons.ui.fragment.lazy;

import android.os.Bundle;

import com.braviro.commons.ui.fragment.SimpleBDFragment;

import unnamed.LazyFragment;
import unnamed.LazyLoadHelper;

public abstract class SimpleLazyBDFragment<BD> extends SimpleBDFragment<BD> implements LazyFragment {

    private LazyLoadHelper lazyHelper;

    public SimpleLazyBDFragment() {
        // Built in the constructor so the helper exists even when setUserVisibleHint arrives
        // before onActivityCreated.
        lazyHelper = new LazyLoadHelper(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyHelper.onPrepare();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyHelper.onVisibilityChanged();
    }

    public boolean isUserVisible() {
        return lazyHelper.isPrepared();
    }

}
