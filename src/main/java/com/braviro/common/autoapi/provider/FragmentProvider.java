package com.braviro.common.autoapi.provider;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/** As ViewProvider (the source is the fragment's view: AutoFinder.inject passes getView()), with the fragment's context and arguments. */
public class FragmentProvider extends ViewProvider {

    @Override
    public Context getContext(Object target) {
        return ((Fragment) target).getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getArg(Object target, String key) {
        Bundle bundle = ((Fragment) target).getArguments();
        return bundle != null && bundle.containsKey(key) ? (T) bundle.get(key) : null;
    }
}
