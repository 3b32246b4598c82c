/*
 * Fragment base that inflates a new view on every onCreateView. In initViews it registers with
 * EventBus and binds the action_back view through CloseOnClickUtils. It then calls onEnter, onExit
 * and onRelease in that order, between the delegate's init and onInit.
 */
package com.braviro.commons.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braviro.commons.R;

import unnamed.CloseOnClickUtils;
import unnamed.EventBus;
import unnamed.Logger;

public abstract class SimpleFragment extends BasicFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Logger.logDebug("onCreateView");
    return inflater.inflate(getLayoutResId(), container, false);
  }

  @Override
  protected void initViews() {
    delegate.init();
    try {
      // An IllegalArgumentException from register, which the log message attributes to an earlier
      // registration, is logged, and init continues.
      EventBus.register(this);
    } catch (IllegalArgumentException e) {
      Logger.logDebug("this instance maybe registered, %s", e, this);
    }
    // getView() must already be non-null here; it is, because initViews runs from
    // onActivityCreated.
    CloseOnClickUtils.bindFinishOnClick(getActivity(), getView().findViewById(R.id.action_back));
    onEnter();
    onExit();
    onRelease();
    delegate.onInit();
    Logger.logDebug("onActivityCreated: %s", this);
  }


}
