package com.braviro.common.autoapi.provider;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class FragmentProvider implements IProvider {

    @Override
    public Context getContext(Object target) {
        return ((Fragment) target).getContext();
    }

    @Override
    public View findView(Object source, int nodeId) {
        // The source is the fragment's view (AutoFinder.inject passes getView()).
        return ((View) source).findViewById(nodeId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getArg(Object target, String key) {
        Bundle bundle = ((Fragment) target).getArguments();
        return bundle != null && bundle.containsKey(key) ? (T) bundle.get(key) : null;
    }

    @Override
    public int getLayoutValue(Object target, int layoutValue, String layoutName) {
        return ResourceHelper.getLayoutValue(getContext(target), layoutValue, layoutName);
    }

    @Override
    public int getIdValue(Object target, String idName) {
        return ResourceHelper.getIdValueByName(getContext(target), idName);
    }
}
