/*
 * Adds lazy loading to SimpleFragment. onActivityCreated calls the helper's onPrepare, and each
 * setUserVisibleHint calls onVisibilityChanged once the superclass has stored the hint.
 * isDataLoaded and isUserVisible return the helper's isVisible and isPrepared results.
 */
package com.braviro.commons.ui.fragment.lazy;

import android.os.Bundle;

import com.braviro.commons.ui.fragment.SimpleFragment;

import unnamed.LazyFragment;
import unnamed.LazyLoadHelper;

public abstract class SimpleLazyFragment extends SimpleFragment implements LazyFragment {

    private LazyLoadHelper lazyHelper;

    public SimpleLazyFragment() {
        // Created here so the helper is ready for hints sent before onActivityCreated.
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

    public boolean isDataLoaded() {
        return lazyHelper.isVisible();
    }

    public boolean isUserVisible() {
        return lazyHelper.isPrepared();
    }

}
