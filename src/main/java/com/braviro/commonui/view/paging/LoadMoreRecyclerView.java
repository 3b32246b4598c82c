/*
 * Turns a RecyclerView into a paging list: every adapter passed to setAdapter ends up inside a
 * HeaderRecyclerAdapter, and a scroll listener decides, when the bottom is reached, whether to ask
 * the LoadMoreListener for the next page. Loading starts only when a listener is set, its
 * canLoadMore is true, the inner list holds at least loadMoreThreshold items (unless
 * ignoreItemCount is set) and the footer is neither Loading nor TheEnd. Callers then report the
 * outcome through setLoadResult or updateFooterState, which move the footer to Normal, Error or
 * TheEnd, or hide it, and tell the listener about each change they apply. A bottom-spacing
 * decoration is kept last among the decorations and pads only the final inner item of a short
 * list.
 */
package com.braviro.commonui.view.paging;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.braviro.commonui.R;
import com.braviro.commonui.view.recyclerview.FixedRecyclerView;

import unnamed.BottomSpaceDecoration;
import unnamed.HeaderRecyclerAdapter;
import unnamed.LoadMoreListener;
import unnamed.LoadMoreScrollListener;
import unnamed.LoadMoreTips;
import unnamed.LoadingFooterUtils;
import unnamed.Logger;
import unnamed.ViewUtils;

public class LoadMoreRecyclerView extends FixedRecyclerView implements BottomSpaceDecoration.ItemFilter {

    private LoadMoreListener loadMoreListener;
    /**
     * Serves two purposes: the minimum inner item count before reaching the bottom can trigger a
     * load, and the page size that updateFooterState compares a loaded batch against. It stays 0
     * until setLoadMoreParams is called, so until then the count checks never block loading and
     * shouldApply never returns true.
     */
    private int loadMoreThreshold;
    private int bottomSpacing;
    private BottomSpaceDecoration bottomSpacingDecoration;
    private LoadMoreTips loadMoreTips = LoadMoreTips.getDefault();
    /**
     * Assigned only in setAdapter, but onReachBottom, getAdapter, getInnerAdapter, shouldApply and
     * updateFooterState all read it, so an adapter must be set before any of them run.
     */
    private HeaderRecyclerAdapter wrapperAdapter;
    //是否无视item count
    private boolean ignoreItemCount = false;

    public void setLoadMoreTips(LoadMoreTips loadMoreTips) {
        this.loadMoreTips = loadMoreTips;
    }

    public LoadMoreRecyclerView(Context context) {
        this(context, null);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(context, attrs);
    }

