/*
 * Detects taps from raw touch events. The view's touch listener records where a press starts and,
 * on release, calls the click listener only if the finger stayed within a fixed distance on both
 * axes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class ClickDetector {
    private View view;
    private View.OnClickListener listener;

    public ClickDetector(View view, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    public void attachTouchListener() {
        this.view.setOnTouchListener(new View.OnTouchListener() {
            private float downX;
            private float downY;
            // Largest movement per axis, in MotionEvent coordinate units, that still counts as a
            // tap.
            private int touchSlop = 200;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float upX = event.getX();
                        float upY = event.getY();
                        if (isTap(downX, upX, downY, upY)) {
                            listener.onClick(view);
                        }
                        break;
                    // Move and cancel events land here, so a cancelled gesture never fires the
                    // listener.
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the view's own touch and click
                // handling still run alongside this listener.
                return false;
            }

            // Bounds are inclusive. Down at (100,100) and up at (250,310) give deltas 150 and 210,
            // and 210 exceeds 200, so there is no tap; a delta of exactly 200 still counts.
            private boolean isTap(float downX, float upX, float downY, float upY) {
                float deltaX = Math.abs(downX - upX);
                float deltaY = Math.abs(downY - upY);
                return !(deltaX > this.touchSlop) && !(deltaY > this.touchSlop);
            }
        });
    }
}
