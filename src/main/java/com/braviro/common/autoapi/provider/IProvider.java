package com.braviro.common.autoapi.provider;

import android.content.Context;
import android.view.View;

/**
 * Gives a finder what it needs from its host (activity, fragment or view).
 */
public interface IProvider {

    Context getContext(Object target);

    View findView(Object source, int nodeId);

    <T> T getArg(Object target, String key);

    int getLayoutValue(Object target, int layoutValue, String layoutName);

    int getIdValue(Object target, String idName);
}
