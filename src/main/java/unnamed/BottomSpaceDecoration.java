/*
 * Adds extra space below selected RecyclerView items: for each laid-out child, the decoration asks
 * the filter whether that child's adapter position qualifies and, if so, sets the bottom offset.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BottomSpaceDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpace;
    private ItemFilter filter;

    public BottomSpaceDecoration(int bottomSpace, ItemFilter filter) {
        this.bottomSpace = bottomSpace;
        this.filter = filter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Non-positive space or a null filter turns this off. The position can be
        // RecyclerView.NO_POSITION (-1) for views not bound to the adapter, so filters can receive
        // -1.
        if(bottomSpace > 0 && filter != null && filter.shouldApply(parent.getChildAdapterPosition(view))){
            outRect.bottom = bottomSpace;
        }
    }

    public interface ItemFilter{
        boolean shouldApply(int position);
    }
}
