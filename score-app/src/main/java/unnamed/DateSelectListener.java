package unnamed;

import android.view.View;
import android.widget.AdapterView;

/** An item picked in a PickerDialog; the screens override it under different names, so each has a default. */
public interface DateSelectListener {
    default void onDateSelected(PickerDialog d, AdapterView<?> parent, View v, int position, long id) { }
    default void onDateItemSelected(PickerDialog d, AdapterView<?> parent, View v, int position, long id) { }
    default void onItemClick(PickerDialog d, AdapterView<?> parent, View v, int position, long id) { }
    default void onDialogItemClick(PickerDialog d, AdapterView<?> parent, View v, int position, long id) { }
    default void onPopupItemClick(PickerDialog d, AdapterView<?> parent, View v, int position, long id) { }
    default void onSelect(PickerDialog d, AdapterView<?> parent, View v, int position, long id) { }
}
