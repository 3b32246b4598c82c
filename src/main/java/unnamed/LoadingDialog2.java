package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short floating text above a view (the "+1" of a praise, the coins of a reward), gone after a moment.
 */
public class LoadingDialog2 {
    private final PopupWindow popupWindow;
    private final TextView textView;

    public LoadingDialog2(Context context) {
        textView = new TextView(context);
        popupWindow = new PopupWindow(textView, -2, -2);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setText(String text, int color, int textSizeSp) {
        textView.setText(text);
        textView.setTextColor(color);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor, anchor.getWidth() / 2, -2 * anchor.getHeight());
        anchor.postDelayed(popupWindow::dismiss, 800);
    }
}
