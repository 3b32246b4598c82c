/*
 * Lazy data-binding fragment that keeps its first content view and returns it again when the view
 * is recreated. A flag records whether first-time setup has run. The first initViews binds the
 * back button, runs the enter, exit and release hooks and then delegate.onInit. Every later call
 * only runs showLoading.
 */
package com.braviro.bobo.core.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braviro.commons.ui.fragment.lazy.SimpleLazyBDFragment;
import com.qiniu.R;

import unnamed.CloseOnClickUtils;
import unnamed.EventBus;
import unnamed.Logger;

/**
 * 复用已创建的内容视图，并且只初始化一次；再次进入时调用 showLoading()
 */

public abstract class SimpleLazyStateBDFragment<BD> extends SimpleLazyBDFragment<BD> {
    protected View contentView;
    private boolean initialized;

    public abstract void showLoading();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // The parent inflates only on the first call; later calls return the same view object, so
        // earlier view state is kept.
        if (contentView == null) {
            Logger.logDebug("onCreateView " + this.getClass().getSimpleName());
            contentView = super.onCreateView(layoutInflater, container, savedInstanceState);
        }

        return contentView;
    }

    @Override
    protected void initViews() {
        delegate.init();

        // A second registration throws IllegalArgumentException, which is logged and ignored, so
        // initViews can run many times.
        try {
            EventBus.register(this);
        } catch (IllegalArgumentException e) {
            Logger.logDebug(e, "this instance maybe registered:" + e);
        }

        // The flag stays on the instance, so a fragment whose view is recreated skips the
        // back-button binding and hooks.
        if (!initialized) {
            CloseOnClickUtils.bindFinishOnClick(getActivity(), getView().findViewById(R.id.action_back));
            onEnter();
            onExit();
            onRelease();
            this.initialized = true;
            delegate.onInit();
        } else {
            // On re-entry only showLoading runs; subclasses refresh their data from there.
            showLoading();
        }

        Logger.logDebug("onActivityCreated");
    }

}
