/*
 * Adds access to the app component to the state-keeping lazy fragment.
 */
package com.braviro.bobo.core.base;

import com.braviro.bobo.AppContext;

import unnamed.AppComponent;

public abstract class BaseLazyStateFragment extends SimpleLazyStateFragment {

    protected static AppComponent appComponent() {
        return AppContext.component();
    }

}
