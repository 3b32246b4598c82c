/*
 * Lays rows out as headers, then the inner adapter's items, then footers, and shifts positions by
 * the header count in both directions: inner change events go up through the observer, and bind
 * and span calls go down. Each header or footer view gets a view type made of a fixed base plus
 * its slot in fixedViews, and onCreateViewHolder maps that type back to the stored view. The inner
 * adapter owns all other view types, holders and binding. Fixed rows are never bound.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and shows header views above its items and footer views below them. Headers
 * and footers take a whole row in a grid.
 */
public class HeaderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both bases lie far below zero, so header types occupy MIN_VALUE + slot and footer types
     * MIN_VALUE/2 + slot. The inner adapter's own types must stay outside these ranges, or they
     * would be taken for fixed rows.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final RecyclerView.Adapter innerAdapter;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    // Header and footer view types are taken from a view's index here, which stays stable
    private final List<View> fixedViews = new ArrayList<>();

    /**
     * Inner events arrive in inner positions, and each range is shifted by the current header
     * count. Example: with 2 headers, an insert of 3 items at inner 0 is reported at positions 2
     * to 4.
     */
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart + getHeaderCount(), itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart + getHeaderCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move is not shifted but reported as a full data change.
            notifyDataSetChanged();
        }
    };

    public HeaderRecyclerAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        // From here on, every change the inner adapter announces reaches this wrapper's own
        // observers.
        innerAdapter.registerAdapterDataObserver(observer);
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return innerAdapter;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        // A full refresh, because every inner and footer position moves down by one.
        notifyDataSetChanged();
    }

    public void removeHeader(View header) {
        if (headers.remove(header)) {
            // The view's slot in fixedViews is set to null rather than removed, so the slots, and
            // so the view types, of the other fixed views stay the same.
            forgetFixedView(header);
            notifyDataSetChanged();
        }
    }

    /**
     * The first header view, or null.
     */
    public View getHeaderView() {
        return headers.isEmpty() ? null : headers.get(0);
    }

    /**
     * The first footer view, or null.
     */
    public View getFooterView() {
        return footers.isEmpty() ? null : footers.get(0);
    }

    public void addFooterView(View footer) {
        footers.add(footer);
        notifyDataSetChanged();
    }

    public void removeFooterView(View footer) {
        if (footers.remove(footer)) {
            forgetFixedView(footer);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 items and 1 footer give 8 rows: 0 and 1 are headers, 2 to 6 are
        // inner 0 to 4, and 7 is the footer.
        return headers.size() + innerAdapter.getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        int innerCount = innerAdapter.getItemCount();
        if (position < headers.size()) {
            return TYPE_HEADER + fixedIndex(headers.get(position));
        }
        // In that example, position 7 is at least 2 + 5, so it is footer index 7 - 2 - 5 = 0.
        if (position >= headers.size() + innerCount) {
            return TYPE_FOOTER + fixedIndex(footers.get(position - headers.size() - innerCount));
        }
        return innerAdapter.getItemViewType(position - headers.size());
    }

    /**
     * Returns the view's slot and appends the view on first use. fixedViews only grows, so a view
     * removed and added again gets a new slot, because indexOf cannot find it in its nulled one.
     */
    private int fixedIndex(View view) {
        int index = fixedViews.indexOf(view);
        if (index < 0) {
            fixedViews.add(view);
            index = fixedViews.size() - 1;
        }
        return index;
    }

    private void forgetFixedView(View view) {
        int index = fixedViews.indexOf(view);
        if (index >= 0) {
            fixedViews.set(index, null);
        }
    }

    private boolean isHeaderType(int viewType) {
        // The upper bound is fixedViews.size() because headers and footers share one slot list.
        return viewType >= TYPE_HEADER && viewType < TYPE_HEADER + fixedViews.size();
    }

    private boolean isFooterType(int viewType) {
        return viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + fixedViews.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isHeaderType(viewType)) {
            // Subtracting the base gives back the slot that getItemViewType added.
            return new FixedViewHolder(fixedViews.get(viewType - TYPE_HEADER));
        }
        if (isFooterType(viewType)) {
            return new FixedViewHolder(fixedViews.get(viewType - TYPE_FOOTER));
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fixed rows need no binding. Inner holders are bound at the position shifted back by the
        // header count.
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onBindViewHolder(holder, position - headers.size());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!(holder instanceof FixedViewHolder)) {
            innerAdapter.onBindViewHolder(holder, position - headers.size(), payloads);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager that is already set at attach time gets the new lookup. Its
        // previous lookup is kept and asked about inner rows.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup innerLookup = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isHeaderType(type) || isFooterType(type)) {
                        // Headers and footers span the full grid width.
                        return grid.getSpanCount();
                    }
                    // Inner rows keep the span the previous lookup gives at their inner position.
                    return innerLookup.getSpanSize(position - headers.size());
                }
            });
        }
    }

    /**
     * Marks the holders of header and footer views, so the bind calls can skip them.
     */
    static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
