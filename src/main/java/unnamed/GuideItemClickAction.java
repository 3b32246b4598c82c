/*
 * Item-click listener that forwards the clicked view and its position, together with the
 * GuideActivity captured by of, to the static GuideActivity.onPageClick handler.
 */
package unnamed;

import android.view.View;

import com.braviro.bobo.modules.main.ui.GuideActivity;

public final class GuideItemClickAction implements OnItemClickListener {
    private final GuideActivity activity;

    private GuideItemClickAction(GuideActivity activity) {
        this.activity = activity;
    }

    public static OnItemClickListener of(GuideActivity activity) {
        return new GuideItemClickAction(activity);
    }

    @Override
    public void onItemClick(View view, int position) {
        GuideActivity.onPageClick(this.activity, view, position);
    }
}
