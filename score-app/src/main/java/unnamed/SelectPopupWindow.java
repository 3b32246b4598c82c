/*
 * Builds a focusable popup holding a white single-choice ListView of the given names and
 * pre-checks the current choice. Each tap goes, together with the popup itself, to one
 * PopupItemListener. The stored tag is what that shared listener reads to know which button opened
 * the list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/** A drop-down list of choices under a button, tagged so its listener knows which button opened it. */
public class SelectPopupWindow extends PopupWindow {
    final String tag;

    SelectPopupWindow(Context ctx, List<String> names, int selected, String tag, final PopupItemListener l) {
        super(ctx);
        this.tag = tag;
        ListView list = new ListView(ctx);
        list.setBackgroundColor(Color.WHITE);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(new ArrayAdapter<String>(ctx, LayoutIds.index_dropdown_item, names));
        // An out-of-range index, such as -1 for no choice, leaves every row unchecked instead of
        // throwing.
        if (selected >= 0 && selected < names.size()) list.setItemChecked(selected, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passing the popup lets the listener read its tag and dismiss it; nothing here
                // closes the popup after a pick.
                l.onPickerItemSelected(SelectPopupWindow.this, parent, view, position, id);
            }
        });
        setContentView(list);
        // Width is fixed at 160 dp in pixels (320 px at density 2.0); the height follows the
        // list's content.
        setWidth(StringUtil.dp2px(ctx, 160));
        setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus makes the list take key and touch input. With the background drawable set below, a
        // touch outside the popup dismisses it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public String getTag() { return tag; }
}
