package com.braviro.commons;

/**
 * Written by hand: the commons library's R, with its one-letter inner classes (a ids, b layouts,
 * c strings, e styleables). Each field holds the value aapt gives the same resource of the app
 * (com.braviro.bobo.R).
 */
public final class R {
    public static final class a {
        public static final int btn_retry = com.braviro.bobo.R.id.btn_retry;
        public static final int iv_empty_tps = com.braviro.bobo.R.id.iv_empty_tps;
        public static final int iv_loading = com.braviro.bobo.R.id.iv_loading;
        public static final int lly_custom_view = com.braviro.bobo.R.id.lly_custom_view;
        public static final int lly_empty = com.braviro.bobo.R.id.lly_empty;
        public static final int lly_error = com.braviro.bobo.R.id.lly_error;
        public static final int lly_loading = com.braviro.bobo.R.id.lly_loading;
        public static final int loading_view = com.braviro.bobo.R.id.loading_view;
        public static final int tv_empty_tps = com.braviro.bobo.R.id.tv_empty_tps;
        public static final int tv_error_tps = com.braviro.bobo.R.id.tv_error_tps;
        public static final int tv_loading = com.braviro.bobo.R.id.tv_loading;
        public static final int view_status_bar = com.braviro.bobo.R.id.view_status_bar;
    }

    public static final class b {
        public static final int core_loading_view = com.braviro.bobo.R.layout.core_loading_view;
    }

    public static final class c {
        public static final int commons_loading_def_empty = com.braviro.bobo.R.string.commons_loading_def_empty;
    }

    public static final class e {
        public static final int[] LoadingView = com.braviro.bobo.R.styleable.LoadingView;
        public static final int LoadingView_load_btn_show = com.braviro.bobo.R.styleable.LoadingView_load_btn_show;
        public static final int LoadingView_load_click = com.braviro.bobo.R.styleable.LoadingView_load_click;
    }

    public static final class id {
        public static final int action_back = com.braviro.bobo.R.id.action_back;
    }
}
