/*
 * Generated injector for the fragment. inject copies the "matchKind" argument from the provider
 * into the host field, but only when the argument is present. getLayoutResId asks the provider
 * with id 0 and an empty name, and detach and unSubscribe do nothing.
 */
package com.braviro.bobo.modules.live.activity.home;

import com.braviro.common.autoapi.IFinder;
import com.braviro.common.autoapi.provider.IProvider;

// $$ Auto-generated Code $$ //
public class LiveWorldCupRealTimeFragment$$Finder implements IFinder<LiveWorldCupRealTimeFragment> {


    @Override
    public void inject(LiveWorldCupRealTimeFragment host, Object source, IProvider provider) {
        {
            Object argO = provider.getArg(host, "matchKind");
            if(argO != null) {
                // The cast unboxes the argument, so a value that is not an Integer throws
                // ClassCastException here.
                host.matchKind = (int) argO;
            }
        }
    }

    @Override
    public int getLayoutResId(LiveWorldCupRealTimeFragment host, IProvider provider) {
        return provider.getLayoutValue(host, 0, "");
    }


    @Override
    public void detach(LiveWorldCupRealTimeFragment host) {
    }

    @Override
    public void unSubscribe(LiveWorldCupRealTimeFragment host) {
    }

}
