package com.braviro.common.autoapi;

import com.braviro.common.autoapi.provider.IProvider;

/**
 * What a generated X$$Finder does for its class X: injects fields and click handlers, gives the
 * layout id, and lets them go again.
 */
public interface IFinder<T> {

    void inject(T target, Object source, IProvider provider);

    int getLayoutResId(T target, IProvider provider);

    void detach(T target);

    void unSubscribe(T target);
}
