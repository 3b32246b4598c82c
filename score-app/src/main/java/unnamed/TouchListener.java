package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garvavio.mobile.score.activity.repository.Lq_RepositoryDetailActivity;

/** Touches on the statistics header or list: passed on, so the rows' scrollers move together. */
public class TouchListener implements View.OnTouchListener {
    Lq_RepositoryDetailActivity activity;

    public TouchListener(Lq_RepositoryDetailActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) { return false; }
}
