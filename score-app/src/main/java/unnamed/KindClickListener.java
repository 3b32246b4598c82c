package unnamed;

import android.view.View;
import android.widget.ArrayAdapter;

import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;
import com.garvavio.mobile.score.common.BaseActivity;

import java.util.List;

/** The basketball league page's kind picker (tag "btnKind"). */
public class KindClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity a;

    public KindClickListener(Lq_RepositoryDetailActivity a) { this.a = a; }

    @Override
    public void onClick(View v) { pick(a, a.kindNames, a.kindIndex, "btnKind"); }

    /** A tagged single-choice picker whose choice goes to the screen's DateSelectListener. */
    static <T extends BaseActivity & DateSelectListener> void pick(T a, List<String> names, int index, String tag) {
        if (names == null || names.isEmpty()) return;
        new AlertBuilder(a).setSingleChoice(new ArrayAdapter<String>(a, LayoutIds.index_dropdown_item, names), index, a)
                .setTag(tag).create().show();
    }
}
