// A stand-in for Chris Banes' Android-PullToRefresh (com.handmark.pulltorefresh.library), for running here:
// a vertical layout with a label row over the refreshable view; setRefreshing() (or a pull) starts a refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout implements ILoadingLayout {
    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    final TextView header;
    final T refreshable;
    OnRefreshListener<T> listener;
    CharSequence pullLabel = "", refreshingLabel = "", releaseLabel = "";
    boolean refreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(GONE);
        addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        refreshable = createRefreshableView(context, attrs);
        addView(refreshable, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() { return refreshable; }

    public ILoadingLayout getLoadingLayoutProxy() { return this; }

    /**
     * The pull and release labels are stored but never shown, since no drag is handled here; the
     * library shows them while the user pulls.
     */
    public void setPullLabel(CharSequence label) { pullLabel = label; }
    public void setRefreshingLabel(CharSequence label) { refreshingLabel = label; }
    public void setReleaseLabel(CharSequence label) { releaseLabel = label; }

    public void setOnRefreshListener(OnRefreshListener<T> listener) { this.listener = listener; }

    public boolean isRefreshing() { return refreshing; }

    /** Shows the refreshing label and tells the listener. */
    public void setRefreshing() {
        refreshing = true;
        header.setText(refreshingLabel);
        header.setVisibility(VISIBLE);
        if (listener != null) listener.onRefresh(this);
    }

    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }
}
