/*
 * Closes the goal/card popup at the start of a touch (ACTION_DOWN) on the view this listener is
 * set on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.garvavio.mobile.score.common.BaseActivity;

/** A touch on the goal/card popup closes it. */
public class PopupTouchListener implements View.OnTouchListener {
    BaseActivity activity;

    public PopupTouchListener(BaseActivity activity) { this.activity = activity; }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.realtimePopup != null) activity.realtimePopup.dismiss();
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
