/*
 * Deprecated fragment base that replaces SimpleFragment's plain inflation with data binding. It
 * keeps the binding for getBinding, which returns null before onCreateView.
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
public abstract class SimpleBDFragment<BD> extends SimpleFragment {

  private BD binding;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return createView();
  }

  public View createView() {
    // Inflated with a null parent and attachToRoot false, so no container layout params are
    // applied. The binding is cast unchecked to BD.
    ViewDataBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
        getLayoutResId(), null, false);
    this.binding = (BD) dataBinding;
    return dataBinding.getRoot();

  }

  public BD getBinding() {
    return binding;
  }


}
