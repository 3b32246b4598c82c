package com.braviro.commonui;

/**
 * Written by hand: the commonui library's R, with its own one-letter inner classes (a dimens,
 * b ids, c layouts, e styleables). Each field holds the value aapt gives the same resource of the
 * app (com.braviro.bobo.R).
 */
public final class R {
    public static final class a {
        public static final int dp_10 = com.braviro.bobo.R.dimen.dp_10;
    }

    public static final class b {
        public static final int end_view = com.braviro.bobo.R.id.end_view;
        public static final int error_view = com.braviro.bobo.R.id.error_view;
        public static final int loading_progress = com.braviro.bobo.R.id.loading_progress;
        public static final int loading_text = com.braviro.bobo.R.id.loading_text;
        public static final int loading_view = com.braviro.bobo.R.id.loading_view;
    }

    public static final class c {
        public static final int common_list_footer = com.braviro.bobo.R.layout.common_list_footer;
    }

    public static final class e {
        public static final int[] LoadMoreRecyclerView = com.braviro.bobo.R.styleable.LoadMoreRecyclerView;
        public static final int LoadMoreRecyclerView_bottomSpacing = com.braviro.bobo.R.styleable.LoadMoreRecyclerView_bottomSpacing;
        public static final int[] MaxHeightListView = com.braviro.bobo.R.styleable.MaxHeightListView;
        public static final int MaxHeightListView_maxHeight = com.braviro.bobo.R.styleable.MaxHeightListView_maxHeight;
    }
}
