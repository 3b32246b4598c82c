/*
 * Serves a finder whose host is a plain view: the target view supplies the context, the source
 * view is searched with findViewById, and layout and id names are resolved through ResourceHelper
 * with that context.
 */
package com.braviro.common.autoapi.provider;

import android.content.Context;
import android.view.View;

public class ViewProvider implements IProvider {

    @Override
    public Context getContext(Object target) {
        return ((View) target).getContext();
    }

    @Override
    public View findView(Object source, int nodeId) {
        return ((View) source).findViewById(nodeId);
    }

    /**
     * A view has no arguments.
     */
    @Override
    public <T> T getArg(Object target, String key) {
        return null;
    }

    @Override
    public int getLayoutValue(Object target, int layoutValue, String layoutName) {
        // Both resource lookups go through getContext, so a subclass that overrides it, as
        // FragmentProvider does, changes which context resolves the names.
        return ResourceHelper.getLayoutValue(getContext(target), layoutValue, layoutName);
    }

    @Override
    public int getIdValue(Object target, String idName) {
        return ResourceHelper.getIdValueByName(getContext(target), idName);
    }
}
