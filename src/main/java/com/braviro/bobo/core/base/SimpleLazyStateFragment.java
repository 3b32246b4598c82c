/*
 * Lazy fragment that inflates its layout once and reuses that view on later onCreateView calls.
 * The first initViews binds the back button, runs the enter, exit and release hooks and then
 * delegate.onInit. Every later call only runs showLoading.
 */
package com.braviro.bobo.core.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braviro.commons.ui.fragment.lazy.SimpleLazyFragment;
import com.qiniu.R;

import unnamed.CloseOnClickUtils;
import unnamed.EventBus;
import unnamed.Logger;

/**
 * 复用已创建的内容视图，并且只初始化一次；再次进入时调用 showLoading()
 */

public abstract class SimpleLazyStateFragment extends SimpleLazyFragment {
    protected View contentView;
    private boolean initialized;

    public abstract void showLoading();

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            Logger.logDebug("onCreateView");
            // Inflates with attachToRoot false so the container attaches the view itself, and only
            // when no view is cached yet.
            contentView = layoutInflater.inflate(getLayoutResId(), container, false);
        }

        return contentView;
    }

    @Override
    protected void initViews() {
        delegate.init();

        // Repeat registration throws IllegalArgumentException, which is logged so
        // re-initialization goes on.
        try {
            EventBus.register(this);
        } catch (IllegalArgumentException e) {
            Logger.logDebug(e, "this instance maybe registered:" + e);
        }

        // The flag is set before delegate.onInit, so the hooks and back-button binding run only
        // once per instance.
        if (!initialized) {
            CloseOnClickUtils.bindFinishOnClick(getActivity(), getView().findViewById(R.id.action_back));
            onEnter();
            onExit();
            onRelease();
            this.initialized = true;
            delegate.onInit();
        } else {
            showLoading();
        }

        Logger.logDebug("onActivityCreated");
    }

}
