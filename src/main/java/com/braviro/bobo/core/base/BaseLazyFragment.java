/*
 * Lazy fragment base whose only addition is access to the app component.
 */
package com.braviro.bobo.core.base;

import com.braviro.bobo.AppContext;
import com.braviro.commons.ui.fragment.lazy.SimpleLazyFragment;

import unnamed.AppComponent;

public abstract class BaseLazyFragment extends SimpleLazyFragment {


    protected static AppComponent appComponent() {
        return AppContext.component();
    }
}
