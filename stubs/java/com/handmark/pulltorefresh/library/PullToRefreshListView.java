// A stand-in for Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library), for running here:
// a PullToRefreshBase around a ListView. a/m/c are the paged-list calls the score app's help page makes.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    /** a page loader of a paged list */
    public interface PageLoader {
        void loadData();
    }

    PageLoader loader;

    public PullToRefreshListView(Context context) { this(context, null); }

    public PullToRefreshListView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) { return new ListView(context); }

    public void setAdapter(ListAdapter adapter) { refreshable.setAdapter(adapter); }

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) { refreshable.setOnItemClickListener(l); }

    /** A paged list: its adapter, its page loader, and whether more pages load at the end. */
    public void a(ListAdapter adapter, Object loader, boolean pageOnScroll) {
        setAdapter(adapter);
        this.loader = (PageLoader) loader;
    }

    /** Loads (again). */
    public void m() {
        setRefreshing();
        if (loader != null) loader.loadData();
    }

    /** A page came back (or failed); hasNext tells whether more follow. */
    public void c(boolean success, boolean hasNext) { onRefreshComplete(); }
}
