package unnamed;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

/**
 * The lists' row divider: the support library's vertical divider, attached to a list.
 */
public class DividerDecoration {

    public static void attachTo(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }
}
