/*
 * Reserves space after each list row and draws a drawable into that space. getItemOffsets and
 * onDraw use the same hasDivider test, so the reserved gap and the painted divider always match.
 * Any orientation value other than VERTICAL is handled as horizontal.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The lists' row divider: the support library's vertical divider, attached to a list; or, as an
 * instance, a divider drawn from a drawable resource under (VERTICAL, 1) or right of (HORIZONTAL, 0)
 * each row, the last row's only when setShowLastDivider(true).
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private Drawable divider;
    private boolean showLastDivider;

    public DividerDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setDrawableResource(int resId) {
        this.divider = ViewUtils.getDrawable(resId);
    }

    public void setShowLastDivider(boolean showLastDivider) {
        this.showLastDivider = showLastDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        // No divider is drawn when no drawable is set or the view has no adapter position. For
        // example, with 5 items, positions 0 to 3 get one, and position 4 gets one only when
        // showLastDivider is true.
        return divider != null && position != RecyclerView.NO_POSITION
                && (showLastDivider || position < parent.getAdapter().getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent)) {
            if (orientation == DividerItemDecoration.VERTICAL) {
                // The gap equals the drawable's intrinsic size, and onDraw fills exactly that gap,
                // starting at the child's edge.
                outRect.bottom = divider.getIntrinsicHeight();
            } else {
                outRect.right = divider.getIntrinsicWidth();
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            if (orientation == DividerItemDecoration.VERTICAL) {
                int top = child.getBottom();
                // The divider spans the list's width inside its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }

    public static void attachTo(RecyclerView recyclerView) {
        // This adds the support library's divider and ignores this class's drawable and last-row
        // setting.
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }
}
