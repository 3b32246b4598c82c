package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball cup's group picker (tag "btnGroup"). (The main app's GroupClickListener is another class.) */
public class GroupClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity a;

    public GroupClickListener(Lq_RepositoryDetailActivity a) { this.a = a; }

    @Override
    public void onClick(View v) { KindClickListener.pick(a, a.groupNames, a.groupIndex, "btnGroup"); }
}
