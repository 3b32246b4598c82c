/*
 * Builds three NumberPicker wheels over the given province tree. A province change refills the
 * cities and, through them, the areas. A city change refills the areas, and each refill moves its
 * wheel to the first entry. show places the wheels side by side in an AlertDialog, and OK reads
 * the names at the three selected positions.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Region picker: three wheels, province, city and area, each filled from the one before it. OK
 * hands the three names to the listener.
 */
public class AddressPickerDialog {
    private final Context context;
    /**
     * A wheel position doubles as an index into this list and the city lists under it.
     */
    private final List<Province> provinces;
    private final NumberPicker provincePicker, cityPicker, areaPicker;
    private RegionSelectListener listener;

    public interface RegionSelectListener {
        void onRegionSelected(String province, String city, String area);
    }

    public AddressPickerDialog(Context context, List<Province> provinces) {
        this.context = context;
        this.provinces = provinces;
        provincePicker = newPicker();
        cityPicker = newPicker();
        areaPicker = newPicker();
        List<String> names = new ArrayList<>();
        for (Province province : provinces) {
            names.add(province.getName());
        }
        fill(provincePicker, names);
        // Each listener runs after the user scrolls its wheel, so the wheels further down always
        // list the children of what is selected.
        provincePicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillCities());
        cityPicker.setOnValueChangedListener((picker, oldVal, newVal) -> fillAreas());
        // Fills cities and areas for the first province, so all three wheels have entries before
        // setRegion or show.
        fillCities();
    }

    /** Moves the wheels to the named region; a name that is not found leaves its wheel as it is. */
    public void setRegion(String province, String city, String area) {
        select(provincePicker, province);
        // Each refill resets the wheels after it, so the steps must go province, city, area;
        // selecting a city before refilling would pick from the old province's list.
        fillCities();
        select(cityPicker, city);
        fillAreas();
        select(areaPicker, area);
    }

    public void setRegionSelectListener(RegionSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(context);
        // Width 0 with weight 1 and wrap-content height (-2) gives each wheel a third of the row.
        layout.addView(provincePicker, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(cityPicker, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(areaPicker, new LinearLayout.LayoutParams(0, -2, 1));
        new AlertDialog.Builder(context).setView(layout).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            if (listener != null) {
                listener.onRegionSelected(valueOf(provincePicker), valueOf(cityPicker), valueOf(areaPicker));
            }
        }).setNegativeButton(android.R.string.cancel, null).show();
    }

    private NumberPicker newPicker() {
        NumberPicker picker = new NumberPicker(context);
        // Blocks focus on the wheel's inner text field, so its value is picked by scrolling, not
        // typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private void fillCities() {
        List<String> names = new ArrayList<>();
        for (City city : provinces.get(provincePicker.getValue()).getCityList()) {
            names.add(city.getName());
        }
        // fill resets the city wheel to 0, so the areas that follow are those of the first city.
        fill(cityPicker, names);
        fillAreas();
    }

    private void fillAreas() {
        List<String> names = new ArrayList<>();
        List<City> cities = provinces.get(provincePicker.getValue()).getCityList();
        // A province with no cities leaves the area list empty, which fill turns into one blank
        // entry.
        if (!cities.isEmpty()) {
            for (County county : cities.get(cityPicker.getValue()).getCountyList()) {
                names.add(county.getName());
            }
        }
        fill(areaPicker, names);
    }

    private static void fill(NumberPicker picker, List<String> names) {
        if (names.isEmpty()) {
            // An empty list becomes one blank entry, so min and max stay 0 and valueOf returns "".
            names.add("");
        }
        // The old names are cleared before the range changes, because the wheel indexes its
        // displayed values by value and a wider range could run past a shorter old list.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(0);
    }

    private static void select(NumberPicker picker, String name) {
        String[] values = picker.getDisplayedValues();
        // There is no break, so if a name appears twice the last match wins. A null list or a
        // missing name leaves the value as it was.
        for (int i = 0; values != null && i < values.length; i++) {
            if (values[i].equals(name)) {
                picker.setValue(i);
            }
        }
    }

    private static String valueOf(NumberPicker picker) {
        // The constructor fills all three wheels, so the displayed list is set and the selected
        // value is in range.
        return picker.getDisplayedValues()[picker.getValue()];
    }
}
