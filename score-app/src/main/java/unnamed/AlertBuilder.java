/*
 * Each setter writes straight into the one PickerDialog made in the constructor and returns the
 * builder, so calls chain. create returns that same dialog, so setters called after it still
 * change it.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListAdapter;

/** Builds the score app's PickerDialog (its AlertDialog.Builder). */
public class AlertBuilder {
    final PickerDialog dialog;

    public AlertBuilder(Context ctx) { dialog = new PickerDialog(ctx); }

    public AlertBuilder setTitle(CharSequence title) { dialog.setTitleText(title); return this; }

    public AlertBuilder setMessage(CharSequence msg) {
        dialog.messageView.setText(msg);
        dialog.messageView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertBuilder setMessageGravity(int gravity) { dialog.messageView.setGravity(gravity); return this; }

    public AlertBuilder addButton(String text, DialogInterface.OnClickListener l) { dialog.addButton(text, l); return this; }

    /**
     * Inserts the view just before the root's last child, so that child stays at the bottom; with
     * two children, the new view lands at index 1.
     */
    public AlertBuilder setView(View v) { dialog.root.addView(v, dialog.root.getChildCount() - 1); return this; }

    public AlertBuilder setCancelable(boolean b) { dialog.setCancelable(b); return this; }

    public AlertBuilder setCanceledOnTouchOutside(boolean b) { dialog.setCanceledOnTouchOutside(b); return this; }

    /**
     * Fills the dialog's list from the adapter, marks position selected, and sends the pick to the
     * DateSelectListener; setSingleChoiceItems is the same call under another name.
     */
    public AlertBuilder setSingleChoice(ListAdapter adapter, int selected, DateSelectListener l) {
        dialog.setItems(adapter, selected);
        dialog.setOnDateSelectListener(l);
        return this;
    }

    public AlertBuilder setSingleChoiceItems(ListAdapter adapter, int selected, DateSelectListener l) {
        return setSingleChoice(adapter, selected, l);
    }

    public AlertBuilder setTag(String tag) { dialog.tag = tag; return this; }

    public PickerDialog create() { return dialog; }
}
