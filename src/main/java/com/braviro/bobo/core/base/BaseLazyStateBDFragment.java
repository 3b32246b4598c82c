/*
 * Adds access to the app component to the state-keeping lazy data-binding fragment.
 */
package com.braviro.bobo.core.base;

import android.databinding.ViewDataBinding;

import com.braviro.bobo.AppContext;

import unnamed.AppComponent;

public abstract class BaseLazyStateBDFragment<BD extends ViewDataBinding> extends SimpleLazyStateBDFragment<BD> {
    protected static AppComponent appComponent() {
        return AppContext.component();
    }
}
