/*
 * Manages one LoadingFooter, held as the footer view of a HeaderRecyclerAdapter. setState adds the
 * footer when needed, keeps the error listener in its tag and applies the state, while getState
 * and hide read or remove it. Each method finds the footer again through the adapter instead of
 * holding a reference. A list with another adapter, or with a footer view that is not a
 * LoadingFooter, is left alone.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braviro.commonui.view.paging.LoadingFooter;
import com.braviro.commonui.view.paging.LoadingFooter.FooterState;

/**
 * The LoadingFooter at the end of a list whose adapter is a HeaderRecyclerAdapter.
 */
public class LoadingFooterUtils {

    /**
     * Adds the footer on first use (not for a list shorter than the threshold) and sets its state.
     * The listener is what a tap on the footer does in the Error state.
     */
    public static void setState(Context context, RecyclerView recyclerView, int threshold, FooterState state,
                                View.OnClickListener errorListener, LoadMoreTips tips) {
        if (!(recyclerView.getAdapter() instanceof HeaderRecyclerAdapter)) {
            return;
        }
        HeaderRecyclerAdapter adapter = (HeaderRecyclerAdapter) recyclerView.getAdapter();
        // The threshold only gates creation, so an existing footer keeps being updated even after
        // the inner list shrinks below it. Example: with threshold 10, 4 items and no footer yet,
        // nothing happens.
        if (adapter.getInnerAdapter().getItemCount() < threshold && getFooter(recyclerView) == null) {
            return;
        }
        LoadingFooter footer = getFooter(recyclerView);
        if (footer == null) {
            footer = new LoadingFooter(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            adapter.addFooterView(footer);
        }
        footer.setLoadMoreTips(tips);
        // The tag holds the listener so that the two-argument setState can attach it later without
        // being given it.
        footer.setTag(errorListener);
        setState(recyclerView, state);
        // The footer is the last adapter item, so this brings it into view.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
    }

    public static void setState(RecyclerView recyclerView, FooterState state) {
        LoadingFooter footer = getFooter(recyclerView);
        if (footer == null) {
            return;
        }
        footer.setState(state);
        // The listener is attached only on entering Error. Other states leave any listener set
        // earlier in place.
        if (state == FooterState.Error && footer.getTag() instanceof View.OnClickListener) {
            footer.setOnClickListener((View.OnClickListener) footer.getTag());
        }
    }

    /**
     * Normal while the list has no footer.
     */
    public static FooterState getState(RecyclerView recyclerView) {
        LoadingFooter footer = getFooter(recyclerView);
        return footer == null ? FooterState.Normal : footer.getState();
    }

    public static void hide(RecyclerView recyclerView) {
        LoadingFooter footer = getFooter(recyclerView);
        if (footer != null) {
            ((HeaderRecyclerAdapter) recyclerView.getAdapter()).removeFooterView(footer);
        }
    }

    private static LoadingFooter getFooter(RecyclerView recyclerView) {
        if (recyclerView.getAdapter() instanceof HeaderRecyclerAdapter) {
            View footer = ((HeaderRecyclerAdapter) recyclerView.getAdapter()).getFooterView();
            if (footer instanceof LoadingFooter) {
                return (LoadingFooter) footer;
            }
        }
        return null;
    }
}
