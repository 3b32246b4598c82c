/*
 * Adapts an Activity target to the IProvider calls a finder makes: its context, view lookup by id,
 * intent extras by key, and layout and id values resolved through ResourceHelper. Every method
 * casts the target to Activity, so any other type fails with a ClassCastException.
 */
package com.braviro.common.autoapi.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class ActivityProvider implements IProvider{

    @Override
    public Context getContext(Object target) {
        return (Activity) target;
    }

    @Override
    public View findView(Object target, int nodeId) {
        return ((Activity) target).findViewById(nodeId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getArg(Object target, String key) {
        // Returns null when there are no extras, the bundle is empty or the key is absent. The
        // cast to T is unchecked, so a type mismatch shows up only at the caller.
        Bundle bundle = ((Activity) target).getIntent().getExtras();
        if(bundle!=null && bundle.size()!=0)
            return bundle != null && bundle.containsKey(key)? (T) bundle.get(key):null;
        return null;
    }

    @Override
    public int getLayoutValue(Object target, int layoutValue, String layoutName) {
        return ResourceHelper.getLayoutValue((Activity) target,layoutValue,layoutName);
    }

    @Override
    public int getIdValue(Object target, String idName) {
        return ResourceHelper.getIdValueByName((Activity) target,idName);
    }
}
