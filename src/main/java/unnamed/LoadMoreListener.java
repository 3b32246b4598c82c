package unnamed;

import com.braviro.commonui.view.paging.LoadingFooter;

/**
 * What LoadMoreRecyclerView asks of its screen: the next page when the list reaches its end, the
 * same page again after a failed one, and whether loading more is allowed now.
 */
public interface LoadMoreListener {

    void onLoadMore();

    /**
     * A tap on the error footer; loads the page again.
     */
    default void onRetry() {
        onLoadMore();
    }

    default boolean canLoadMore() {
        return true;
    }

    default void onFooterStateChanged(boolean isInteractive, LoadingFooter.FooterState state) {
    }
}
