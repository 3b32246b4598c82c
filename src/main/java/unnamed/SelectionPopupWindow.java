/*
 * A popup list of selectable text items whose content view is the anchorView passed to the
 * constructor. setItems sizes the window to the item count and rebuilds one TextView per item in
 * that view. Tapping an item selects it by its tag and then closes the window. selectItem
 * highlights the child at the chosen index and reports the index and text to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.braviro.bobo.videoplayer.R;

import java.util.ArrayList;
import java.util.List;

public class SelectionPopupWindow extends PopupWindow {
    private List<String> items;
    private Context              context;
    private View                 anchorView;
    /**
     * The initial selection is 0. createItemView reads it to highlight the matching new item, so
     * setting it before setItems changes which item starts highlighted.
     */
    private int                  selectedIndex     = 0;

    private OnSelectListener listener;

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in createItemView holds the item index. Taps on views that are not
            // TextViews only dismiss the window.
            if ((v != null) && (v instanceof TextView)) {
                int selectIndex = (int) v.getTag();
                selectItem(selectIndex);
            }
            dismiss();
        }
    };

    public SelectionPopupWindow(Context context, View anchorView, int width, int height, Drawable backgroud) {
        // anchorView becomes the popup's content view, and true makes the popup focusable.
        super(anchorView, width, height, true);

        this.setTouchable(true);
        this.setOutsideTouchable(true);

        this.setBackgroundDrawable(backgroud);

        this.context = context;
        this.anchorView = anchorView;

        this.items = new ArrayList<>();

    }

    public void setItems(List<String> items) {
        this.items.clear();
        // The list is copied, so later changes to the caller's list do not affect the popup.
        this.items.addAll(items);

        //update size
        this.setHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_29) * this.items.size() + context
                .getResources().getDimensionPixelSize(R.dimen.dp_16));
        this.setWidth(context.getResources().getDimensionPixelSize(R.dimen.dp_68));

        // update data
        if (anchorView instanceof LinearLayout) {
            ((LinearLayout) anchorView).removeAllViews();

            // Children are rebuilt only when the content view is a LinearLayout, and child i
            // matches items.get(i), which selectItem relies on.
            for (int i = 0; i < this.items.size(); i++) {

                ((LinearLayout) anchorView).addView(createItemView(i, this.items.get(i)));
            }
        }
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void selectItem(int selectIndex) {
        // Out-of-range indexes are ignored, with no highlight change and no listener call.
        if ((items != null) && (selectIndex >= 0) && (selectIndex < items.size())) {
            for (int i = 0; i < items.size(); i++) {
                // Every child is visited, so the previous highlight is cleared while the new one
                // is set.
                View v = ((LinearLayout) this.getContentView()).getChildAt(i);
                if (i == selectIndex) {
                    v.setBackgroundResource(R.drawable.switcher_seleced_bg);
                } else {
                    v.setBackgroundResource(0);
                }
            }

            this.selectedIndex = selectIndex;

            listener.onItemSelected(selectIndex, items.get(selectIndex));

            Logger.logDebug("updateSelectItem() called with: selectIndex = [" + selectIndex + "] mLastSelectedIndex = [" + selectedIndex + "] ");
        }
    }

    private TextView createItemView(int index, String text) {
        final TextView tv = new TextView(context);

        tv.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewUtils
                .getDimensionPixelSize(R.dimen.dp_38), ViewUtils.getDimensionPixelSize(R.dimen.dp_24));

        // Each item is a fixed dp_38 by dp_24 box with dp_2 margins above and below.
        params.setMargins(0, context.getResources().getDimensionPixelSize(R.dimen.dp_2), 0, context.getResources().getDimensionPixelSize(R.dimen.dp_2));
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);

        tv.setTextSize(12);

        tv.setOnClickListener(itemClickListener);

        // The highlight here comes from selectedIndex at the time the item is built. Later changes
        // go through selectItem.
        if (index == selectedIndex) {
            tv.setBackgroundResource(R.drawable.switcher_seleced_bg);
        }

        tv.setText(text);
        tv.setTag(index);
        return tv;
    }

    public void setOnSelectListener(OnSelectListener listener){
        this.listener = listener;
    }
    public interface OnSelectListener{
        void onItemSelected(int index, String text);
    }
}
