/*
 * Adds or removes one header view on a RecyclerView whose adapter is a HeaderRecyclerAdapter. If
 * the adapter is missing or of any other type, both calls return without doing anything. Adding is
 * skipped when a header is already present, so this helper never stacks a second header.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeaderViewHelper {
    public static void setHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        Logger.logDebug("setHeaderView:%s,%s", (adapter == null), (adapter instanceof HeaderRecyclerAdapter));
        if(adapter == null || !(adapter instanceof HeaderRecyclerAdapter))
            return;

        Logger.logDebug("setHeaderView:%s", view);
        HeaderRecyclerAdapter headerAdapter = (HeaderRecyclerAdapter)adapter;
        // An existing header is kept; the new view is dropped instead of replacing it.
        if(headerAdapter.getHeaderCount() == 0) {
            headerAdapter.addHeaderView(view);
        }
    }

    public static void removeHeaderView(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if(adapter == null || !(adapter instanceof HeaderRecyclerAdapter))
            return;

        if(((HeaderRecyclerAdapter) adapter).getHeaderCount()  > 0) {
            // Removes only the header that getHeaderView returns.
            View view = ((HeaderRecyclerAdapter) adapter).getHeaderView();
            ((HeaderRecyclerAdapter) adapter).removeHeader(view);
        }
    }
}
