/*
 * Deprecated data-binding form of SimpleStateFragment. The first onCreateView inflates through
 * DataBindingUtil and stores the root in rootView, and later calls return that same view.
 */
package com.braviro.commons.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

@Deprecated
public abstract class SimpleStateBDFragment<BD> extends SimpleStateFragment {

  private BD binding;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Because rootView is kept, createView and the binding assignment run only while rootView is
    // null, which is once per fragment instance.
    if (rootView == null) {
      rootView = createView();
    }
    return rootView;
  }

  public View createView() {
    ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        getLayoutResId(), null, false);
    this.binding = (BD) dataBinding;
    return dataBinding.getRoot();

  }


}
