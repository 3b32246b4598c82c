/*
 * Inflates content through data binding rather than setContentView. getBinding returns the stored
 * binding cast unchecked to BD, and it is null until setContentLayout runs.
 */
package com.braviro.commons.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

public abstract class SimpleBDFragmentActivity<BD> extends SimpleFragmentActivity {

  private ViewDataBinding binding;

  public BD getBinding() {
    return (BD) binding;
  }

  @Override
  public void setContentLayout(int contentLayoutId) {
    binding = DataBindingUtil.setContentView(this, contentLayoutId);
  }
}
