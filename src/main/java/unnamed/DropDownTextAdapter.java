/*
 * Supplies drop-down rows as centred TextViews built in code with 12dp padding. The row at
 * selectedIndex is drawn red and marked selected, and every other row is dark grey.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The rows of a drop-down menu: one text each, the selected one marked.
 */
public class DropDownTextAdapter extends BaseListAdapter<String> {

    private final Context context;
    private int selectedIndex = 0;

    public DropDownTextAdapter(Context context, List<String> texts) {
        this.context = context;
        setItems(texts);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is assumed to be a TextView made here, so only text, selection and
        // colour are reset.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            int padding = DeviceUtils.dpToPx(context, 12);
            textView.setPadding(padding, padding, padding, padding);
        }
        textView.setText(getItem(position));
        textView.setSelected(position == selectedIndex);
        // An index outside the list leaves every row grey.
        textView.setTextColor(position == selectedIndex ? Color.RED : Color.DKGRAY);
        return textView;
    }
}
