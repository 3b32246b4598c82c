/*
 * Passes the header view's click to the owning dialog, which dismisses itself.
 */
package unnamed;

import android.view.View;

final class HeaderClickForwarder implements View.OnClickListener {
    private final CityPickerDialog owner;

    private HeaderClickForwarder(CityPickerDialog owner) {
        this.owner = owner;
    }

    public static View.OnClickListener create(CityPickerDialog owner) {
        return new HeaderClickForwarder(owner);
    }

    @Override
    public void onClick(final View view) {
        owner.onHeaderClick(view);
    }
}
