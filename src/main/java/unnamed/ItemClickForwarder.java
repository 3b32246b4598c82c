/*
 * Passes list row taps, with position and id unchanged, to the owning dialog's package-private
 * onItemClicked handler.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    private final CityPickerDialog owner;

    private ItemClickForwarder(CityPickerDialog owner) {
        this.owner = owner;
    }

    public static AdapterView.OnItemClickListener create(CityPickerDialog owner) {
        return new ItemClickForwarder(owner);
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        owner.onItemClicked(parent, view, position, id);
    }
}
