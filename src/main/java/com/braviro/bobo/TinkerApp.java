package com.braviro.bobo;

import com.braviro.android.bugly.SampleTinkerApplication;

public class TinkerApp extends SampleTinkerApplication {

    public TinkerApp() {
        // getName() keeps the delegate name in step if AppContext is renamed or moved.
        super(AppContext.class.getName());
    }
}
