/*
 * Watches scroll-state changes and, whenever the list comes to rest with its last adapter position
 * visible, passes that item's view to onReachBottom, which subclasses override. Only linear and
 * staggered-grid layout managers are checked; with any other manager the callback never fires.
 */
package unnamed;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Calls onReachBottom when scrolling stops with the last item in view.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Checking only a settled list that has laid-out children keeps flings from firing
        // mid-motion and keeps an empty list from calling back.
        if (newState != RecyclerView.SCROLL_STATE_IDLE || layoutManager == null || layoutManager.getChildCount() == 0) {
            return;
        }
        int lastPosition = layoutManager.getItemCount() - 1;
        if (lastVisiblePosition(layoutManager) >= lastPosition) {
            onReachBottom(layoutManager.findViewByPosition(lastPosition));
        }
    }

    private static int lastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // A staggered grid reports one last position per span, and the largest one wins.
            // Example: spans ending at 7 and 9 give 9.
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    /**
     * The view of the last item (the footer, when the list has one).
     */
    public void onReachBottom(View footerView) {
    }
}
