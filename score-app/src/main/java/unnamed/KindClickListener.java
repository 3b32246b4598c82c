/*
 * Opens the kind picker of the basketball league page through a shared helper. The helper shows a
 * tagged single-choice dialog whose answer goes back to the activity.
 */
package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;
import com.garvavio.mobile.score.common.BaseActivity;

import java.util.List;

/** The basketball league page's kind picker (tag "btnKind"). */
public class KindClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity activity;

    public KindClickListener(Lq_RepositoryDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { pick(activity, activity.kindNames, activity.kindIndex, "btnKind"); }

    /** A tagged single-choice picker whose choice goes to the screen's DateSelectListener. */
    static <T extends BaseActivity & DateSelectListener> void pick(T activity, List<String> names, int index, String tag) {
        // With no names, no dialog opens, and the previous choice stays.
        if (names == null || names.isEmpty()) return;
        // index marks the row shown as chosen; the rows use the shared index_dropdown_item layout.
        new AlertBuilder(activity).setSingleChoice(new ArrayAdapter<String>(activity, LayoutIds.index_dropdown_item, names), index, activity)
                .setTag(tag).create().show();
    }
}
