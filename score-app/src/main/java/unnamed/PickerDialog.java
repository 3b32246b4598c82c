/*
 * Builds a small dialog in code: a vertical LinearLayout holds a title and a message, both hidden
 * until set, then an optional single-choice list and a row of equal-width buttons. The second
 * constructor fills the title and the list from strings, with one row preselected. A list tap is
 * forwarded to the DateSelectListener given through setOnDateSelectListener. A button tap calls
 * that button's own listener with its index, then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/** The score app's simple dialog: a title, a message or a view, a single-choice list and buttons. */
public class PickerDialog extends Dialog {
    final LinearLayout root;
    final TextView titleView, messageView;
    final LinearLayout buttons;
    ListView list;
    /**
     * May stay null; list taps are then ignored.
     */
    DateSelectListener selectListener;
    String tag;

    public PickerDialog(Context ctx) {
        super(ctx, StyleRes.dialog_simple);
        root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = StringUtil.dp2px(ctx, 12);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(ctx);
        titleView.setTextSize(18);
        titleView.setVisibility(View.GONE);
        messageView = new TextView(ctx);
        messageView.setVisibility(View.GONE);
        buttons = new LinearLayout(ctx);
        buttons.setGravity(Gravity.CENTER);
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(StringUtil.dp2px(ctx, 280), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** A list of choices with one checked. */
    public PickerDialog(Context ctx, String title, List<String> items, int selected) {
        this(ctx);
        setTitleText(title);
        setItems(new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_single_choice, items), selected);
    }

    void setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    void setItems(ListAdapter adapter, int selected) {
        list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setAdapter(adapter);
        // An out-of-range selected, such as -1 or the item count, leaves every row unchecked
        // instead of failing.
        if (selected >= 0 && selected < adapter.getCount()) list.setItemChecked(selected, true);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The listener is read once, so all six callbacks go to the same object; each of
                // the six methods is called for every tap, in this order.
                DateSelectListener l = selectListener;
                if (l == null) return;
                l.onDateSelected(PickerDialog.this, parent, v, position, id);
                l.onDateItemSelected(PickerDialog.this, parent, v, position, id);
                l.onItemClick(PickerDialog.this, parent, v, position, id);
                l.onDialogItemClick(PickerDialog.this, parent, v, position, id);
                l.onPopupItemClick(PickerDialog.this, parent, v, position, id);
                l.onSelect(PickerDialog.this, parent, v, position, id);
            }
        });
        // Index 2 places the list after the title and message but before the button row, which the
        // constructor added third.
        root.addView(list, 2);
    }

    void addButton(String text, final DialogInterface.OnClickListener l) {
        Button b = new Button(getContext());
        b.setText(text);
        // The button's position in the row at the time it is added: 0 for the first button, 1 for
        // the second, and so on.
        final int which = buttons.getChildCount();
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (l != null) l.onClick(PickerDialog.this, which);
                // Dismiss runs after the listener, even when the listener is null, so every button
                // closes the dialog.
                dismiss();
            }
        });
        // Zero width with weight 1 splits the row equally among all the buttons.
        buttons.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }

    public void setOnDateSelectListener(DateSelectListener l) { selectListener = l; }
    public String getTag() { return tag; }
    /**
     * Null until setItems has run, so the plain constructor leaves no list.
     */
    public ListView getListView() { return list; }
}
