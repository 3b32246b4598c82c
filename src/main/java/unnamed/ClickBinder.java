/*
 * Binds a click listener through a ClickDetector, whose touch-based tap check replaces the view's
 * current touch listener.
 */
package unnamed;

import android.view.View;

public class ClickBinder {
    public static void bindClick(View view, View.OnClickListener listener) {
        ClickDetector detector = new ClickDetector(view, listener);
        detector.attachTouchListener();
    }
}
