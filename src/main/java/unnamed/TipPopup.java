/*
 * Builds a one-shot tip. The Builder collects context, colour, offset and text, and build() copies
 * them into final fields. showAt creates a PopupWindow around an 18sp TextView on first use, pops
 * it up above the anchor and posts its dismissal on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short floating tip (e.g. "+1" after a follow) in its colour, shown above a view and gone after a second.
 */
public class TipPopup {
    private final Context context;
    private final int color;
    private final int offsetDp;
    private final String text;
    /**
     * Null until show() runs. After that, every later showAt call reuses the same window.
     */
    private PopupWindow window;

    private TipPopup(Builder builder) {
        this.context = builder.context;
        this.color = builder.color;
        this.offsetDp = builder.offsetDp;
        this.text = builder.text;
    }

    /** Makes the tip's view. */
    public void show() {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Shows the tip offsetDp above anchor for one second. */
    public void showAt(View anchor) {
        if (window == null) {
            show();
        }
        // Converts dp to pixels: 10 dp at density 2.0 gives 20 px, and the cast drops any
        // fraction.
        int offset = (int) (offsetDp * context.getResources().getDisplayMetrics().density);
        // A drop-down sits below the anchor, so the negative y offset lifts it by that many
        // pixels.
        window.showAsDropDown(anchor, 0, -offset);
        // Each call posts its own dismiss one second later on the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(window::dismiss, 1000);
    }

    public static class Builder {
        private final Context context;
        private int color;
        private int offsetDp;
        private String text;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Stores the text colour that show() applies.
         */
        public Builder setIcon(int color) {
            this.color = color;
            return this;
        }

        public Builder setOffsetDp(int offsetDp) {
            this.offsetDp = offsetDp;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public TipPopup build() {
            return new TipPopup(this);
        }
    }
}
