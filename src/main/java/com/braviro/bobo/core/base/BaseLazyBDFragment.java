/*
 * Empty subclass of SimpleLazyBDFragment that adds nothing to the parent class.
 */
package com.braviro.bobo.core.base;

import android.databinding.ViewDataBinding;

import com.braviro.commons.ui.fragment.lazy.SimpleLazyBDFragment;

public abstract class BaseLazyBDFragment<BD extends ViewDataBinding> extends SimpleLazyBDFragment<BD> {

}