    private void initAttributes(final Context context, @Nullable AttributeSet attrs) {
        // In the layout editor preview neither the spacing decoration nor the scroll listener is
        // created.
        if (!isInEditMode()) {
            if (attrs != null) {
                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.e.LoadMoreRecyclerView);
                // Takes the pixel size from the styled attribute, falling back to the same
                // dimension used when no attributes are given.
                bottomSpacing = typedArray.getDimensionPixelSize(R.e.LoadMoreRecyclerView_bottomSpacing, ViewUtils.getDimensionPixelSize(R.a.dp_10));
                typedArray.recycle();
            } else {
                bottomSpacing = ViewUtils.getDimensionPixelSize(R.a.dp_10);
            }

            bottomSpacingDecoration = new BottomSpaceDecoration(bottomSpacing, this);
            // This goes through the addItemDecoration override below; because
            // bottomSpacingDecoration is already assigned, the identity check there adds it
            // directly.
            addItemDecoration(bottomSpacingDecoration);

            //添加滚动监听器, 通过检测是否滚动到底部来加载更多数据
            this.addOnScrollListener(new LoadMoreScrollListener() {

                @Override
                public void onReachBottom(View footerView) {
                    super.onReachBottom(footerView);
                    if (loadMoreListener == null) {
                        return;
                    }

                    if (!loadMoreListener.canLoadMore()) {
                        Logger.logDebug("unable to load more, cause canLoadMore return false.");
                        return;
                    }

                    // Counts only the unwrapped adapter, so headers and the footer are excluded.
                    // For example, with threshold 20 and 12 items the method returns here, so a
                    // short first page never triggers a load.
                    if (!ignoreItemCount && wrapperAdapter.getInnerAdapter().getItemCount() < loadMoreThreshold) {
                        Logger.logDebug("unable to load more, cause item count less than limit");
                        return;
                    }

                    //获取footer的状态
                    LoadingFooter.FooterState state = LoadingFooterUtils.getState(LoadMoreRecyclerView.this);
                    Logger.logDebug("unable to load more, cause the state is Loading Or TheEnd. state:%s ; %s", state, LoadMoreRecyclerView.this);

                    // Stops repeated bottom hits while a request is in flight, and after the list
                    // has ended.
                    if (state == LoadingFooter.FooterState.Loading || state == LoadingFooter.FooterState.TheEnd) {
                        Logger.logDebug("unable to load more, cause the state is Loading Or TheEnd.");
                        return;
                    }

                    //设置底部footer的状态为Loading
                    LoadingFooterUtils.setState(context, LoadMoreRecyclerView.this, loadMoreThreshold, LoadingFooter.FooterState.Loading, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setLoading();
                            loadMoreListener.onRetry();
                        }
                    }, loadMoreTips);

                    // The listener hears about the Loading state before onLoadMore is called.
                    loadMoreListener.onFooterStateChanged(false, LoadingFooter.FooterState.Loading);

                    loadMoreListener.onLoadMore();
                }
            });
        }
    }

    /**
     * 是否无视item count
     */
    public void setIgnoreItemCount(boolean ignoreItemCount) {
        this.ignoreItemCount = ignoreItemCount;
    }

    /**
     * 设置加载更多监听
     */
    public void setLoadMoreParams(int loadMoreThreshold, LoadMoreListener loadMoreListener) {
        this.loadMoreThreshold = loadMoreThreshold;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // An adapter that is already wrapped is used as is, so it does not get a second layer of
        // headers.
        if (adapter instanceof HeaderRecyclerAdapter) {
            wrapperAdapter = (HeaderRecyclerAdapter) adapter;
            super.setAdapter(adapter);
        } else {
            wrapperAdapter = new HeaderRecyclerAdapter(adapter);
            super.setAdapter(wrapperAdapter);
        }
    }

    @Override
    public HeaderRecyclerAdapter getAdapter() {
        return wrapperAdapter;
    }

    public Adapter getInnerAdapter() {
        return wrapperAdapter.getInnerAdapter();
    }

    /**
     * Footer的UI状态 设置为Loading
     */
    public void setLoading() {
        LoadingFooterUtils.setState(LoadMoreRecyclerView.this, LoadingFooter.FooterState.Loading);
        if (loadMoreListener != null) {
            // The first argument is false only on the Loading paths; the Normal, TheEnd, Error and
            // hide paths pass true.
            loadMoreListener.onFooterStateChanged(false, LoadingFooter.FooterState.Loading);
        }
    }

    /**
     * Footer的UI状态 设置为Normal
     */
    public void setNormal() {
        LoadingFooterUtils.setState(LoadMoreRecyclerView.this, LoadingFooter.FooterState.Normal);
        if (loadMoreListener != null) {
            loadMoreListener.onFooterStateChanged(true, LoadingFooter.FooterState.Normal);
        }
    }

    /**
     * Footer的UI状态 设置为TheEnd
     */
    public void setTheEnd() {
        // An empty list never shows the end footer, and in that case the listener is not notified.
        if (getInnerAdapter().getItemCount() > 0) {
            LoadingFooterUtils.setState(LoadMoreRecyclerView.this, LoadingFooter.FooterState.TheEnd);
            LoadingFooterUtils.getState(this);
            if (loadMoreListener != null) {
                loadMoreListener.onFooterStateChanged(true, LoadingFooter.FooterState.TheEnd);
            }
        }
    }

    /**
     * Footer的UI状态 设置为Error
     */
    public void setError() {
        // Error is shown only when the list already holds at least a threshold's worth of inner
        // items, so a failed short first page leaves the footer unchanged and the listener is not
        // told.
        if (getInnerAdapter().getItemCount() >= loadMoreThreshold) {
            LoadingFooterUtils.setState(LoadMoreRecyclerView.this, LoadingFooter.FooterState.Error);
            if (loadMoreListener != null) {
                loadMoreListener.onFooterStateChanged(true, LoadingFooter.FooterState.Error);
            }
        }
    }

    /**
     * Picks the footer state after a batch of loadedSize items arrives. With threshold 20: loading
     * 20 gives Normal, since more may follow; loading 5 for 15 items in total hides the footer and
     * reports Normal; loading 5 for 45 in total gives TheEnd.
     */
    public void updateFooterState(int loadedSize) {
        if (loadedSize >= loadMoreThreshold) {
            setNormal();
            return;
        }

        if (wrapperAdapter.getInnerAdapter().getItemCount() <= loadMoreThreshold) {
            LoadingFooterUtils.hide(LoadMoreRecyclerView.this);
            if (loadMoreListener != null) {
                loadMoreListener.onFooterStateChanged(true, LoadingFooter.FooterState.Normal);
            }
        } else {
            if (loadedSize < loadMoreThreshold) {
                setTheEnd();
            }
        }
    }

    /**
     * On success the footer goes to Normal; on failure it goes to Error, subject to the threshold
     * check in setError.
     */
    public void setLoadResult(boolean success) {
        if (success) {
            setNormal();
        } else {
            setError();
        }
    }

    @Override
    public boolean shouldApply(int position) {
        // Spacing goes only under the last inner item, offset by the header count, and only while
        // the list is shorter than the threshold. For example, with 1 header, 5 items and
        // threshold 20, only position 1 + 4 = 5 matches.
        return wrapperAdapter.getInnerAdapter().getItemCount() < loadMoreThreshold
                && position == wrapperAdapter.getHeaderCount() + (wrapperAdapter.getInnerAdapter().getItemCount() - 1);
    }

    @Override
    public void addItemDecoration(ItemDecoration decoration) {
        // Removing and re-adding the spacing decoration around any other decoration keeps it last
        // in the list, so it is applied after all the others.
        if (decoration == bottomSpacingDecoration) {
            super.addItemDecoration(decoration);
        } else {
            if (bottomSpacingDecoration != null) {
                //保证bottom spacing decoration后添加
                super.removeItemDecoration(bottomSpacingDecoration);
            }
            super.addItemDecoration(decoration);

            if (bottomSpacingDecoration != null) {
                //底部spacing 放在最后添加
                super.addItemDecoration(bottomSpacingDecoration);
            }
        }
    }

    public int getBottomSpacing() {
        return bottomSpacing;
    }

    public boolean isTheEnd() {
        return LoadingFooterUtils.getState(this) == LoadingFooter.FooterState.TheEnd;
    }
}
