package unnamed;

import android.view.View;

import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** The basketball cup's group picker (tag "btnGroup"). (The main app's GroupClickListener is another class.) */
public class GroupClickListener implements View.OnClickListener {
    Lq_RepositoryDetailActivity activity;

    public GroupClickListener(Lq_RepositoryDetailActivity activity) { this.activity = activity; }

    @Override
    public void onClick(View v) { KindClickListener.pick(activity, activity.groupNames, activity.groupIndex, "btnGroup"); }
}
