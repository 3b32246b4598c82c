package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** An item picked in a SelectPopupWindow. */
public interface PopupItemListener {
    void onPickerItemSelected(SelectPopupWindow window, AdapterView<?> parent, View view, int position, long id);
}
