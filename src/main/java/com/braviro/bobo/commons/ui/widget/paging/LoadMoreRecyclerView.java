/*
 * RecyclerView that keeps its adapter wrapped in a LoadMoreAdapter and tracks paging through the
 * footer state that PagingHelper reads and sets. The ThrottledClickListener built in init asks for
 * the next page only when the listener allows it, the item count reaches loadMoreThreshold and the
 * footer is neither Loading nor TheEnd. It then sets Loading and calls onLoadMore. Callers report
 * results through onItemCountChanged or onLoadComplete, which move the footer to Normal, TheEnd or
 * Error and tell the listener through onStateChanged.
 */
package com.braviro.bobo.commons.ui.widget.paging;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.braviro.bobo.commons.ui.widget.paging.LoadingFooter.FooterState;

import unnamed.LoadMoreAdapter;
import unnamed.LoadMoreListener;
import unnamed.Logger;
import unnamed.PagingHelper;
import unnamed.ThrottledClickListener;

/**
 * A RecyclerView that loads further pages through a {@link LoadMoreListener}
 * and shows the paging state in a footer.
 * Adapters that are not a {@link LoadMoreAdapter} are wrapped in one.
 */
public class LoadMoreRecyclerView extends RecyclerView {

    private LoadMoreAdapter footerAdapter;
    /**
     * When positive, this replaces the inner adapter's count in getItemCount; the default of 0
     * means the adapter's own count is used.
     */
    private int itemCountOverride = 0;
    /**
     * A count at or above this value means more pages may follow; a count below it means the end.
     */
    int loadMoreThreshold;
    LoadMoreListener loadMoreListener;
    /**
     * When false, the request path skips the comparison of count against threshold;
     * onItemCountChanged sets it back to true.
     */
    boolean checkItemCount = true;

    public void setCheckItemCount(boolean flag){
        this.checkItemCount = flag;
    }

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(final Context context){
        a(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                super.onThrottledClick(v);
                if (loadMoreListener == null) {
                    return;
                }

                // Example with threshold 20: 12 items stop here while checkItemCount is true, and
                // pass on when it is false.
                if (!loadMoreListener.canLoadMore() ||
                        (checkItemCount && (getItemCount() < loadMoreThreshold))) {
                    Logger.debug("unable to load more, cause canLoadMore return false.");
                    return;
                }

                final FooterState nowState = PagingHelper.getFooterState(LoadMoreRecyclerView.this);
                Logger.debug("unable to load more, cause the state is Loading Or TheEnd."+nowState + ";" + LoadMoreRecyclerView.this);
                // Stops a second request while one is running, and any request after the last
                // page.
                if (nowState == FooterState.Loading || nowState == FooterState.TheEnd) {
                    Logger.debug("unable to load more, cause the state is Loading Or TheEnd.");
                    return;
                }

                // 开始加载下一页
                PagingHelper.setFooterState(context, LoadMoreRecyclerView.this,
                        loadMoreThreshold, FooterState.Loading, checkItemCount, this::retry);

                // The footer is already Loading before onLoadMore runs, so a repeated trigger
                // during the load is turned away by the check above.
                loadMoreListener.onStateChanged(false, FooterState.Loading);
                loadMoreListener.onLoadMore();
            }

            // Given to PagingHelper above as the footer's retry action; it reuses toLoading, then
            // calls onRetry instead of onLoadMore.
            private void retry(View v) {
                toLoading();
                loadMoreListener.onRetry();
            }
        });
    }



    final int getItemCount() {
        // Example: after setItemCount(30) this returns 30 whatever the adapter holds, and
        // setItemCount(0) brings back the inner adapter's count. footerAdapter is null until
        // setAdapter runs.
        return itemCountOverride > 0 ? itemCountOverride : footerAdapter.getWrappedAdapter().getItemCount();
    }

    public void setItemCount(int temCount) {
        this.itemCountOverride = temCount;
    }

    public void setLoadMoreListener(int loadMoreThreshold, LoadMoreListener loadMoreListener) {
        this.loadMoreThreshold = loadMoreThreshold;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A LoadMoreAdapter is used as given and any other adapter is wrapped, so after this call
        // getAdapter returns the wrapper and getInnerAdapter returns the caller's data adapter.
        if (adapter instanceof LoadMoreAdapter) {
            footerAdapter = (LoadMoreAdapter) adapter;
            super.setAdapter(adapter);
        } else {
            footerAdapter = new LoadMoreAdapter(adapter);
            super.setAdapter(footerAdapter);
        }
    }

    @Override
    public LoadMoreAdapter getAdapter() {
        return footerAdapter;
    }

    public Adapter getInnerAdapter() {
        return footerAdapter.getWrappedAdapter();
    }

    public void toLoading(){
        Logger.debug("call toLoading(): ");
        PagingHelper.setFooterState(this, FooterState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onStateChanged(false, FooterState.Loading);
        }
    }

    public void toNormal(){
        Logger.debug("call toNormal(): ");
        PagingHelper.setFooterState(this, FooterState.Normal);
        if (loadMoreListener != null) {
            // The listener receives true with FooterState.Loading, the same arguments that
            // toTheEnd and toError pass.
            loadMoreListener.onStateChanged(true, FooterState.Loading);
        }
    }

    public void toTheEnd(){
        Logger.debug("call toTheEnd(): %s;", footerAdapter.getWrappedAdapter().getItemCount());
        // With an empty inner adapter nothing happens: no end footer, and no listener call.
        if (getInnerAdapter().getItemCount() > 0) {
            PagingHelper.setFooterState(this, FooterState.TheEnd);
            FooterState nowState = PagingHelper.getFooterState(this);
            Logger.debug("call toTheEnd2(): %s;%s", footerAdapter.getWrappedAdapter().getItemCount(), nowState);
            if (loadMoreListener != null) {
                loadMoreListener.onStateChanged(true, FooterState.Loading);
            }
        }
    }

    public void toError(){
        Logger.debug("call toError(): ");
        Adapter innerAdapter = getInnerAdapter();
        // Uses the inner adapter's count, not itemCountOverride. Example with threshold 20: 25
        // items show Error, while 10 items leave the footer unchanged.
        if (innerAdapter.getItemCount() >= loadMoreThreshold) {
            PagingHelper.setFooterState(this, FooterState.Error);
            if (loadMoreListener != null) {
                loadMoreListener.onStateChanged(true, FooterState.Loading);
            }
        }
    }

    public void onItemCountChanged(int count){
        checkItemCount = true;
        // Example with threshold 20: a count of 20 gives Normal, while 19 gives TheEnd, or nothing
        // if the inner adapter is empty.
        if (count >= loadMoreThreshold) {
            toNormal();
        } else if (count < loadMoreThreshold) {
            toTheEnd();
        }
    }

    public void onLoadComplete(boolean success) {
        // Only Error or Normal can come from here; TheEnd is reached through onItemCountChanged or
        // toTheEnd.
        if (!success) {
            toError();
        } else {
            toNormal();
        }
    }

    public boolean isTheEnd(){
        return PagingHelper.getFooterState(this) == FooterState.TheEnd;
    }
}
