/*
 * Inflates content through data binding instead of plain setContentView. getBinding returns the
 * stored binding cast unchecked to BD, and it is null until setContentLayout runs.
 */
package com.braviro.commons.ui.activity;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;

public abstract class SimpleBDActivity<BD> extends SimpleActivity {
  private ViewDataBinding binding;

  @Override
  public void setContentLayout(int contentLayoutId) {
    binding = DataBindingUtil.setContentView(this, contentLayoutId);
  }

  public BD getBinding() {
    return (BD) binding;
  }
}
