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
 * A short floating text (e.g. "+1" after a like) shown just above a view and gone after a second.
 */
public class FloatingTextPopup {
    private final PopupWindow window;
    private final TextView textView;

    public FloatingTextPopup(Context context) {
        textView = new TextView(context);
        window = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The text, its colour and its size in sp. */
    public void setText(String text, int color, int sizeSp) {
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void show(View anchor) {
        window.showAsDropDown(anchor, anchor.getWidth() / 2, -2 * anchor.getHeight());
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 1000);
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }
}
