/*
 * Passes the delegate class name, flag value 7, the TinkerLoader class name and false to
 * TinkerApplication.
 */
package com.braviro.android.bugly;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SampleTinkerApplication extends TinkerApplication {
    protected SampleTinkerApplication(String delegateClassName) {
        super(7, delegateClassName, "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
