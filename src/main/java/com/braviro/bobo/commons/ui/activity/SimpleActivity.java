/*
 * Base activity that runs a fixed setup in onCreate: it creates the lifecycle subject, pushes the
 * activity onto ActivityStack, registers it with EventHub, then calls beforeInitView, initView,
 * initListener and initData in that order. When BaseApp.strictInit is false, any Throwable from
 * that setup is logged and swallowed, which can leave the activity partly set up. onDestroy undoes
 * the registrations and fires the subject once, so Observables wrapped by bindLifeCycleOperator
 * stop.
 */
package com.braviro.bobo.commons.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.braviro.bobo.commons.BaseApp;
import com.braviro.bobo.commons.R;

import unnamed.ActivityHost;
import unnamed.ActivityResources;
import unnamed.ActivityStack;
import unnamed.EventHub;
import rx.Observable;
import rx.subjects.BehaviorSubject;
import unnamed.LifecycleTransformers;
import unnamed.LogUtils;
import unnamed.ViewUtils;

public abstract class SimpleActivity extends Activity implements ActivityHost {

  private BehaviorSubject<Boolean> lifecycleSubject;

  /** 获取当前Activity对象 */
  public Activity getActivity() {
    return this;
  }

  /** 根据id找view，省略强转 */
  public <T extends View> T findView(int id) {
    // Negative ids return null without a view lookup.
    if (id < 0) {
      return null;
    } else {
      return (T) findViewById(id);
    }
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (BaseApp.strictInit) {
      init();
    } else {
      try {
        init();
      } catch (Throwable throwable) {
        LogUtils.error(throwable, "failed to init activity:" + throwable);
      }
    }
  }

  private void init() {
    lifecycleSubject = BehaviorSubject.create();
    ActivityStack.push(this);
    EventHub.register(this);

    beforeInitView();
    initView();
    initListener();
    initData();
  }

  @Override public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    ViewUtils.bindBackAction(this, findViewById(R.id.action_back));
  }

  @Override public void onDestroy() {
    ActivityResources.release(this);
    super.onDestroy();

    EventHub.unregister(this);
    ActivityStack.remove(this);

    // The subject is null if setup failed before creating it; the hasCompleted check makes a
    // repeated onDestroy emit nothing.
    if (lifecycleSubject != null && !lifecycleSubject.hasCompleted()) {
      lifecycleSubject.onNext(true);
      lifecycleSubject.onCompleted();
    }
  }

  public synchronized <T> Observable.Transformer<T, T> bindToLifeCycle() {
    return LifecycleTransformers.bind(this);
  }

  public final Observable bindLifeCycleOperator(Observable source) {
    if (lifecycleSubject != null) {
      // Mirrors the source until the subject emits in onDestroy; if setup never created the
      // subject, the source is returned unbound.
      return source.takeUntil(lifecycleSubject);
    } else {
      return source;
    }
  }
}
