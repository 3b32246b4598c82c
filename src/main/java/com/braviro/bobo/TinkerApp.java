package com.braviro.bobo;

import com.braviro.android.bugly.SampleTinkerApplication;

public class TinkerApp extends SampleTinkerApplication {

    public TinkerApp() {
        // The delegate is named by string so the base loader does not load it before patching.
        super("com.braviro.bobo.AppContext");
    }
}
